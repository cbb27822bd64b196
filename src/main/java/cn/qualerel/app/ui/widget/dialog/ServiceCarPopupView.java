/*
 * Bottom sheet showing the cart's items for its first shop, above a summary bar with the total, a
 * struck-through market price, the item count and a buy button. Products come from
 * getShops().get(0), both when the sheet is first built and in updataServiceCarPopupView, which
 * redraws from a fresh cart or dismisses when the cart has no shops. Every user action goes
 * through one OnPositionSelectListener, with the position used as a code: 1 to clear after
 * confirmation, -2 to buy, and -1 with adapter data for an item change. upBottomView enables
 * buying only when the total reaches send_price.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.ShopCarEntity;
import cn.qualerel.app.common.OnPositionSelectListener;
import cn.qualerel.app.ui.widget.dialog.adapter.DeleteSureDialog;
import cn.qualerel.app.ui.widget.dialog.adapter.ServiceCarAdapter;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class ServiceCarPopupView extends BottomPopupView {
    /**
     * Minimum amount the cart total is compared against. With the two-argument constructor it
     * stays 0, so any total, even 0, enables buying.
     */
    private double send_price = 0;

    public void setOnSelectListener(OnPositionSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    TextView cleanButton;
    RecyclerView recyclerView;
    TextView price;
    TextView buyText;
    TextView peiSongFei;
    LinearLayout baozhuangfei;
    TextView baozhuangfeiMoney;
    TextView carCount;
    TextView makePrice;
    ImageView shopCarImage;
    Button buyButton;
    private ShopCarEntity shopCarEntity;

    private OnPositionSelectListener onSelectListener;
    private ServiceCarAdapter shopCarAdapter;

    public ServiceCarPopupView(Context context, ShopCarEntity shopCarEntity) {
        super(context);
        this.shopCarEntity = shopCarEntity;
    }

    public ServiceCarPopupView(Context context, ShopCarEntity shopCarEntity, double send_price) {
        super(context);
        this.shopCarEntity = shopCarEntity;
        this.send_price = send_price;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.shap_car_list_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // initView must run first because it creates shopCarAdapter. The nested checks leave the
        // list empty for a null cart, a null shop list or a cart with no shops.
        initView();
        if (shopCarEntity != null) {
            if (shopCarEntity.getShops() != null) {
                if (shopCarEntity.getShops().size() > 0) {
                    shopCarAdapter.setNewData(shopCarEntity.getShops().get(0).getProducts());
                }
            }
        }
    }

    private void initView() {
        cleanButton = (TextView) findViewById(R.id.cleanButton);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        price = (TextView) findViewById(R.id.price);
        buyText = (TextView) findViewById(R.id.buyText);
        peiSongFei = (TextView) findViewById(R.id.peiSongFei);
        baozhuangfei = (LinearLayout) findViewById(R.id.baozhuangfei);
        baozhuangfeiMoney = (TextView) findViewById(R.id.baozhuangfeiMoney);
        carCount = (TextView) findViewById(R.id.carCount);
        makePrice = (TextView) findViewById(R.id.makePrice);
        shopCarImage = (ImageView) findViewById(R.id.shopCarImage);
        buyButton = (Button) findViewById(R.id.buyButton);
        shopCarAdapter = new ServiceCarAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(shopCarAdapter);
        // setFlags replaces all of the paint's flags, so the next line turns anti-aliasing back on
        // after the strike-through is applied.
        makePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        makePrice.getPaint().setAntiAlias(true);

        ViewUtils.setOnClickListener(cleanButton, v -> {
            // Clearing needs a second confirmation; if the user backs out of that dialog, nothing
            // is reported.
            DeleteSureDialog dialog = new DeleteSureDialog(getContext(), "确定删除购物车中商品?");
            dialog.setCancelButtonText("取消");
            dialog.setOnPositiveButtonClickListener(dialog1 -> {
                if (onSelectListener != null) {
                    // Code 1 asks the listener to clear the cart.
                    onSelectListener.onSelect(1, "");
                    dismiss();
                }
            });
            dialog.show();

        });
        ViewUtils.setOnClickListener(buyButton, v -> {
            // upBottomView sets this tag to "true" or "false". A null or empty tag means no
            // non-empty cart has been drawn yet, and the click is ignored.
            String tag = (String) buyButton.getTag();
            if (TextUtils.isEmpty(tag)) {
                return;
            }
            if (tag.equals("true")) {
                if (onSelectListener != null) {
                    // Code -2 asks for checkout. It is sent only while the tag says the total met
                    // send_price.
                    onSelectListener.onSelect(-2, "");
                }
            }
        });


        shopCarAdapter.setOnSelectListener((position, data) -> {
            if (onSelectListener != null) {
                // Item events from the adapter are forwarded with code -1. The adapter's data is
                // kept and its position is dropped.
                onSelectListener.onSelect(-1, data);
            }
        });

        // Draws the summary for the constructor's cart before any update arrives.
        upBottomView(shopCarEntity);
    }

    public ServiceCarPopupView updataServiceCarPopupView(ShopCarEntity shopCarEntity) {
        this.shopCarEntity = shopCarEntity;
        // Unlike initPopupContent, this expects a non-null cart with a non-null shop list. An
        // empty shop list closes the sheet instead of drawing an empty one.
        if (shopCarEntity.getShops().isEmpty()) {
            dismiss();
        } else {
            shopCarAdapter.setNewData(shopCarEntity.getShops().get(0).getProducts());
            upBottomView(shopCarEntity);
        }
        return this;
    }


    private void upBottomView(ShopCarEntity shopCarEntity) {
        // Empty state: grey button, hidden prices and a count of 0. buyButton's tag is left as it
        // was.
        if (shopCarEntity == null || shopCarEntity.getShops() == null || shopCarEntity.getShops().isEmpty()) {
            shopCarImage.setImageResource(R.mipmap.icon_shop_car);
            price.setVisibility(View.GONE);
            peiSongFei.setVisibility(View.GONE);
            carCount.setVisibility(View.GONE);
            buyButton.setBackgroundResource(R.drawable.bg_gray_rectangle__r60);
            carCount.setText("0");
        } else {
            buyButton.setBackgroundResource(R.drawable.comm_button_bg);
            price.setVisibility(View.VISIBLE);
            peiSongFei.setVisibility(View.VISIBLE);
            carCount.setVisibility(View.VISIBLE);
            buyText.setVisibility(View.GONE);
            shopCarImage.setImageResource(R.mipmap.icon_shop_car_image);
            price.setText("¥" + shopCarEntity.getTotal());
            // peiSongFei shows the market price struck through, next to the actual total in price.
            peiSongFei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            peiSongFei.getPaint().setAntiAlias(true);
            peiSongFei.setText("¥" + shopCarEntity.getMarket_price());
            carCount.setText(shopCarEntity.getCount());
            // For example, a total of 25.0 with send_price 20.0 enables buying. A total of 15.0
            // greys the button and sets the tag to "false", which the buy click ignores.
            if (shopCarEntity.getTotal() >= send_price) {
                buyButton.setBackgroundResource(R.drawable.comm_button_bg);
                buyButton.setTag("true");
            } else {
                buyButton.setBackgroundResource(R.drawable.bg_gray_rectangle__r60);
                buyButton.setTag("false");
            }
        }
    }
}
