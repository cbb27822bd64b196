/*
 * Shows the reviews tab for one store. A paging data source keyed by the store id loads the review
 * list through a swipe-refresh helper, which feeds the adapter. A header row built from the store
 * entity in the fragment arguments shows the average scores and label counts. A check box switches
 * the data source's comment scope and reloads the list.
 */
package cn.qualerel.app.ui.activity.shop;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.qualerel.app.api.entity.CommodityInfoEntity;
import cn.qualerel.app.ui.activity.order.datasoures.EvaluateListDataSource;
import cn.qualerel.app.ui.activity.shop.adapter.EvaluateAdapter;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.widget.MVCSwipeRefreshHelper;
import cn.qualerel.app.ui.widget.TagLayout;

import com.app.smgdiancan.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends BaseFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private EvaluateAdapter evaluateAdapter;
    private CheckBox cheackButton;
    private String storeId;
    private TextView weidaoText, baozhuang, psmydText, fen, fenInfo;
    private TagLayout labels;
    /**
     * Filled with one text per non-null label count during onInflateView and then handed to the
     * tag layout.
     */
    private List<String> tagsList = new ArrayList<>();
    private CommodityInfoEntity commodityInfoEntity;
    private MVCSwipeRefreshHelper mvcHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_evaluate;
    }

    @Override
    public void onInflateView(View view) {
        super.onInflateView(view);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        // Both values come from the arguments bundle that CommodityListActivity builds; the entity
        // is read without a null check below, so it must be present.
        storeId = getArguments().getString("STOREID");
        commodityInfoEntity = (CommodityInfoEntity) getArguments().getSerializable("ENTITY");
        evaluateAdapter = new EvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The helper owns loading: it pulls pages from the data source into the adapter, and
        // refresh starts the first load.
        mvcHelper = new MVCSwipeRefreshHelper<>(swipeRefresh);
        EvaluateListDataSource pagingListDataSource = new EvaluateListDataSource(storeId);
        mvcHelper.setDataSource(pagingListDataSource);
        mvcHelper.setAdapter(evaluateAdapter);
        mvcHelper.refresh();
        recyclerView.setAdapter(evaluateAdapter);
        // The header is inflated without a parent and is only attached when it is added to the
        // adapter at the end.
        View view1 = getLayoutInflater().inflate(R.layout.evaluate_heard_item_layout, null);
        weidaoText = view1.findViewById(R.id.weidaoText);
        baozhuang = view1.findViewById(R.id.baozhuang);
        psmydText = view1.findViewById(R.id.psmydText);
        fen = view1.findViewById(R.id.fen);
        labels = view1.findViewById(R.id.labels);
        fenInfo = view1.findViewById(R.id.fenInfo);
        cheackButton = view1.findViewById(R.id.cheackButton);
        // Checked sets the scope to "1", unchecked sets it to the empty string; refresh then loads
        // the list again with the new scope.
        cheackButton.setOnCheckedChangeListener((buttonView, isChecked) ->
                {
                    if (isChecked)
                        pagingListDataSource.setScopeComment("1");
                    else pagingListDataSource.setScopeComment("");
                    mvcHelper.refresh();
                }
        );
        // Packaging score is set whenever ext exists, while the other scores are set only when
        // non-empty, so empty values keep whatever the layout shows.
        if (commodityInfoEntity.getExt() != null) {
        baozhuang.setText(commodityInfoEntity.getExt().getComment_average_baozhuang());
        if (!TextUtils.isEmpty(commodityInfoEntity.getExt().getComment_average_weidao()))
            weidaoText.setText(commodityInfoEntity.getExt().getComment_average_weidao());
        if (!TextUtils.isEmpty(commodityInfoEntity.getExt().getComment_average_score()))
            fen.setText(commodityInfoEntity.getExt().getComment_average_score());

        // A rate of "98" is shown as "98%".
        if (!TextUtils.isEmpty(commodityInfoEntity.getExt().getPeisongmy_rate()))
            psmydText.setText(commodityInfoEntity.getExt().getPeisongmy_rate() + "%");
        }

        // A value of "85" is shown as "高于附近85%的商家".
        if (!TextUtils.isEmpty(commodityInfoEntity.getAbove_area_seller_scale()))
            fenInfo.setText("高于附近" + commodityInfoEntity.getAbove_area_seller_scale() + "%的商家");

        // Each non-null count adds its label followed by the count, in this fixed order; a
        // comment_fenlz_count of 12 gives "分量足12", and null counts add no label.
        if (commodityInfoEntity.getExt() != null) {
            if (commodityInfoEntity.getExt().getComment_fenlz_count() != null)
                tagsList.add("分量足" + commodityInfoEntity.getExt().getComment_fenlz_count());
            if (commodityInfoEntity.getExt().getComment_henxx_count() != null)
                tagsList.add("很新鲜" + commodityInfoEntity.getExt().getComment_henxx_count());
            if (commodityInfoEntity.getExt().getComment_sonhk_count() != null)
                tagsList.add("送货快" + commodityInfoEntity.getExt().getComment_sonhk_count());
            if (commodityInfoEntity.getExt().getComment_weidh_count() != null)
                tagsList.add("味道好" + commodityInfoEntity.getExt().getComment_weidh_count());
            if (commodityInfoEntity.getExt().getComment_wumjl_count() != null)
                tagsList.add("物美价廉" + commodityInfoEntity.getExt().getComment_wumjl_count());
            if (commodityInfoEntity.getExt().getComment_baozjm_count() != null)
                tagsList.add("包装精美" + commodityInfoEntity.getExt().getComment_baozjm_count());
            if (commodityInfoEntity.getExt().getComment_fenlyb_count() != null)
                tagsList.add("分量一般" + commodityInfoEntity.getExt().getComment_fenlyb_count());
            if (commodityInfoEntity.getExt().getComment_images_count() != null)
                tagsList.add("有图" + commodityInfoEntity.getExt().getComment_images_count());
            if (commodityInfoEntity.getExt().getComment_bad_count() != null)
                tagsList.add("差评" + commodityInfoEntity.getExt().getComment_bad_count());
            if (commodityInfoEntity.getExt().getComment_buhc_count() != null)
                tagsList.add("不好吃" + commodityInfoEntity.getExt().getComment_buhc_count());
        }

        // Tags are set only after the whole list is built.
        labels.setTags(tagsList);
        // The filled header becomes the first row of the review list.
        evaluateAdapter.addHeaderView(view1);
    }
}
