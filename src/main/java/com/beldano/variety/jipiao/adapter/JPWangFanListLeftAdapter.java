/*
 * Renders the fare rows of a round-trip flight list. For each fare, convert takes the first flight
 * option, builds a key from its flight numbers plus the tag from setTag, and looks the flight up
 * in a map filled by setFlightListMap. Both setters must run before rows bind, or the lookup
 * misses and the row is blanked. The row at selctedPos gets a tinted background, and setNewData
 * moves that selection back to the first row. Price, times, airports, airline text, a day-offset
 * badge and the airline logo come from the looked-up flight and from the fare's first price entry.
 */
package com.beldano.variety.jipiao.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.jipiao.entity.JiPiaoFlightInfo;
import com.beldano.variety.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 往返航班左边适配器类
 */

public class JPWangFanListLeftAdapter extends BaseQuickAdapter<JiPiaoFlightInfo.FareList, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. setSelctedPos only assigns it, so the highlight
     * moves once the affected rows are bound again.
     */
    public int selctedPos = 0;
    /**
     * Flight lookup keyed by flight numbers followed by selectDataStr. setFlightListMap adds to
     * it, and nothing shown removes entries.
     */
    private Map<String, JiPiaoFlightInfo.FlightInfo> flightListMap = new HashMap<>();
    private Map<String, JiPiaoFlightInfo.FlightOptionInfo> flightOptionList = new HashMap<>();
    /**
     * Key suffix: with flight numbers "AB123" and tag "X", convert reads the entry stored under
     * "AB123X".
     */
    private String selectDataStr = "";

    /**
     * 构造函数
     */
    public JPWangFanListLeftAdapter() {
        super(R.layout.jipaio_item_wangfan_left);
    }

    /**
     * 构造函数
     *
     * @param data
     */
    public JPWangFanListLeftAdapter(List<JiPiaoFlightInfo.FareList> data) {
        super(R.layout.jipaio_item_wangfan_left, data);
    }

    /**
     * 填充条目
     *
     * @param holder
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder holder, JiPiaoFlightInfo.FareList item) {
        int adapterPosition = holder.getAdapterPosition();
        if (selctedPos == adapterPosition) {
            holder.setBackgroundColor(R.id.item_content_ll, Color.parseColor("#E6FAF6"));
        } else {
            holder.setBackgroundColor(R.id.item_content_ll, Color.parseColor("#ffffff"));
        }
        //航班号
        String flightnos = "";
        JiPiaoFlightInfo.FlightInfo info = null;
        // Only the first flight option is consulted. A null or empty list leaves info null, and
        // the row is blanked.
        if (item.flightOptions != null && item.flightOptions.size() > 0) {
            flightnos = item.flightOptions.get(0).flightNos;
            info = flightListMap.get(flightnos + selectDataStr);
        }
        // With no matching flight the row gets its background, and the texts, badge and image
        // are cleared so nothing from a reused holder stays visible.
        if (info == null) {
            holder.setText(R.id.price_tv, "");
            holder.setText(R.id.chufa_time_tv, "");
            holder.setText(R.id.chufa_jichang_tv, "");
            holder.setText(R.id.return_time_tv, "");
            holder.setText(R.id.return_jichang_tv, "");
            holder.setText(R.id.jichang_jinjikou_tv, "");
            holder.setVisible(R.id.total_num_tv, false);
            ((ImageView) holder.getView(R.id.jichang_img)).setImageDrawable(null);
            return;
        }
        // The price shown is the base fare of the first "ADT" breakdown in the first price entry;
        // the loop stops at that match.
        if (item.flightPriceList != null && item.flightPriceList.size() > 0) {
            List<JiPiaoFlightInfo.FareBreakdown> fareBreakdownList = item.flightPriceList.get(0).fareBreakdownList;
            for (int j = 0; j < fareBreakdownList.size(); j++) {
                if (fareBreakdownList.get(j).psgType.equals("ADT")) {
                    holder.setText(R.id.price_tv, "" + fareBreakdownList.get(j).baseFare);
                    break;
                }
            }
        }
        holder.setText(R.id.chufa_time_tv, info.departureTime);
        holder.setText(R.id.chufa_jichang_tv, info.dPortName);
        holder.setText(R.id.return_time_tv, info.arrivalTime);
        holder.setText(R.id.return_jichang_tv, info.aPortName);
        holder.setText(R.id.jichang_jinjikou_tv, info.airlineCompany + flightnos);
        Date beginDate = DateUtils.parseDate(info.departureDate, "yyyy-MM-dd");
        Date endDate = DateUtils.parseDate(info.arrivalDate, "yyyy-MM-dd");
        // Days between the departure and arrival dates. A result of 1 shows "+1天", and zero or
        // less hides the badge.
        int calculateDay = DateUtil.calculateDay(beginDate, endDate);
        if (calculateDay > 0) {
            holder.setText(R.id.total_num_tv, "+" + calculateDay + "天");
            holder.setVisible(R.id.total_num_tv, true);
        } else {
            holder.setVisible(R.id.total_num_tv, false);
        }
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) holder.getView(R.id.jichang_img), info.airComImageUrl);
    }

    /**
     * 设置新数据
     *
     * @param data
     */
    @Override
    public void setNewData(List<JiPiaoFlightInfo.FareList> data) {
        super.setNewData(data);
        // Reset after the new list is installed, so the first row of that list is the highlighted
        // one.
        selctedPos = 0;
    }

    /**
     * 设置航班数据信息
     *
     * @param flightListMap
     * @param flightOptionList
     */
    public void setFlightListMap(Map<String, JiPiaoFlightInfo.FlightInfo> flightListMap, Map<String, JiPiaoFlightInfo.FlightOptionInfo> flightOptionList) {
        // putAll merges: a key already present is overwritten, and earlier keys stay.
        this.flightListMap.putAll(flightListMap);
        this.flightOptionList.putAll(flightOptionList);
    }

    /**
     * 设置标签
     *
     * @param tag
     */
    public void setTag(String tag) {
        selectDataStr = tag;
    }

    public void setSelctedPos(int pos) {
        selctedPos = pos;
    }
}
