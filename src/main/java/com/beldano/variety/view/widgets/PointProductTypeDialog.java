/*
 * Shows a bottom-sheet dialog where the user picks one option per attribute group of a
 * points-priced product, sets a quantity and confirms. The constructor inflates the layout and
 * binds the views, then runs initView, initData and initListener in that order, because the later
 * steps use the bound views and the adapter. initData splits each variant's attr_str into option
 * groups for GoodsAttrAdapter. Each selection change, and getStockId, matches the chosen options
 * back to one variant, keeping its id in stockId and its score in strPrice. The quantity buttons
 * and submit read strPrice, stockId and goodscount, and submit reports them to
 * ShopProductTypeListener.
 */
package com.beldano.variety.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.beldano.variety.R;
import com.beldano.variety.bean.BaseDto;
import com.beldano.variety.bean.CommodityDetailAttrDto;
import com.beldano.variety.bean.CommodityDetailAttrItemDto;
import com.beldano.variety.bean.CommodityDetailInfoDto;
import com.beldano.variety.bean.GoodsAttrDto;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.utils.TextUtil;
import com.beldano.variety.view.adapter.GoodsAttrAdapter;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PointProductTypeDialog extends Dialog  implements GoodsAttrAdapter.GoodsSpecListener{
    private static final String TAG = PointProductTypeDialog.class.getSimpleName();
    private Context mContext;
    private ShopProductTypeListener shopProductTypeListener;
    /**
     * Lowest allowed quantity; the decrease handler enforces it only when it is above zero.
     */
    private int minBuy;
    private GoodsAttrAdapter goodsAttrAdapter;
    /**
     * Current quantity, starting at 1; the decrease handler never lets it drop below 1, and the
     * increase handler has no upper limit.
     */
    private int goodscount= 1;
    @BindView(R.id.iv_dialog_select_commodity_img)
    ImageView iv_dialog_select_commodity_img;
    @BindView(R.id.tv_dialog_select_commodity_price)
    TextView tv_dialog_select_commodity_price;
    @BindView(R.id.tv_dialog_select_commodity_num)
    TextView tv_dialog_select_commodity_num;
    @BindView(R.id.but_dialog_select_commodity_submit)
    Button butSubmit;
    @BindView(R.id.iv_dialog_select_commodity_clean)
    ImageView clean;
    @BindView(R.id.iv_dialog_select_commodity_decrease)
    ImageView iv_dialog_select_commodity_decrease;
    @BindView(R.id.tv_dialog_select_commodity_count)
    TextView tv_dialog_select_commodity_count;
    @BindView(R.id.iv_dialog_select_commodity_increase)
    ImageView iv_dialog_select_commodity_increase;
    @BindView(R.id.tv_commodity_count)
    TextView tv_commodity_count;
    @BindView(R.id.tv_commodity_total_price)
    TextView tv_commodity_total_price;
    @BindView(R.id.rv_dialog_select_commodity)
    RecyclerView recyclerView;
    /**
     * Variants from detailAttrDto; each has an attr_str of key:value segments joined by '|', an
     * id, a price and a score.
     */
    private List<CommodityDetailAttrItemDto> attrItemList;
    private  boolean isShoppingCart = false;
    /**
     * Id of the variant that matches the current selection. It is null when no variant matches,
     * and also before any match has run.
     */
    private  String stockId = null;
    /**
     * Set to the product id on submit only when there are no attribute groups; otherwise it stays
     * null.
     */
    private  String productId = null;
    private List<String> attrList = new ArrayList<>();
    /**
     * Unit price as text, used for every total. It starts as the price argument and is then
     * replaced by the matched variant's score. It must parse as a double.
     */
    private String strPrice = null;
    /**
     * One map per attribute position, sized from the first variant's segment count. Each map goes
     * from an option value to its group key, so a value repeated at one position collapses into a
     * single option.
     */
    private List<Map<String,String>> mapList =new ArrayList<>();
    private String prices =null;
    /**
     * Maps each group key to "key:value" for the option currently chosen in that group; it is
     * rebuilt from the adapter's data on every match.
     */
    private Map<String,String> contents = new HashMap<>();
    private int allcout = 4;
    private LinearLayoutManager mLinearLayoutManager;
    private  CommodityDetailInfoDto cDetailInfo;
    public PointProductTypeDialog(Context context, CommodityDetailInfoDto cDetailInfo,CommodityDetailAttrDto detailAttrDto, String imgUrl,String productPrice , String fare, ShopProductTypeListener shopProductTypeListener, boolean isShoppingCart) {
        super(context, R.style.dialog_with_alpha);
        this.mContext =context;
        setContentView(R.layout.dialog_point_product_type);
        ButterKnife.bind(this);
        this.shopProductTypeListener =shopProductTypeListener;
        this.isShoppingCart = isShoppingCart;
        this.cDetailInfo = cDetailInfo;
        initView();
        initData(detailAttrDto,imgUrl,productPrice,fare);
        initListener();
    }

    /**
     * Stretches the window to the full display width, anchors it at the bottom and applies the
     * bottom animation style.
     */
    private void initView() {
        Display displayMetrics = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = displayMetrics.getWidth();
        Window window = getWindow();
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomAnimStyle);
    }

    private void initListener() {
        // Refuses to go below minBuy when minBuy is positive, never goes below 1, then refreshes
        // both count views and, if a unit price is known, the total. Example: strPrice "12.5" and
        // goodscount going from 3 to 2 gives a total of "25.00" followed by the points suffix.
        bindClickEvent(iv_dialog_select_commodity_decrease,()->{
                if (minBuy>0){
                    if (goodscount-1<minBuy){
                        ToastUtil.showToast("购买数量不能小于"+(minBuy));
                        return;
                    }
                }
                if (goodscount<=1){
                    goodscount=1;
                }else {
                    --goodscount;
                }
                tv_dialog_select_commodity_count.setText(""+goodscount);
                tv_commodity_count.setText(""+goodscount);
                if (strPrice==null) return;
                double total = Double.valueOf(strPrice)*Double.parseDouble(""+goodscount);
                String tol = new DecimalFormat("0.00").format(total);
                tv_commodity_total_price.setText(tol+"积分");
        });
        // Raises the quantity without any upper limit and recomputes the total the same way as the
        // decrease handler.
        bindClickEvent(iv_dialog_select_commodity_increase,()->{
                ++goodscount;
                tv_dialog_select_commodity_count.setText(""+goodscount);
                tv_commodity_count.setText(""+goodscount);

                if (strPrice==null) return;
                double total = Double.valueOf(strPrice)*Double.parseDouble(""+goodscount);
                String tol = new DecimalFormat("0.00").format(total);
                tv_commodity_total_price.setText(tol+"积分");
        });
        // Uses hide rather than dismiss, so this dialog instance and its current selection stay
        // available to be shown again.
        bindClickEvent(clean,()->{
            hide();
        });
        // When attribute groups exist and stockId is still empty, re-runs the variant match. With
        // no groups, or no adapter because initData returned early, the product id is used
        // instead. The listener receives stockId, productId and the count text, and either id may
        // be null. The dialog hides whether or not a listener is set.
        bindClickEvent(butSubmit,()->{
            if (shopProductTypeListener!=null){
                List<GoodsAttrDto> lists=goodsAttrAdapter!=null?goodsAttrAdapter.getData():null;
                if (lists!=null){
                    if (lists.size()>0){
                        if (!TextUtil.isEmpty(stockId)){

                        }else {
                            getStockId();
                        }

                    }else{
                        if (isShoppingCart) {
                            productId = cDetailInfo.getId();
                        } else {
                            productId = cDetailInfo.getId();
                        }
                    }
                }else{
                    if (isShoppingCart) {
                        productId = cDetailInfo.getId();
                    } else {
                        productId = cDetailInfo.getId();
                    }
                }

                // Both modes pass the same arguments.
                if (isShoppingCart) {
                    shopProductTypeListener.callbackSelect(stockId, productId,tv_commodity_count.getText().toString());
                } else {
                    shopProductTypeListener.callbackSelect(stockId, productId,tv_commodity_count.getText().toString());
                }
            }
            hide();
        });
    }

    /**
     * Returns before any view setup when detailAttrDto is null, which leaves goodsAttrAdapter null
     * and the button text unset. The constructor's fare argument arrives here as score and is
     * shown in the num view; the price argument seeds strPrice.
     */
    private void initData(CommodityDetailAttrDto detailAttrDto, String imgUrl, String vipPrice, String score) {
        if (detailAttrDto==null) return;
        strPrice =vipPrice;
        GlideUtils.getInstances().loadNormalImg(mContext,iv_dialog_select_commodity_img,imgUrl);
        tv_dialog_select_commodity_num.setText(score);
        if (cDetailInfo!=null){
            tv_dialog_select_commodity_count.setText(""+goodscount);
            // Requires the price argument to parse as a double; a null or non-numeric value throws
            // here.
            double total = Double.valueOf(strPrice)*Double.parseDouble(""+goodscount);
            String tol = new DecimalFormat("0.00").format(total);
            tv_commodity_total_price.setText(tol+"积分");
            tv_commodity_count.setText("1");
        }
        if (isShoppingCart){
            butSubmit.setText("加入购物车");
        }else {
            butSubmit.setText("立即兑换");
        }


        attrItemList =  detailAttrDto.getData();
        Map<String,String> map = new HashMap<>();
        List<GoodsAttrDto> list = new ArrayList<>();
        List<GoodsAttrDto> list2 = new ArrayList<>();
        // Runs only when there are variants. Otherwise the adapter gets an empty list, and
        // getStockId resolves nothing and shows no toast.
        if (attrItemList!=null && attrItemList.size()>0){
            CommodityDetailAttrItemDto item0 = attrItemList.get(0);
            String attr_str0 = item0.getAttr_str();
            // Every option built below takes this first variant's price.
            prices = item0.getPrice();
            // Sizes mapList from the first variant. Every other variant must have no more segments
            // than this one, and each segment needs a colon, or the indexing below throws.
            String atr[] =attr_str0.split("\\|");
            for (int i=0 ; i<atr.length ; i++){
                HashMap<String, String> hashMap = new HashMap<>();
                mapList.add(hashMap);
            }
            // Example: attr_str "Color:Red|Size:L" puts Red→Color in mapList[0] and L→Size in
            // mapList[1]. The full string is also stored in map, with the variant price as its
            // value.
            for (int i=0 ; i<attrItemList.size() ;i++ ){
                CommodityDetailAttrItemDto item = attrItemList.get(i);
                String attr_str = item.getAttr_str();
                map.put(attr_str,item.getPrice());
                String stry[] = attr_str.split("\\|");
                Map<String,String> maps = new HashMap<>();
                for (int j=0 ; j<stry.length; j++){
                    String sts[]  = stry[j].split(":");
                    Map<String,String> maps2 = mapList.get(j);
                    maps2.put(sts[1] ,sts[0]);
                }
            }

           // Turns each position's map into one GoodsAttrDto group. The first entry in HashMap
           // iteration order is preselected, so which option starts as chosen does not follow
           // input order. The group key comes from the last entry visited, which relies on every
           // value at one position sharing the same key.
           for (int i=0 ; i<mapList.size(); i++){
               Map<String,String> maps = mapList.get(i);
               List<BaseDto> goodsAttrDtos = new ArrayList<>();
               String key ="";
               int j=0;
               for (Map.Entry<String,String> entry : maps.entrySet()) {
                   BaseDto goodsAttrDto = new BaseDto();
                   if (j==0){
                       goodsAttrDto.isChoose = true;
                   }
                   goodsAttrDto.name =entry.getKey();
                   goodsAttrDto.price = prices;
                   key = entry.getValue();
                   goodsAttrDtos.add(goodsAttrDto);
                   j++;
               }
               GoodsAttrDto goodsAttrDto = new GoodsAttrDto();
               goodsAttrDto.setKey(key);
               goodsAttrDto.data = goodsAttrDtos;
               list.add(goodsAttrDto);
           }
        }

        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setFocusable(false);
        goodsAttrAdapter =new GoodsAttrAdapter(list,mContext);
        // Runs after each option tap. attrName and attrValue are ignored; the current choices are
        // read back from the adapter's data instead.
        goodsAttrAdapter.setGoodsSpecListener((attrName, attrValue) -> {
            List<GoodsAttrDto> lists=goodsAttrAdapter.getData();
            contents.clear();
            for (GoodsAttrDto item : lists) {
                List<BaseDto> lists2 = item.data;
                for (BaseDto base: lists2) {
                    if (base.isChoose ==true){
                        contents.put(item.getKey(), item.getKey()+":" + base.name);
                    }
                }
            }
            // Matches only when every group has a choice. A variant matches when each chosen
            // "key:value" appears among its segments. The loop does not stop at the first match,
            // so if several variants match, the last one wins. stockId is cleared first, so an
            // unmatched selection leaves it null and shows the out-of-stock toast.
            if (attrItemList != null && attrItemList.size() > 0) {
                boolean isFound = false;
                stockId = null;
                if (contents.size() == mapList.size()) {
                    for (int i = 0; i < attrItemList.size(); i++) {
                        CommodityDetailAttrItemDto detailAttrItemDto = attrItemList.get(i);
                        String attr_str = detailAttrItemDto.getAttr_str();
                        boolean isAttrEquals = false;
                        for (Map.Entry<String, String> stringEntry : contents.entrySet()) {
                            if (Arrays.asList(attr_str.split("\\|")).contains(stringEntry.getValue())) {
                            } else {
                                isAttrEquals = true;
                            }

                        }

                        if (!isAttrEquals) {
                            isFound = true;
                            stockId = detailAttrItemDto.getId();
                            strPrice = detailAttrItemDto.getScore();
                            SpannableString spannableString = new SpannableString(detailAttrItemDto.getScore()+"积分");
                            // Colors only the score digits and not the points suffix; the span's
                            // length comes from the score's string form.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC6F48")), 0, String.valueOf(detailAttrItemDto.getScore()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tv_dialog_select_commodity_price.setText(spannableString);
                            if (cDetailInfo!=null){
                                tv_dialog_select_commodity_count.setText(""+goodscount);
                                double total = Double.valueOf(strPrice)*Double.parseDouble(""+goodscount);
                                String tol = new DecimalFormat("0.00").format(total);
                                tv_commodity_total_price.setText(tol+"积分");
                                tv_commodity_count.setText(""+goodscount);
                            }
                        }
                    }

                }
                if (!isFound) {
                    ToastUtil.showToast("库存不足");
                }
            }
        });
        recyclerView.setAdapter(goodsAttrAdapter);
        // Resolves stockId, the shown score and the total for the preselected options right away.
        getStockId();
    }

    /**
     * Same matching as the adapter's selection listener, but without refreshing the quantity view.
     */
    private void getStockId(){
        // Also called from submit when stockId is empty, so the preselected options can still
        // resolve there.
        List<GoodsAttrDto> lists=goodsAttrAdapter.getData();
        contents.clear();
        for (GoodsAttrDto item : lists) {
            List<BaseDto> lists2 = item.data;
            for (BaseDto base: lists2) {
                if (base.isChoose ==true){
                    contents.put(item.getKey(), item.getKey()+":" + base.name);
                }
            }
        }
        if (attrItemList != null && attrItemList.size() > 0) {
            boolean isFound = false;
            stockId = null;
            if (contents.size() == mapList.size()) {
                for (int i = 0; i < attrItemList.size(); i++) {
                    CommodityDetailAttrItemDto detailAttrItemDto = attrItemList.get(i);
                    String attr_str = detailAttrItemDto.getAttr_str();
                    boolean isAttrEquals = false;
                    for (Map.Entry<String, String> stringEntry : contents.entrySet()) {
                        if (Arrays.asList(attr_str.split("\\|")).contains(stringEntry.getValue())) {
                        } else {
                            isAttrEquals = true;
                        }

                    }

                    if (!isAttrEquals) {
                        isFound = true;
                        stockId = detailAttrItemDto.getId();
                        strPrice = detailAttrItemDto.getScore();
                        SpannableString spannableString = new SpannableString(detailAttrItemDto.getScore()+"积分");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FC6F48")), 0, String.valueOf(detailAttrItemDto.getScore()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv_dialog_select_commodity_price.setText(spannableString);
                        // The total uses the current goodscount, so a quantity chosen before the
                        // match is kept.
                        tv_commodity_total_price.setText(new DecimalFormat("0.00").format(Double.valueOf(strPrice)*goodscount)+"积分");
                    }
                }

            }
            if (!isFound) {
                ToastUtil.showToast("库存不足");
            }
        }
    }

    @Override
    public void callbackGoodsSpec(String attrName, String attrValue) {


    }


    /**
     * Applies a default throttle of 1000 ms.
     */
    protected void bindClickEvent(View view, Action action) {
        bindClickEvent(view, action, 1000);
    }
    /**
     * Uses RxView.clicks with throttleFirst, so only the first click in each window of time
     * milliseconds runs the action; a time of 0 or less turns throttling off.
     */
    protected void bindClickEvent(View view, Action action, long time) {
        Observable<Object> observable = RxView.clicks(view);
        if (time > 0) {
            observable = observable.throttleFirst(time, TimeUnit.MILLISECONDS);
        }
        observable.subscribe(o -> action.run());
    }

    /**
     * Receives the result of submit. Its third argument carries the quantity text from
     * tv_commodity_count.
     */
    public interface ShopProductTypeListener {
        /**
         * 回调选中
         *
         * @param stockId
         * @param productId
         */
        void callbackSelect(String stockId, String productId,String shopType);
    }
}
