/*
 * Hosts a search screen. The content frame starts with SearchDefaultFragment, and pressing the
 * search button with non-blank trimmed text swaps in HshSearchFragment with that text under KEY.
 */
package cn.qualerel.app.ui.activity.hsh;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.base.BaseFragment;
import cn.qualerel.app.ui.widget.ETextWithDelete;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.utils.T;

public class HshSearchActivity extends BaseActivity {
    ETextWithDelete search;
    TextView searchButton;
    FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hshsearch);
        search = findViewById(R.id.search);
        searchButton = findViewById(R.id.searchButton);
        content = findViewById(R.id.content);
        showFragment(SearchDefaultFragment.class);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input stops here after a short toast, and the current
                // fragment stays.
                if (search.getText().toString().trim().isEmpty()) {
                    T.showShort("");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("KEY", search.getText().toString().trim());
                Utils.replace(getSupportFragmentManager(), R.id.content, HshSearchFragment.class, null, bundle);
            }
        });
    }

    /**
     * Replaces whatever is in R.id.content with a fragment of the given class and casts the result
     * to BaseFragment, so the class must extend BaseFragment.
     */
    public Fragment showFragment(Class<? extends Fragment> fragmentClass) {
        return (BaseFragment) Utils.replace(getSupportFragmentManager(), R.id.content, fragmentClass);
    }
}
