/*
 * Binds the ticket order detail screen's views into the fields of MenPiaoOrderDetailActivity and
 * later clears them. The constructor looks each view up by id under a root view, checks its type
 * and writes it into the matching activity field. unbind() reverses this by nulling those same
 * fields. The constructor must run before the activity reads any bound field, and unbind() may be
 * called only once per binding.
 */
package com.beldano.variety.tuniu.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldano.variety.R;

/**
 * Holds the activity whose fields it fills, so that unbind() can reach the same instance later.
 */
public class MenPiaoOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); set to null there, which is how a
     * second unbind() is detected.
     */
    private MenPiaoOrderDetailActivity target;

    /**
     * Convenience constructor for activities: the whole window is the search root.
     */
    public MenPiaoOrderDetailActivity_ViewBinding(MenPiaoOrderDetailActivity target) {
        // The decor view is the top of the window's view tree, so any view in the activity's
        // layout can be found from it, the title bar included.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below searches only the subtree of source, so source must contain every id
     * listed or construction fails.
     */
    public MenPiaoOrderDetailActivity_ViewBinding(MenPiaoOrderDetailActivity target, View source) {
        // Stored before the lookups, so even if a lookup below throws, this binding already refers
        // to the activity.
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent
        // and also when the view is not of the given class; the quoted field name goes into that
        // message. Lookups run in order, so a failure partway leaves earlier fields assigned and
        // later ones untouched.
        target.tvMyorderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_myorder_consignee, "field 'tvMyorderConsignee'", TextView.class);
        target.tvMyorderPhone = Utils.findRequiredViewAsType(source, R.id.tv_myorder_phone, "field 'tvMyorderPhone'", TextView.class);
        target.imgItemAddress = Utils.findRequiredViewAsType(source, R.id.img_item_address, "field 'imgItemAddress'", ImageView.class);
        target.tvMyorderAddress = Utils.findRequiredViewAsType(source, R.id.tv_myorder_address, "field 'tvMyorderAddress'", TextView.class);
        // Both recy_my_order and, at the end of this constructor, recyclerview are required, so
        // the layout must contain two separate RecyclerViews.
        target.recyMyOrder = Utils.findRequiredViewAsType(source, R.id.recy_my_order, "field 'recyMyOrder'", RecyclerView.class);
        target.tvDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_detail_price, "field 'tvDetailPrice'", TextView.class);
        target.tvDetailExpressMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_express_money, "field 'tvDetailExpressMoney'", TextView.class);
        target.tvDetailPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_pay_money, "field 'tvDetailPayMoney'", TextView.class);
        target.llDetailMoney = Utils.findRequiredViewAsType(source, R.id.ll_detail_money, "field 'llDetailMoney'", LinearLayout.class);
        target.tvDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_number, "field 'tvDetailNumber'", TextView.class);
        target.tvDetailCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_creat_time, "field 'tvDetailCreatTime'", TextView.class);
        target.tvDetailShippedTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_shipped_time, "field 'tvDetailShippedTime'", TextView.class);
        // The two operation buttons are bound as TextView, so their layout views must be TextView
        // or a subclass of it.
        target.btnDetailOperationOne = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_one, "field 'btnDetailOperationOne'", TextView.class);
        target.btnDetailOperationTwo = Utils.findRequiredViewAsType(source, R.id.btn_detail_operation_two, "field 'btnDetailOperationTwo'", TextView.class);
        target.llDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llDetailBottom'", RelativeLayout.class);
        target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        // Each field is assigned from the id of the same spelling; renaming either the layout id
        // or the field means changing this line and its unbind() line together.
        target.rl_adress = Utils.findRequiredViewAsType(source, R.id.rl_adress, "field 'rl_adress'", RelativeLayout.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
        target.tv_chat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tv_chat'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.rlCoupon1 = Utils.findRequiredViewAsType(source, R.id.rl_coupon1, "field 'rlCoupon1'", RelativeLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        target.rlCoupon2 = Utils.findRequiredViewAsType(source, R.id.rl_coupon2, "field 'rlCoupon2'", RelativeLayout.class);
        target.chuyouren_ll = Utils.findRequiredViewAsType(source, R.id.chuyouren_ll, "field 'chuyouren_ll'", LinearLayout.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
        target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
        // From here on the fields hold the ticket's own details and are bound the same way; none
        // of them is optional.
        target.menpiao_image_img = Utils.findRequiredViewAsType(source, R.id.menpiao_image_img, "field 'menpiao_image_img'", ImageView.class);
        target.menpiao_title_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_title_tv, "field 'menpiao_title_tv'", TextView.class);
        target.menpiao_price_tv = Utils.findRequiredViewAsType(source, R.id.menpiao_price_tv, "field 'menpiao_price_tv'", TextView.class);
        target.goumai_num_tv = Utils.findRequiredViewAsType(source, R.id.goumai_num_tv, "field 'goumai_num_tv'", TextView.class);
        target.chuyou_riqi_tv = Utils.findRequiredViewAsType(source, R.id.chuyou_riqi_tv, "field 'chuyou_riqi_tv'", TextView.class);
        target.youxiaoqi_tv = Utils.findRequiredViewAsType(source, R.id.youxiaoqi_tv, "field 'youxiaoqi_tv'", TextView.class);
        target.qupiao_dizhi_tv = Utils.findRequiredViewAsType(source, R.id.qupiao_dizhi_tv, "field 'qupiao_dizhi_tv'", TextView.class);
        target.qupiaoren_name_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_name_tv, "field 'qupiaoren_name_tv'", TextView.class);
        target.qupiaoren_lianxi_dianhua_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_lianxi_dianhua_tv, "field 'qupiaoren_lianxi_dianhua_tv'", TextView.class);
        target.qupiaoren_zhengjian_haoma_tv = Utils.findRequiredViewAsType(source, R.id.qupiaoren_zhengjian_haoma_tv, "field 'qupiaoren_zhengjian_haoma_tv'", TextView.class);
        target.qupiaoren_zhengjian_haoma_rl = Utils.findRequiredViewAsType(source, R.id.qupiaoren_zhengjian_haoma_rl, "field 'qupiaoren_zhengjian_haoma_rl'", RelativeLayout.class);
        target.dingdan_num_tv = Utils.findRequiredViewAsType(source, R.id.dingdan_num_tv, "field 'dingdan_num_tv'", TextView.class);
        target.xiadan_time_tv = Utils.findRequiredViewAsType(source, R.id.xiadan_time_tv, "field 'xiadan_time_tv'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        // This id is also bound in MenPiaoOrderFragment_ViewBinding, which works because each
        // binding searches only its own root view.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    /**
     * Releases the views so the activity's fields stop referring to them; calling it a second time
     * throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the fields are nulled.
        MenPiaoOrderDetailActivity target = this.target;
        // Fails fast on a repeated unbind(), since target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means that even if a later line throws, this binding no
        // longer holds the activity.
        this.target = null;

        // Clears exactly the fields assigned in the constructor, in the same order; any code that
        // reads one of them after unbind() gets null.
        target.tvMyorderConsignee = null;
        target.tvMyorderPhone = null;
        target.imgItemAddress = null;
        target.tvMyorderAddress = null;
        target.recyMyOrder = null;
        target.tvDetailPrice = null;
        target.tvDetailExpressMoney = null;
        target.tvDetailPayMoney = null;
        target.llDetailMoney = null;
        target.tvDetailNumber = null;
        target.tvDetailCreatTime = null;
        target.tvDetailShippedTime = null;
        target.btnDetailOperationOne = null;
        target.btnDetailOperationTwo = null;
        target.llDetailBottom = null;
        target.tvTitleText = null;
        target.tvTotalNum = null;
        target.ivTitleBack = null;
        target.rl_adress = null;
        target.rl_bg = null;
        target.tv_chat = null;
        target.tvTitleRight = null;
        target.layoutTop = null;
        target.tvTitle1 = null;
        target.tvTab1 = null;
        target.rlCoupon1 = null;
        target.tvTitle2 = null;
        target.tvTab2 = null;
        target.rlCoupon2 = null;
        target.chuyouren_ll = null;
        target.tvOrderStatus = null;
        target.tvOrderTip = null;
        target.imgOrderStatus = null;
        target.menpiao_image_img = null;
        target.menpiao_title_tv = null;
        target.menpiao_price_tv = null;
        target.goumai_num_tv = null;
        target.chuyou_riqi_tv = null;
        target.youxiaoqi_tv = null;
        target.qupiao_dizhi_tv = null;
        target.qupiaoren_name_tv = null;
        target.qupiaoren_lianxi_dianhua_tv = null;
        target.qupiaoren_zhengjian_haoma_tv = null;
        target.qupiaoren_zhengjian_haoma_rl = null;
        target.dingdan_num_tv = null;
        target.xiadan_time_tv = null;
        target.price_tv = null;
        target.recyclerview = null;
    }
}
