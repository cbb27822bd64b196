/*
 * Shows a calendar range picker and returns the chosen start and end dates to the caller as an
 * activity result. initView labels the two ends of the range according to whether the launching
 * intent carries an "isJiPiao" extra. It then registers a callback that packs both dates into one
 * extra and finishes. The back arrow finishes without setting a result.
 */
package com.beldano.variety.jiudian;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.jiudian.rili.CalendarList;

public class JiuDianRiLiActivity extends BaseActivity {
    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.img_title_right)
    ImageView img_title_right;

    @BindView(R.id.calendarList)
    CalendarList calendarList;

    @Override
    public int getLayoutId() {
        return R.layout.jiudian_activity_rili;
    }

    @Override
    public void initView() {
        mTitleText.setText("选择日期");
        // Only the extra's presence is checked, not its value. The tags are static fields of
        // CalendarList, so every instance shares them; both branches assign them, so labels from
        // an earlier launch never carry over here.
        if (getIntent().hasExtra("isJiPiao")) {
            CalendarList.startTag = "出发";
            CalendarList.endTag = "返程";
        }else{
            CalendarList.startTag = "入住";
            CalendarList.endTag = "离店";
        }
        calendarList.setOnDateSelected(new CalendarList.OnDateSelected() {
            @Override
            public void selected(String selectTime1, String selectTime2) {

                Intent intent = new Intent();
                // Both dates become one string joined by a semicolon, e.g. "A;B" for start A and
                // end B, under the key "selectTime" with result code 1111.
                intent.putExtra("selectTime", selectTime1 + ";" + selectTime2);
                setResult(1111, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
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
    public void initListener() {

    }
}
