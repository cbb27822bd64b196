/*
 * onCreate loads the top level with parent_id 0. Each tap appends the tapped region's name and
 * loads its children with the user's token. The answer to that load decides whether the next level
 * is shown or the screen finishes.
 */
package cn.qualerel.app.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.api.ApiFactory;
import cn.qualerel.app.api.entity.AreaDto;
import cn.qualerel.app.api.response.ApiResponse;
import cn.qualerel.app.net.SchedulersCompat;
import cn.qualerel.app.ui.activity.shop.adapter.AreaAdapter;
import cn.qualerel.app.ui.base.AppBarActivity;
import cn.qualerel.app.ui.presenter.LoadingViewObserver;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks an area level by level (province, city, district). A region without sub-regions ends the
 * pick: its id goes back as "areaId" and the chosen names as "areaName".
 */
public class AreaListActivity extends AppBarActivity {
    private AreaAdapter areaAdapter;
    /**
     * Names are joined with no separator: tapping A, then B, then a leaf C returns ABC.
     */
    private String areaName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_list);
        setTitle("选择地区");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new AreaAdapter(this, "");
        recyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            AreaDto area = areaAdapter.getData().get(position);
            // Appended before the load, so when the pick ends the name already includes the region
            // whose children were fetched.
            areaName = areaName + area.getName();
            loadAreas(area);
        });
        loadAreas(null);
    }

    private void loadAreas(AreaDto parent) {
        Map<String, String> map = new HashMap<>();
        // 0 asks for the top level; otherwise this is the tapped region's id.
        map.put("parent_id", parent == null ? "0" : parent.getId());
        ApiFactory.getApiService().getArea(User.get().getLoginDto().getAccess_token(), map)
                .compose(SchedulersCompat.<ApiResponse<List<AreaDto>>>applyIoSchedulers())
                .safeSubscribe(new LoadingViewObserver<ApiResponse<List<AreaDto>>>(this) {
                    @Override
                    protected void onNextInActive(ApiResponse<List<AreaDto>> response) {
                        // Only a tapped region can end the pick, so an empty top level just shows
                        // an empty list.
                        if (parent != null && (response.getData() == null || response.getData().isEmpty())) {
                            Intent intent = new Intent();
                            intent.putExtra("areaId", parent.getId());
                            intent.putExtra("areaName", areaName);
                            // The caller gets RESULT_OK with both extras. A back press instead
                            // leaves the default canceled result.
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            areaAdapter.setNewData(response.getData());
                        }
                    }
                });
    }
}
