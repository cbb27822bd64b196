/*
 * Runs the flight search start screen, holding the chosen departure and return cities with their
 * codes, the travel dates, the cabin class and the child and infant flags. City and calendar
 * screens are opened for a result, and onActivityResult writes their answers back into these
 * fields and views. Searching opens the round-trip list when the return date view is visible, and
 * the one-way list otherwise. Each search is stored as "from-to#fromCode-toCode", with up to three
 * recent entries kept in ShareUtil under "JiPiaoSearchData". onResume loads those entries into
 * three shortcut views, and tapping a shortcut copies it back into the city fields.
 */
package com.beldano.variety.jipiao;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.jiudian.JiuDianRiLiActivity;
import com.beldano.variety.tuniu.MenPiaoRiLiActivity;
import com.beldano.variety.tuniu.utils.CustomPopWindow;
import com.beldano.variety.utils.DateUtils;
import com.beldano.variety.utils.ShareUtil;
import com.beldano.variety.utils.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JiPiaoMainActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText; //自定义标题

    //切换机票类型
    @BindView(R.id.jipiao_leixing_tv)
    TextView jipiao_leixing_tv;

    //出发城市
    @BindView(R.id.chufa_city_tv)
    TextView chufa_city_tv;

    //出发日期
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;

    /**
     * Shows the weekday of startDate, taken from DateUtil.getWeek.
     */
    @BindView(R.id.start_week_tv)
    TextView start_week_tv;

    //是否携带儿童
    @BindView(R.id.ertong_check_box)
    CheckBox ertong_check_box;

    //是否携带婴儿
    @BindView(R.id.yinger_check_box)
    CheckBox yinger_check_box;

    //返回城市
    @BindView(R.id.return_city_tv)
    TextView return_city_tv;

    //返回日期
    @BindView(R.id.return_time_tv)
    TextView return_time_tv;

    /**
     * Shows the weekday of endDate. It is shown and hidden together with return_time_tv.
     */
    @BindView(R.id.return_week_tv)
    TextView return_week_tv;

    //返回日期加号
    @BindView(R.id.return_time_img_tv)
    TextView return_time_img_tv;

    //删除返回日期
    @BindView(R.id.return_delete_img)
    ImageView return_delete_img;

    /**
     * Shortcut views: onResume sets the text to "from-to" and the tag to "fromCode-toCode", and a
     * click splits both on "-".
     */
    @BindView(R.id.tag1_tv)
    TextView tag1_tv;

    @BindView(R.id.tag2_tv)
    TextView tag2_tv;

    @BindView(R.id.tag3_tv)
    TextView tag3_tv;

    //订单列表
    @BindView(R.id.img_title_right_ll)
    LinearLayout img_title_right_ll;

    //收藏列表
    @BindView(R.id.top_shoucang_ll)
    LinearLayout top_shoucang_ll;

    /**
     * Cabin class passed to the list screens: 0 means all (所有), 1 economy (经济舱), 2 business (公务舱),
     * 3 first (头等舱). The popup sets it, and it starts at 1.
     */
    private int jipiao_type=1;

    /**
     * City names are shown on screen, and their codes travel in the search bundle. Both are
     * replaced together by the city picker or a shortcut tap.
     */
    private String chufa_city="深圳", chufa_city_id="SZX";

    private String return_city="上海", return_city_id="SHA";

    /**
     * Filled only in onResume, from the stored JSON. saveJiPiaoSearchData reads this list but does
     * not update it.
     */
    private List<String> jipiaoSearchData=new ArrayList<>();

    /**
     * Both start at the current time. endDate is used only when return_time_tv is visible, which
     * requires setSelectTime to have run.
     */
    private Date startDate=new Date(), endDate=new Date();

    /**
     * Request codes: 3333 returns the departure city, 4444 the return city, 1234 a single date and
     * 1111 a "start;return" date range. All are handled in onActivityResult.
     */
    @OnClick({R.id.iv_title_back,R.id.jipiao_leixing_tv, R.id.chufa_city_tv, R.id.ruzhu_ll, R.id.lidian_ll, R.id.return_delete_img,
            R.id.return_city_tv, R.id.search_jiudian_tv, R.id.tag1_tv, R.id.tag2_tv, R.id.tag3_tv,
            R.id.tejia_jipiao_ll, R.id.hangsi_zhuanqu_ll})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.jipiao_leixing_tv:
                showJiPiaoLeiXing(view);
                break;

            case R.id.chufa_city_tv:
                gotoActivity(JPSelectCityActivity.class, false, null, 3333);
                break;

            case R.id.return_city_tv:
                gotoActivity(JPSelectCityActivity.class, false, null, 4444);
                break;

            //选择日期
            case R.id.ruzhu_ll:
                // Single-day calendar. Its "time" extra replaces only startDate.
                Intent intent=new Intent(this, MenPiaoRiLiActivity.class);
                intent.putExtra("selectday", true);
                startActivityForResult(intent, 1234);
                break;

            //选择日期
            case R.id.lidian_ll:
                // Range calendar. Its "selectTime" extra goes to setSelectTime, which can switch
                // the screen into round-trip mode.
                Intent intent2=new Intent(this, JiuDianRiLiActivity.class);
                intent2.putExtra("isJiPiao", true);
                startActivityForResult(intent2, 1111);
                break;

            // Hiding return_time_tv is what makes the next search one-way. endDate keeps its old
            // value and is simply not sent.
            case R.id.return_delete_img:
                return_time_tv.setVisibility(View.GONE);
                return_week_tv.setVisibility(View.GONE);
                return_delete_img.setVisibility(View.GONE);
                return_time_img_tv.setVisibility(View.VISIBLE);
                break;

            case R.id.search_jiudian_tv:
                Bundle bundle=new Bundle();
                bundle.putString("chufa_city", chufa_city);
                bundle.putString("chufa_city_id", chufa_city_id);
                bundle.putString("chufa_date", DateUtils.formatDate(startDate, "yyyy-MM-dd"));
                bundle.putInt("jipiao_type", jipiao_type);
                bundle.putBoolean("hasErTong", ertong_check_box.isChecked());
                bundle.putBoolean("hasYingEr", yinger_check_box.isChecked());
                bundle.putString("return_city", return_city);
                bundle.putString("return_city_id", return_city_id);
                // Visibility is the only round-trip flag. No separate boolean is kept.
                if(return_time_tv.getVisibility()==View.VISIBLE){   //往返
                    bundle.putString("return_date", DateUtils.formatDate(endDate, "yyyy-MM-dd"));
                    gotoActivity(JPWangFanListActivity.class, false, bundle);
                }else {   //单程
                    gotoActivity(JPDanChengListActivity.class, false, bundle);
                }
                // Saves the current city pair after the list screen has been started. This runs
                // for both one-way and round-trip searches.
                saveJiPiaoSearchData(chufa_city, return_city, chufa_city_id, return_city_id);
                break;

            case R.id.tag1_tv:
                // Example: text "深圳-上海" with tag "SZX-SHA" sets chufa_city to 深圳, return_city to
                // 上海 and the codes to SZX and SHA.
                chufa_city=tag1_tv.getText().toString().split("-")[0];
                return_city=tag1_tv.getText().toString().split("-")[1];
                String tag1=(String)tag1_tv.getTag();
                chufa_city_id=tag1.split("-")[0];
                return_city_id=tag1.split("-")[1];
                chufa_city_tv.setText(chufa_city);
                return_city_tv.setText(return_city);
                break;

            case R.id.tag2_tv:
                chufa_city=tag2_tv.getText().toString().split("-")[0];
                return_city=tag2_tv.getText().toString().split("-")[1];
                String tag2=(String)tag2_tv.getTag();
                chufa_city_id=tag2.split("-")[0];
                return_city_id=tag2.split("-")[1];
                chufa_city_tv.setText(chufa_city);
                return_city_tv.setText(return_city);
                break;

            case R.id.tag3_tv:
                chufa_city=tag3_tv.getText().toString().split("-")[0];
                return_city=tag3_tv.getText().toString().split("-")[1];
                String tag3=(String)tag3_tv.getTag();
                chufa_city_id=tag3.split("-")[0];
                return_city_id=tag3.split("-")[1];
                chufa_city_tv.setText(chufa_city);
                return_city_tv.setText(return_city);
                break;

            //特价机票
            case R.id.tejia_jipiao_ll:
                gotoActivity(JPTeJiaZhuanQuActivity.class);
                break;

            //航司专区
            case R.id.hangsi_zhuanqu_ll:
                gotoActivity(JPHangsiZhuanQuActivity.class);
                break;
        }
    }

    //保存机票搜索记录  最新一条在前，最多保留三条
    private void saveJiPiaoSearchData(String chufa_city, String return_city, String chufa_city_id, String return_city_id){
        int i = 0;
        List<String> list=new ArrayList<>();
        // This format must match the parsing in onResume ("#" separates names from codes) and the
        // shortcut taps ("-" separates the two cities).
        String data=chufa_city + "-" + return_city + "#" + chufa_city_id + "-" + return_city_id;
        list.add(data);
        for(int j=0;j<jipiaoSearchData.size();j++){
            if(!data.equals(jipiaoSearchData.get(j))){
                if(i >= 2){
                    break;
                }else {
                    list.add(jipiaoSearchData.get(j));
                    i++;
                }
            }
        }
        // Overwrites the whole stored JSON array each time.
        String jsons=new Gson().toJson(list);
        ShareUtil.getInstance().save("JiPiaoSearchData", jsons);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shortcuts are filled by position, and only the first three entries are shown. This
        // method only ever makes them visible and never hides them.
        String content=ShareUtil.getInstance().get("JiPiaoSearchData");
        if(content!=null && !content.isEmpty()){
            Gson gson=new Gson();
            jipiaoSearchData=gson.fromJson(content, new TypeToken<List<String>>(){}.getType());
            int i=0;
            for(int j=0;j<jipiaoSearchData.size();j++){
                String content2=jipiaoSearchData.get(j);
                String city="", city_id="";
                // An entry without both "-" and "#" still makes its shortcut visible, but with
                // empty text and an empty tag.
                if(!TextUtil.isEmpty(content2) && content2.contains("-") && content2.contains("#")){
                    // Example: "深圳-上海#SZX-SHA" becomes text "深圳-上海" and tag "SZX-SHA".
                    city=content2.split("#")[0];
                    city_id=content2.split("#")[1];
                }
                if(i == 0){
                    tag1_tv.setVisibility(View.VISIBLE);
                    tag1_tv.setText(city);
                    tag1_tv.setTag(city_id);
                }else if(i == 1){
                    tag2_tv.setVisibility(View.VISIBLE);
                    tag2_tv.setText(city);
                    tag2_tv.setTag(city_id);
                }else if(i == 2){
                    tag3_tv.setVisibility(View.VISIBLE);
                    tag3_tv.setText(city);
                    tag3_tv.setTag(city_id);
                }
                i++;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.jipiao_activity_main;
    }

    @Override
    public void initView() {
        mTitleText.setText("机票预订");
        chufa_city_tv.setText(chufa_city);
        return_city_tv.setText(return_city);
        img_title_right_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(JPOrderActivity.class);
            }
        });
        top_shoucang_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(JPShouCangListActivity.class);
            }
        });
        // Resets the departure date to today whenever the views are set up, whatever was chosen
        // before.
        startDate=new Date();
        start_time_tv.setText(DateUtils.dateToStringDate(startDate, "MM月dd日"));
        start_week_tv.setText(DateUtil.getWeek(startDate.getTime()));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent, for example after the user backs out of the picker, leaves
        // everything unchanged.
        if(data==null){
            return;
        }
        if(requestCode==1111 && data.hasExtra("selectTime")){
            String str = data.getStringExtra("selectTime");
            setSelectTime(str);
        }else if(requestCode == 3333 && data != null && data.hasExtra("city")){   //获取出发城市
            String cityName = data.getStringExtra("city");
            String cityId = data.getStringExtra("id");
            // The city name and its code are replaced only when a name comes back. The code is
            // taken as is, even if it is absent.
            if (!TextUtil.isEmpty(cityName)) {
                chufa_city=cityName;
                chufa_city_id=cityId;
                chufa_city_tv.setText(cityName);
            }
            Log.e("TAG", cityId + "==id==onActivityResult========33333===========cityName===" + cityName);
        }else if(requestCode == 4444 && data != null && data.hasExtra("city")){   //获取返回城市
            String cityName = data.getStringExtra("city");
            String cityId = data.getStringExtra("id");
            if (!TextUtil.isEmpty(cityName)) {
                return_city=cityName;
                return_city_id=cityId;
                return_city_tv.setText(cityName);
            }
            Log.e("TAG", cityId + "==id==onActivityResult========444444===========cityName===" + cityName);
        }
        // This is a separate if rather than part of the else chain, but the request code keeps it
        // exclusive. It changes startDate only.
        if(requestCode == 1234 && data != null && data.hasExtra("time")){   //获取日期
            String time=data.getExtras().getString("time");
            startDate=DateUtils.parseDate(time, "yyyy-MM-dd");
            start_time_tv.setText(DateUtils.dateToStringDate(startDate, "MM月dd日"));
            start_week_tv.setText(DateUtil.getWeek(startDate.getTime()));
        }
    }

    //设置选择的往返日期  格式为 出发日期;返回日期
    private void setSelectTime(String str) {
        if(str.contains(";")){
            String start_time=str.split(";")[0];
            String return_time=str.split(";")[1];
            startDate=DateUtils.parseDate(start_time, "yyyy-MM-dd");
            endDate=DateUtils.parseDate(return_time, "yyyy-MM-dd");
            start_time_tv.setText(DateUtils.dateToStringDate(startDate, "MM月dd日"));
            start_week_tv.setText(DateUtil.getWeek(startDate.getTime()));
            return_time_tv.setText(DateUtils.dateToStringDate(endDate, "MM月dd日"));
            return_week_tv.setText(DateUtil.getWeek(endDate.getTime()));

            // Showing return_time_tv switches the next search to round trip. The delete icon
            // replaces the plus sign so the user can undo it.
            return_time_tv.setVisibility(View.VISIBLE);
            return_week_tv.setVisibility(View.VISIBLE);
            return_time_img_tv.setVisibility(View.GONE);
            return_delete_img.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reassigned on every call. The item listeners read this field, so they dismiss the popup that
     * is currently shown.
     */
    private CustomPopWindow mCustomPopWindow;
    private void showJiPiaoLeiXing(View view){
        // A fresh content view is inflated for each call, so listeners are never shared between
        // popups.
        View contentView= LayoutInflater.from(this).inflate(R.layout.jipiao_type_pop, null);
        contentView.findViewById(R.id.fapiao_tag0_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                jipiao_leixing_tv.setText("所有");
                jipiao_type=0;
            }
        });

        contentView.findViewById(R.id.fapiao_tag1_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                jipiao_leixing_tv.setText("经济舱");
                jipiao_type=1;
            }
        });

        contentView.findViewById(R.id.fapiao_tag2_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                jipiao_leixing_tv.setText("公务舱");
                jipiao_type=2;
            }
        });

        contentView.findViewById(R.id.fapiao_tag3_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                jipiao_leixing_tv.setText("头等舱");
                jipiao_type=3;
            }
        });

        // The chain both builds and shows the popup before storing it. It is full width, dims the
        // screen to 0.3 alpha, and is placed at the bottom of the window that contains view.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
