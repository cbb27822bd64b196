/*
 * A fragment whose only behaviour is naming fragment_searchdefault as its content layout.
 */
package cn.qualerel.app.ui.activity.hsh;

import cn.qualerel.app.ui.base.BaseFragment;

import com.app.smgdiancan.R;

public class SearchDefaultFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_searchdefault;
    }

}
