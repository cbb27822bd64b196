/*
 * Common base class for activities. onCreate requests portrait orientation, records the instance
 * in ActivityCollector, registers it with EventBus, and builds and attaches a presenter from
 * getPresenterFactory. It then styles the status bar through the setTranslucentStatus hook and,
 * while isObserveLogout returns true, listens for the logout broadcast. onDestroy detaches the
 * presenter and undoes the broadcast and EventBus registrations. Apart from a direct finish, the
 * logout broadcast, a "finishAll" CloseEvent and skipActivity all close the screen through the
 * overridden finish, so applyCloseTransition runs every time. The class also provides navigation
 * helpers and a 375 dp design width for AutoSize.
 */
package cn.qualerel.app.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.qualerel.app.common.Events;
import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.presenter.BasePresenter;
import cn.qualerel.app.ui.presenter.BaseView;
import cn.qualerel.app.ui.presenter.PresenterFactory;
import cn.qualerel.app.ui.widget.dialog.LoadingDialog;

import com.zalrelia.baselibrary.utils.L;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 说明：Activity基类
 *
 ***/
public class BaseActivity<T extends BasePresenter> extends AppCompatActivity
        implements BaseView, LoadingDialog.OnBackListener,CustomAdapt {

    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * This is null when the factory returns null, so every use checks it first.
     */
    protected T mPresenter;

    /**
     * Request codes for showActivityForResult callers; the two values differ, so their results can
     * be told apart in onActivityResult.
     */
    public static final int REQUEST_FOR_SELECT_AREA = 0x666;
    public static final int REQUEST_FOR_SELECT_PEOPLE = 0x777;

    private static boolean needTrack = false;

    /*
  未登陆或其它设备登陆逻辑处理
  */
    private BroadcastReceiver logoutRecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every registered BaseActivity finishes on this broadcast, including the one that
            // sent it through sendLogoutNotify.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested on every API level except 26 (O), before super.onCreate runs.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        Log.e("TAG","=============Class Name============"+getClass().getName());
        ActivityCollector.addActivity(this, getClass());
        // EventBus needs at least one @Subscribe method on a registered object; onNotifyClose
        // supplies one for every subclass.
        EventBus.getDefault().register(this);

        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onAttach(this);
        }
        // This runs before a subclass's setContentView, so overrides must not depend on views.
        setTranslucentStatus();
        if (isObserveLogout())
            registerLogoutBoardcast();
    }

    public void sendLogoutNotify(){
        Intent intent = new Intent("com.rong.im.action.logout");
        sendBroadcast(intent);
    }

    /**
     * This must return the same value in onCreate and in onDestroy. Both registration and
     * unregistration test it, and unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    public boolean isObserveLogout() {
        return true;
    }

    private void registerLogoutBoardcast() {
        IntentFilter filter = new IntentFilter("com.rong.im.action.logout");
        registerReceiver(logoutRecevier, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        // 仅在已注册时注销，否则会抛出异常
        if (isObserveLogout())
            unregisterReceiver(logoutRecevier);
        EventBus.getDefault().unregister(this);
    }

    /**
     * activity跳转
     *
     * @param targetActivity
     */
    public void skipActivity(Class<?> targetActivity) {
        skipActivity(targetActivity, null);
    }

    /**
     * activity跳转
     *
     * @param targetActivity
     * @param bundle         参数
     */
    public void skipActivity(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null)
            intent.putExtras(bundle);
        intent.setClass(this, targetActivity);
        startActivity(intent);
        // The current screen finishes after the target starts, so pressing back does not return
        // here.
        finish();


    }

    public void showActivityForResult(Class<?> activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        super.startActivityForResult(intent, requestCode);
    }

    public void showActivityForResult(Class<?> activity, Bundle bundle,
                                      int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        intent.putExtras(bundle);
        super.startActivityForResult(intent, requestCode);

    }

    public void showActivity(Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        super.startActivity(intent);

    }

    public void showActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        intent.putExtras(bundle);
        super.startActivity(intent);
    }

    public void showNewTaskActivity(Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        // CLEAR_TASK combined with NEW_TASK clears the existing task, so the target becomes the
        // only activity in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after every finish, including those from the logout receiver, onNotifyClose
        // and skipActivity. It does nothing unless a subclass overrides it.
        applyCloseTransition();
    }


    protected void applyCloseTransition() {

    }


    /**
     * 透明状态栏
     */
    protected void setTranslucentStatus() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }


    protected PresenterFactory getPresenterFactory() {
        return PresenterFactory.DEFAULT;
    }

    private T createPresenter() {
        return getPresenterFactory().create(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyClose(Events.CloseEvent event) {
		// Events arrive on the main thread. A "finishAll" event closes this screen unless its
		// fully qualified class name is in ignoreClass; other event types are ignored.
		if (event.eventType.equals("finishAll")){
        	if(event.ignoreClass!=null){
        		if(Utils.contain(event.ignoreClass,this.getClass().getName())){
                    L.i("CloseEvent", "not finish:" + this.getClass().getName());
        			return;
        		}
        	}
            L.i("CloseEvent", "finish:" + this.getClass().getName());
        	finish();
        }
    }


    @Override
    public void showError(Throwable e) {
        Utils.showError(this, e);
    }

    public T getPresenter() {
        return mPresenter;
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

    @Override
    public void onLoadingBack() {
    }


    public void hideInputKeyboard() {

        View focusView = getCurrentFocus();
        // The window token comes from the focused view, so when nothing has focus, no call is
        // made.
        if (focusView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }

    }

    public Context getContext() {
        return this;
    }

    public static void logout(Context context) {


    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth set, AutoSize treats the screen width as 375 dp. On a screen 1080 px
        // wide, 1 dp therefore becomes 1080 / 375 = 2.88 px.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
