/*
 * Adds only a package-visible type field holding the buying mode the caller passes. All dialog
 * behaviour comes from ShopProductTypeDialog.
 */
package com.beldano.variety.view.widgets;

import android.content.Context;

import com.beldano.variety.bean.CommodityDetailAttrDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;

/**
 * The attribute and quantity picker of the group-buy screens: {@link ShopProductTypeDialog} with
 * the buying mode the caller passes (1 group buy, 0 alone), kept for the caller.
 */
public class ShopProductTypeDialogs extends ShopProductTypeDialog {
    final int type;

    public ShopProductTypeDialogs(Context context, CommodityDetailInfoDto cDetailInfo, CommodityDetailAttrDto detailAttrDto,
                                  String imgUrl, String productPrice, String title,
                                  ShopProductTypeListener shopProductTypeListener, boolean isShoppingCart, int type) {
        // The parent constructor builds and wires the whole dialog, so type is still 0 while that
        // runs.
        super(context, cDetailInfo, detailAttrDto, imgUrl, productPrice, title, shopProductTypeListener, isShoppingCart);
        this.type = type;
    }

    /**
     * Declares no members of its own, so an implementation can be passed wherever the parent's
     * listener type is expected.
     */
    public interface ShopProductTypeListener extends ShopProductTypeDialog.ShopProductTypeListener {
    }
}
