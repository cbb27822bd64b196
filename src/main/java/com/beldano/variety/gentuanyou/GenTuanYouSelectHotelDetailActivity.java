/*
 * Shows one hotel chosen on the list screen, with its picture, name, star text, address, stay
 * dates and night count, and lists its rooms. initData fills the header and the room list from the
 * row and dates passed in the extras, without any network request. Tapping a child view inside a
 * room row returns that room and the whole hotel row with result code 3333 and finishes. The list
 * screen then forwards both extras to its own caller.
 */
package com.beldano.variety.gentuanyou;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseActivity;
import com.beldano.variety.common.utils.DateUtil;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.gentuanyou.adapter.GTYHotelListDetailAdapter;
import com.beldano.variety.gentuanyou.entitys.GTYProductInfo;
import com.beldano.variety.gentuanyou.entitys.GTYStockHotelInfo;
import com.beldano.variety.http.DefaultSingleObserver;
import com.beldano.variety.http.error.ApiException;
import com.beldano.variety.http.manager.DataManager;
import com.beldano.variety.http.response.HttpResult;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenTuanYouSelectHotelDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title_text)
    TextView mTitleText;

    @BindView(R.id.jiudian_img)
    ImageView jiudian_img;

    @BindView(R.id.jiudian_title_tv)
    TextView jiudian_title_tv;

    @BindView(R.id.jiudian_tag_tv)
    TextView jiudian_tag_tv;

    @BindView(R.id.address_tv)
    TextView address_tv;

    @BindView(R.id.ruzhu_time_tv)
    TextView ruzhu_time_tv;

    @BindView(R.id.lidian_time_tv)
    TextView lidian_time_tv;

    @BindView(R.id.ruzhu_count_tv)
    TextView ruzhu_count_tv;

    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerview_list;

    private GTYHotelListDetailAdapter mHotelListAdapter;

    /**
     * The hotel row passed under "product"; its rooms list feeds the adapter, and the whole row is
     * returned as resultHotel.
     */
    private GTYStockHotelInfo.GTYStockHotelInfoRow product;

    //入住日期
    private String departsDateBegin;

    //离店日期
    private String departsDateEnd;

    @Override
    public int getLayoutId() {
        return R.layout.gentuanyou_activity_select_hotel_detail;
    }

    @Override
    public void initView() {
        mTitleText.setText("选择酒店");
        mHotelListAdapter = new GTYHotelListDetailAdapter();
        recyclerview_list.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_list.setAdapter(mHotelListAdapter);
        recyclerview_list.setSelected(true);
        // Tapping a whole row does nothing; only child views within a row select a room.
        mHotelListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Which child views fire this listener depends on the ones the adapter registers.
        mHotelListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The cast to Serializable throws ClassCastException if the adapter's item type
                // does not implement Serializable.
                intent.putExtra("resultRoom", (Serializable) mHotelListAdapter.getData().get(position));
                intent.putExtra("resultHotel", product);
                setResult(3333, intent);
                finish();
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The lines below read product's fields with no null check, so the screen relies on being
        // opened with a product extra.
        if (bundle != null && bundle.containsKey("product")) {
            product = (GTYStockHotelInfo.GTYStockHotelInfoRow) bundle.getSerializable("product");
            departsDateBegin = bundle.getString("departsDateBegin");
            departsDateEnd = bundle.getString("departsDateEnd");
        }
        ruzhu_time_tv.setText(departsDateBegin);
        lidian_time_tv.setText(departsDateEnd);
        // The night count is calculateDay applied to the two parsed date strings, and it is shown
        // as "共N晚".
        int count = DateUtil.calculateDay(DateUtil.strToData(departsDateBegin), DateUtil.strToData(departsDateEnd));
        ruzhu_count_tv.setText("共" + count + "晚");
        GlideUtils.getInstances().loadNormalImg(this, jiudian_img, product.hotelPic);
        jiudian_title_tv.setText(product.chineseName);
        jiudian_tag_tv.setText(product.star);
        address_tv.setText(product.address);
        // The rooms come straight from the passed row; the adapter starts empty because it is
        // created in initView.
        mHotelListAdapter.addData(product.rooms);
        mHotelListAdapter.notifyDataSetChanged();
    }

    private void getCollectData() {
        showLoadDialog();
        Map<String, String> map = new HashMap<>();
        // Asks for the first page of collection entries of the named object type.
        map.put("object", "Modules\\Difeng\\Entities\\ToursProduct");
        map.put("page", "1");
        DataManager.getInstance().getCollectionListGTY(new DefaultSingleObserver<HttpResult<List<GTYProductInfo>>>() {
            @Override
            public void onSuccess(HttpResult<List<GTYProductInfo>> data) {
                dissLoadDialog();
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                List<GTYProductInfo> productList = data.getData();
                if (productList != null) {
                    int size = productList.size();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e("TAG", "==========getCollectData=========onSuccess========");
                dissLoadDialog();
                // The same toast text helper as on the list screen turns the throwable into a
                // message for the user.
                ToastUtil.showToast(ApiException.getHttpExceptionMessage(throwable));
            }
        }, map);
    }

    /**
     * The back button only finishes, so no result is set and the list screen receives null data.
     */
    @OnClick({R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
