/*
 * Fragment counterpart of BaseActivity: onCreateView inflates and binds without attaching to the
 * container, and onViewCreated then runs the three init hooks in order, so they see bound views.
 * It adds the same loading dialog created on first use, navigation helpers that go through the
 * host activity, and the shared click debounce.
 */
package com.beldano.variety.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beldano.variety.view.widgets.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId() and binds it; once the view exists runs
 * initView, initData and initListener.
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves the attaching to the fragment manager; attaching here as well would
        // give the view a parent twice.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    public void showLoadDialog() {
        // With no host, or a host that is finishing, there is no window to show the dialog in, so
        // the call is dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void dissLoadDialog() {
        if (loadingDialog != null) {
            loadingDialog.cancelDialog();
        }
    }

    public void gotoActivity(Class<?> target) {
        gotoActivity(target, false, null);
    }

    public void gotoActivity(Class<?> target, boolean finish) {
        gotoActivity(target, finish, null);
    }

    public void gotoActivity(Class<?> target, boolean finish, Bundle bundle) {
        Activity activity = getActivity();
        // A detached fragment has no activity to start from, so navigation is skipped without
        // notice.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finish closes the whole host activity, not just this fragment.
        if (finish) {
            activity.finish();
        }
    }

    public void bindClickEvent(View view, BaseActivity.DoubleClickListener listener) {
        BaseActivity.bindDoubleClick(view, listener);
    }

    @Override
    public void onDestroyView() {
        // Dismissed along with the view, so a dialog shown for this fragment's work does not stay
        // up after its view is torn down.
        dissLoadDialog();
        super.onDestroyView();
    }
}
