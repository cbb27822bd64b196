/*
 * Search screen that first shows the history fragment in content_frame, then swaps in
 * SearchFoodFragment for each search. Tapping the search text records the query through User and
 * passes it to the result fragment under "KEY". getSearch exposes the input box so the history
 * fragment can fill it when a tag is tapped. The back key closes the whole screen.
 */
package cn.qualerel.app.ui.activity.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.base.BaseActivity;
import cn.qualerel.app.ui.base.BaseFragment;

import com.app.smgdiancan.R;
import com.zalrelia.baselibrary.User;
import com.zalrelia.baselibrary.utils.ViewUtils;

public class SearchFoodActivity extends BaseActivity {


    ImageView finishButton;
    EditText search;
    LinearLayout titleLayout;
    TextView searchText;
    FrameLayout contentFrame;

    /**
     * Used by SearchDefaultFragment to put a tapped history tag into the search box.
     */
    public EditText getSearch() {
        return search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchfood);
        finishButton = findViewById(R.id.finishButton);
        search = findViewById(R.id.search);
        titleLayout = findViewById(R.id.titleLayout);
        searchText = findViewById(R.id.searchText);
        contentFrame = findViewById(R.id.content_frame);

        // The history fragment fills content_frame until a search is run.
        showFragment(SearchDefaultFragment.class);

        ViewUtils.paddingToStatusBar(titleLayout);

        // The box takes focus and the keyboard is kept visible so the user can type at once.
        search.setFocusable(true);
        search.setFocusableInTouchMode(true);
        search.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no empty check: an empty query is recorded and searched as well.
                User.get().addSearchInfo(search.getText().toString());

                Bundle bundle = new Bundle();
                bundle.putString("KEY", search.getText().toString());
                // Each search replaces whatever fragment is in content_frame with a result
                // fragment built from this bundle.
                Utils.replace(getSupportFragmentManager(), R.id.content_frame, SearchFoodFragment.class, null, bundle);
            }
        });

        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key finishes the activity on its down event and consumes it, instead of
                // letting the default back handling run.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    finish();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    public Fragment showFragment(Class<? extends Fragment> fragment) {
        // The result is cast to BaseFragment, so passing a class that is not a BaseFragment would
        // throw ClassCastException.
        return (BaseFragment) Utils.replace(getSupportFragmentManager(), R.id.content_frame, fragment);
    }
}
