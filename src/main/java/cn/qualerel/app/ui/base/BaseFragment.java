/*
 * Base class for fragments. It uses the same presenter and EventBus wiring as the activities and
 * adds a Session network listener that calls onRefreshData when the connection returns. onCreate
 * attaches all three, and onDestroy detaches them. onCreateView inflates getContentViewId only
 * once per fragment instance: the first call runs onInflateView and then onPrepareData, and later
 * calls return the same cached view. The navigation helpers take their context from the host
 * activity, so the fragment must be attached when they are called.
 */
package cn.qualerel.app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.qualerel.app.common.Events;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.presenter.BasePresenter;
import cn.qualerel.app.ui.presenter.BaseView;
import cn.qualerel.app.ui.presenter.PresenterFactory;

import com.zalrelia.baselibrary.Session;
import com.zalrelia.baselibrary.utils.L;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements
        BaseView, Session.NetworkChangedListener {

    private View mLayoutView;
    private LayoutInflater mInflater;

    /**
     * This is null when the factory returns null, so it is checked before both attach and detach.
     */
    protected T mPresenter;
    /**
     * This becomes true on the first inflation and stays true for the fragment's lifetime, even
     * while no view is on screen.
     */
    private boolean mFinishInflate = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
        Session.getInstance().addNetworkChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        EventBus.getDefault().unregister(this);
        Session.getInstance().removeNetworkChangedListener(this);
    }


    /**
     * 网络恢复时刷新数据，由子类实现
     */
    public void onRefreshData() {

    }

    /***
     * 初始化数据
     */
    public void onPrepareData() {

    }

    /***
     * 初始化控件等
     */
    public void onInflateView(View layoutView) {

    }

    protected View inflate(LayoutInflater inflater) {
        // With a null root, the layout_ attributes on the layout's root element are dropped,
        // because there is no parent to build layout params from.
        return inflater.inflate(getContentViewId(), null);
    }

    protected abstract int getContentViewId();


    protected PresenterFactory getPresenterFactory() {
        return PresenterFactory.DEFAULT;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mLayoutView == null) {
            mLayoutView = inflate(inflater);
            mFinishInflate = true;
            // The views are set up before data loading starts, so onPrepareData can fill them.
            onInflateView(mLayoutView);
            onPrepareData();
        } else {
            // A view can have only one parent. If the cached view were still attached to the old
            // container, adding it again would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) mLayoutView.getParent();
            if (parent != null) {
                parent.removeView(mLayoutView);
            }
        }
        mInflater = inflater;
        return mLayoutView;
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onNetworkStateChanged(boolean isConnected) {
        // Only a reconnect triggers a refresh; losing the connection does nothing.
        if (isConnected) {
            onRefreshData();
        }
    }


    private T createPresenter() {
        return getPresenterFactory().create(this);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    public boolean isFinishInflate() {
        return mFinishInflate;
    }

    public T getPresenter() {
        return mPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyClose(Events.CloseEvent event) {
        // This handler only logs whether this fragment's class name appears in ignoreClass; it
        // closes nothing.
        if (event.eventType.equals("finishAll")) {
            if (event.ignoreClass != null) {
                if (Utils.contain(event.ignoreClass, this.getClass().getName())) {
                    L.i("CloseEvent", "not finish:" + this.getClass().getName());
                    return;
                }
            }
            L.i("CloseEvent", "finish:" + this.getClass().getName());
        }
    }

    @Override
    public void showError(Throwable e) {
        Utils.showError(getActivity(), e);
    }

    /**
     * activity跳转
     */
    public void showActivity(Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        super.startActivity(intent);
    }

    public void showActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        intent.putExtras(bundle);
        super.startActivity(intent);
    }

    public void showActivityForResult(Class<?> activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        // Fragment.startActivityForResult sends the result back to this fragment's
        // onActivityResult, not only to the host activity.
        super.startActivityForResult(intent, requestCode);
    }

    public void showActivityForResult(Class<?> activity, Bundle bundle,
                                      int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), activity);
        intent.putExtras(bundle);
        super.startActivityForResult(intent, requestCode);
    }
}
