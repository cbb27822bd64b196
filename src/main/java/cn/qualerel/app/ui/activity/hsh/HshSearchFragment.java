/*
 * A fragment that supplies the fragment_hshsearch layout to its base class and handles taps on the
 * sort, sales, distance and screen labels through onViewClicked.
 */
package cn.qualerel.app.ui.activity.hsh;

import android.view.View;

import cn.qualerel.app.ui.activity.hsh.adapter.HshSearchAdapter;
import cn.qualerel.app.ui.base.BaseFragment;

import com.app.smgdiancan.R;

public class HshSearchFragment extends BaseFragment {
    private HshSearchAdapter hshSearchAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_hshsearch;
    }

    @Override
    public void onInflateView(View mContentView) {
        // Only the base implementation runs here, so any setup the base class does on the inflated
        // view is kept.
        super.onInflateView(mContentView);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sortText:
            case R.id.saleText:
            case R.id.distanceText:
            case R.id.screenText:
                break;
        }
    }
}
