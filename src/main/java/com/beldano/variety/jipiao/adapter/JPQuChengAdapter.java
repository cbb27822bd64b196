/*
 * Shows one flight segment per row: the airline and flight number, a duration text, the aircraft
 * type, departure and arrival times with city, airport and terminal, the arrival date, and the
 * airline logo loaded through GlideUtils.
 */
package com.beldano.variety.jipiao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldano.variety.R;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.jipiao.entity.JiPiaoCangweiInfo;
import com.beldano.variety.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class JPQuChengAdapter extends BaseQuickAdapter<JiPiaoCangweiInfo.FlightInfo, BaseViewHolder> {
    public JPQuChengAdapter() {
        super(R.layout.jipiao_item_detail_qucheng);
    }

    public JPQuChengAdapter(List<JiPiaoCangweiInfo.FlightInfo> data) {
        super(R.layout.jipiao_item_detail_qucheng, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiPiaoCangweiInfo.FlightInfo item) {
        helper.setText(R.id.qucheng_hangkong_name_tv, item.airlineCompany + item.flightNo);
        // flightTime is parsed as a whole number of minutes, and non-numeric text throws
        // NumberFormatException. For example, 135 gives "2小时15分", 120 gives "2小时", 45 gives only
        // "45分", and 0 gives an empty string.
        int delaySecondTime = Integer.parseInt(item.flightTime);
        String hours = delaySecondTime / 60 + "小时";
        String minuts = (delaySecondTime % 60) == 0 ? "" : delaySecondTime % 60 + "分";
        String third = delaySecondTime < 60 ? minuts : hours + minuts;
        helper.setText(R.id.qucheng_duration_tv, third);
        helper.setText(R.id.qucheng_des_tv, item.craftTypeName);
        helper.setText(R.id.qucheng_time_tv, item.departureTime + item.dCityName + "·" + item.dPortName + item.dTerminal);
        // The arrival date is parsed from yyyy-MM-dd and shown in the form "MM月dd日".
        Date date = DateUtils.parseDate(item.arrivalDate, "yyyy-MM-dd");
        helper.setText(R.id.qucheng_daoda_date_tv, DateUtils.dateToStringDate(date, "MM月dd日"));
        helper.setText(R.id.qucheng_daoda_time_tv, item.arrivalTime + item.aCityName + "·" + item.aPortName + item.aTerminal);
        GlideUtils.getInstances().loadNormalImg(mContext, (ImageView) helper.getView(R.id.qucheng_hangkong_img), item.airComImageUrl);
    }

    @Override
    public void setNewData(List<JiPiaoCangweiInfo.FlightInfo> data) {
        super.setNewData(data);
    }
}
