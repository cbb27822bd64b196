/*
 * Shows a bottom sheet for adding one product to the cart. The caller supplies the product entity;
 * initPopupContent finds the views, then initData fills them and builds the spec list. The spec
 * rows report each choice back, which rewrites the "|"-joined spec string in mCurrentAttrName and
 * ylText and updates both prices when a variant has that exact string. The add button looks up the
 * variant id for the shown string, stores it and the chosen count on the same entity, hands it to
 * the listener and closes.
 */
package cn.qualerel.app.ui.widget.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.entity.Attrs2Bean;
import cn.qualerel.app.api.entity.AttrsEntity;
import cn.qualerel.app.api.entity.AttrsTagEntity;
import cn.qualerel.app.api.entity.ShopProductsDataEntity;
import cn.qualerel.app.common.OnPositionSelectListener;
import cn.qualerel.app.ui.activity.shop.adapter.ProductAttrAdapter;
import cn.qualerel.app.ui.widget.AddWidget;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.GlideHelper;
import com.zalrelia.baselibrary.utils.ViewUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddProductToCarPopupView extends BottomPopupView {

    private OnPositionSelectListener onSelectListener;
    private ShopProductsDataEntity productDetailEntity;
    private ImageView ivStoreImage;
    private ProductAttrAdapter shopCarAdapter;
    private TextView ylText, scoreText, oldPrice, storeName;
    private RecyclerView recyclerView;
    /**
     * Current spec string as "|"-separated segments; seeded from the first variant and rewritten
     * on each spec choice.
     */
    private String mCurrentAttrName;
    private AddWidget addwidget;
    private Button addProductToCar;
    private String mCurrentName;

    public void setOnSelectListener(OnPositionSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public AddProductToCarPopupView(@NonNull Context context, ShopProductsDataEntity itemBean) {
        super(context);
        this.productDetailEntity = itemBean;
        // Writes to the caller's own entity, so the count starts at 1 each time this popup is
        // built for it.
        productDetailEntity.setSelectCount(1);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.add_shap_car_list_layout;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Views must be bound before initData, which writes to them straight away.
        initView();
        initData();
    }

    private void initData() {
        GlideHelper.loadImages(ivStoreImage, productDetailEntity.getCover(), R.drawable.ic_load_image);
        oldPrice.setText("¥" + productDetailEntity.getMarket_price());
        scoreText.setText("¥" + productDetailEntity.getPrice() + "");
        storeName.setText(productDetailEntity.getTitle());

        //数量选择------------------------------------------------------------
        addwidget.setData(new AddWidget.OnAddClick() {
            @Override
            public void onAddClick(View view, ShopProductsDataEntity bean, boolean isAdd) {

            }

            @Override
            public void onSubClick(ShopProductsDataEntity bean, boolean isAdd) {

            }

        },productDetailEntity);

        List<Attrs2Bean>list = new ArrayList<>();
        // The null check sits in the loop condition, so a null variant list just yields an empty
        // spec list; getAttrs() itself is still dereferenced.
        for (int i = 0; productDetailEntity.getAttrs().getData() != null && i < productDetailEntity.getAttrs().getData().size(); i++) {
            if(i==0) {
                mCurrentAttrName = productDetailEntity.getAttrs().getData().get(i).getAttr_str();
            }
            for (int j = 0; j < productDetailEntity.getAttrs().getData().get(i).getAttrs2().size(); j++) {
                list.add(productDetailEntity.getAttrs().getData().get(i).getAttrs2().get(j));
            }
        }
        // Groups the flat option list by key, keeping first-seen order: keys a, b, a give two
        // headers, a with two options and b with one.
        List<AttrsTagEntity> attrsTagEntities = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            boolean isHeadView = true;
            for (int j = 0; j < attrsTagEntities.size(); j++) {
                // Titles are unique among headers, so at most one header matches and gets the
                // option.
                if (attrsTagEntities.get(j).getTitle().equals(list.get(i).getKey())) {
                    List<Attrs2Bean> dataBeanList = attrsTagEntities.get(j).getAttrs2BeanList();
                    dataBeanList.add(list.get(i));
                    isHeadView = false;
                }
            }

            if (isHeadView) {
                AttrsTagEntity headDataBean = new AttrsTagEntity(true);
                headDataBean.setHeader(true);
                headDataBean.setTitle(list.get(i).getKey());

                List<Attrs2Bean> dataBeanList = new ArrayList<>();
                dataBeanList.add(list.get(i));
                headDataBean.setAttrs2BeanList(dataBeanList);
                attrsTagEntities.add(headDataBean);

            }
        }
        // Prices from the first variant replace the product-level prices written above, so the
        // sheet opens on that variant.
        if (productDetailEntity.getAttrs().getData()!=null&&!productDetailEntity.getAttrs().getData().isEmpty()) {

            ylText.setText(productDetailEntity.getAttrs().getData().get(0).getAttr_str());
            oldPrice.setText("¥" + productDetailEntity.getAttrs().getData().get(0).getMarket_price());
            scoreText.setText("¥" + productDetailEntity.getAttrs().getData().get(0).getPrice());

        }
        shopCarAdapter = new ProductAttrAdapter();
        recyclerView.setAdapter(shopCarAdapter);
        shopCarAdapter.setNewData(attrsTagEntities);


        shopCarAdapter.setListener((position, currentName, selNmae) -> {

                // Swaps one segment, with position as its index, so position must be below the
                // segment count: "a:x|b:y" with position 1, name b and choice z becomes "a:x|b:z".
                // Collections.replaceAll changes every segment equal to the old one, not only that
                // index.
                List<String> list2 = Arrays.asList(mCurrentAttrName.split("\\|"));
                Collections.replaceAll(list2, list2.get(position), currentName+":"+selNmae);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list2.size(); i++) {
                    if (i == 0) {
                        String s = list2.get(i);
                        builder.append(s);
                    } else {
                        String s = "|" + list2.get(i);
                        builder.append(s);
                    }
                }



                ylText.setText(builder+"");
                // The rebuilt string becomes the base for the next choice.
                mCurrentAttrName = ylText.getText().toString().trim();


                // Only a variant whose spec string equals the new one exactly changes the prices;
                // with no match the old prices stay.
                for (int i = 0; i < productDetailEntity.getAttrs().getData().size(); i++) {
                    if(productDetailEntity.getAttrs().getData().get(i).getAttr_str().equals(builder+"")){
                        oldPrice.setText("¥" + productDetailEntity.getAttrs().getData().get(i).getMarket_price());
                        scoreText.setText("¥" + productDetailEntity.getAttrs().getData().get(i).getPrice());

                    }
                }


        });





        ViewUtils.setOnClickListener(addProductToCar, view -> {

            // Stores the id of the variant whose spec string equals the shown text; with no match
            // the previous id stays, and with several the last wins.
            for (int i = 0; i < productDetailEntity.getAttrs().getData().size(); i++) {
                if(productDetailEntity.getAttrs().getData().get(i).getAttr_str().equals(ylText.getText().toString().trim())){
                    productDetailEntity.setAttresId(productDetailEntity.getAttrs().getData().get(i).getId());
                }

            }
            // Reads the count from the quantity widget at click time.
            productDetailEntity.setSelectCount(addwidget.getCount());

            if (onSelectListener != null) {
                onSelectListener.onSelect(1, productDetailEntity);
            }
            dismiss();
        });


    }


    private void initView() {


        ivStoreImage = (ImageView) findViewById(R.id.ivStoreImage);
        ylText = (TextView) findViewById(R.id.ylText);
        scoreText = (TextView) findViewById(R.id.scoreText);
        oldPrice = (TextView) findViewById(R.id.oldPrice);
        storeName = (TextView) findViewById(R.id.storeName);
        addProductToCar = (Button) findViewById(R.id.addProductToCar);
        addwidget = (AddWidget) findViewById(R.id.addwidget);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        //设置删除线
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        oldPrice.getPaint().setAntiAlias(true);//抗锯齿

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //适配全面屏
        findViewById(R.id.contentLayout).setPadding(findViewById(R.id.contentLayout).getPaddingLeft(),
                findViewById(R.id.contentLayout).getPaddingTop(), findViewById(R.id.contentLayout).getPaddingRight(),
                XPopupUtils.getNavBarHeight() + 30);

    }


}
