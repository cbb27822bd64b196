/*
 * Shows the fare options for a flight, one SpecListInfo per row. Each row gets the adult base
 * fare, a remaining-seat hint, and summary lines built from the discount, cabin class and
 * child-ticket availability. For these, convert reads the first cabin of the first journey, and
 * the first cabin of the second journey as well for round trips. setDancheng switches between
 * one-way and round-trip display and should be called before rows are bound. setNewData resets the
 * public selected index.
 */
package com.beldano.variety.jipiao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.jipiao.entity.JiPiaoCangweiInfo;
import com.beldano.variety.utils.TextUtil;

import java.util.List;

public class JPPriceListAdapter extends BaseQuickAdapter<JiPiaoCangweiInfo.SpecListInfo, BaseViewHolder> {
    public int selctedPos = 0;
    /**
     * true means a one-way trip: the return-journey summary and its icons stay at the layout's
     * default visibility. false means a round trip.
     */
    private boolean isDancheng = true;

    public JPPriceListAdapter() {
        super(R.layout.jipaio_item_detail_price_list);
    }

    public JPPriceListAdapter(List<JiPiaoCangweiInfo.SpecListInfo> data) {
        super(R.layout.jipaio_item_detail_price_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiPiaoCangweiInfo.SpecListInfo item) {
        LinearLayout end_info_ll = helper.getView(R.id.end_info_ll);
        ImageView start_info_img = helper.getView(R.id.start_info_img);
        ImageView end_info_img = helper.getView(R.id.end_info_img);
        // Only the round-trip case changes visibility here. The one-way case relies on the layout
        // defaults.
        if (!isDancheng) {
            end_info_ll.setVisibility(View.VISIBLE);
            start_info_img.setVisibility(View.VISIBLE);
            end_info_img.setVisibility(View.VISIBLE);
        }


        helper.addOnClickListener(R.id.yuding_ll);

        //折扣
        double discountRate = 0;
        // An empty string or "Infinity" leaves the rate at 0, which later produces no discount
        // text.
        if (!TextUtil.isEmpty(item.discountRate) && !item.discountRate.equals("Infinity"))
            discountRate = Double.parseDouble(item.discountRate);

        // Defaults for when no cabin data exists. Status 0 hides the seat hint, and type -1 gives
        // an empty cabin name.
        int cabinStatus = 0;
        int infCabinStatus = 0;
        int cabinType = -1;
        int infCabinStatus1 = 0;
        int cabinType1 = -1;


        List<JiPiaoCangweiInfo.PriceJourneyCabin> priceJourneyCabinList = item.priceJourneyCabinList;
        if (priceJourneyCabinList != null && priceJourneyCabinList.size() > 0) {
            List<JiPiaoCangweiInfo.PriceFlightCabin> priceJourneyCabin = priceJourneyCabinList.get(0).priceFlightCabinList;
            if (priceJourneyCabin != null && priceJourneyCabin.size() > 0) {
                cabinStatus = priceJourneyCabin.get(0).cabinStatus;
                infCabinStatus = priceJourneyCabin.get(0).infCabinStatus;
                cabinType = priceJourneyCabin.get(0).cabinType;
            }

            // The second journey is read only for round trips that actually have one. Otherwise
            // the return line uses the -1/0 defaults.
            if (!isDancheng && priceJourneyCabinList.size() > 1) {
                List<JiPiaoCangweiInfo.PriceFlightCabin> priceJourneyCabin1 = priceJourneyCabinList.get(1).priceFlightCabinList;
                if (priceJourneyCabin1 != null && priceJourneyCabin1.size() > 0) {
                    infCabinStatus1 = priceJourneyCabin1.get(0).infCabinStatus;
                    cabinType1 = priceJourneyCabin1.get(0).cabinType;
                }
            }
        }

        //价格
        List<JiPiaoCangweiInfo.FareBreakdown> fareBreakdownList = item.fareBreakdownList;
        // Shows the base fare of the first passenger fare whose psgType is "ADT". If there is
        // none, price_tv keeps its previous text.
        if (fareBreakdownList != null && fareBreakdownList.size() > 0) {
            for (int i = 0; i < fareBreakdownList.size(); i++) {
                if (fareBreakdownList.get(i).psgType.equals("ADT")) {
                    //成人
                    helper.setText(R.id.price_tv, "" + fareBreakdownList.get(i).baseFare);
                    break;
                }
            }
        }

        TextView yupiao_tv = helper.getView(R.id.yupiao_tv);
        // The "余N张" hint shows only for 1 to 9 seats. A value of 0 or 10 and above hides it.
        if (cabinStatus < 10 && cabinStatus > 0) {
            yupiao_tv.setVisibility(View.VISIBLE);
            yupiao_tv.setText("余" + cabinStatus + "张");
        } else {
            yupiao_tv.setVisibility(View.GONE);
        }

        String daZhe = getDaZhe(discountRate);
        // For example, rate "85", type 1 and infant status 1 give "8.5折经济舱 | 成人/儿童 | 退改签购买说明 >".
        // The return line uses the same discount but the second journey's cabin values.
        helper.setText(R.id.start_info_tv, daZhe + getChangWei(cabinType) + " | " + getChengrenOrErTong(infCabinStatus)+" | "+"退改签购买说明 >");
        helper.setText(R.id.end_info_tv, daZhe + getChangWei(cabinType1) + " | " + getChengrenOrErTong(infCabinStatus1)+" | "+"退改签购买说明 >");
    }

    /**
     * Divides the rate by ten and formats it with one decimal, so 85 becomes "8.5折" and 90 becomes
     * "9.0折". A rate of exactly 0 gives an empty string.
     */
    private String getDaZhe(double discountRate) {
        if (discountRate == 0) {
            return "";
        } else {
            return String.format("%.1f", discountRate / 10) + "折";
        }
    }

    /**
     * Any positive status means children may book too; 0 or less means adults only.
     */
    private String getChengrenOrErTong(int infCabinStatus) {
        if (infCabinStatus > 0) {
            return "成人/儿童";
        } else {
            return "限成人";
        }
    }

    @Override
    public void setNewData(List<JiPiaoCangweiInfo.SpecListInfo> data) {
        super.setNewData(data);
        selctedPos = 0;
    }

    /**
     * Changes only the flag. Rows already on screen keep their layout until they are bound again.
     */
    public void setDancheng(boolean b) {
        isDancheng = b;
    }

    /**
     * Any value other than 1, 2 or 3 (including the -1 default) gives an empty string.
     */
    private String getChangWei(int cabinType) {
        //舱位: 经济舱 1; 公务舱 2; 头等舱 3;
        String string = "";
        if (cabinType == 3) {
            string = "头等舱";
        } else if (cabinType == 2) {
            string = "公务舱";
        } else if (cabinType == 1) {
            string = "经济舱";
        }
        return string;
    }
}
