/*
 * Base class for screens that show a toolbar above their own layout. setContentView hands the
 * layout to ToolBarHelper, shows the combined view the helper returns, and installs the helper's
 * toolbar as the support action bar. It then routes navigation and menu-text clicks to
 * onNavigationViewClick and onActionMenuViewClick, which subclasses override. The optional menu
 * icon is held in ToolBarHelper and copied into the options menu through onCreateOptionsMenu and
 * onPrepareOptionsMenu. Every toolbar method here needs setContentView(int) to have run first,
 * because toolBarHelper stays null until then.
 */
package cn.qualerel.app.ui.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cn.qualerel.app.common.utils.Utils;
import cn.qualerel.app.ui.presenter.BasePresenter;
import cn.qualerel.app.ui.widget.ToolBarHelper;

import com.app.smgdiancan.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class AppBarActivity<T extends BasePresenter> extends BaseActivity<T> {

    private ToolBarHelper toolBarHelper;
    /**
     * These listeners are public and only forward to the overridable hooks. Overriding a hook
     * therefore changes the toolbar and any other view that uses the same listener.
     */
    public View.OnClickListener onNavigationClickListener = v -> onNavigationViewClick();
    public View.OnClickListener onMenuClickListener = v -> onActionMenuViewClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this int overload is overridden, so a screen gets a toolbar only when it passes a
        // layout resource id.
        toolBarHelper = new ToolBarHelper(this, layoutResID);
        super.setContentView(toolBarHelper.getContentView());
        setSupportActionBar(toolBarHelper.getToolBar());

        // This back arrow is the default; setNavigationIcon or setNavigationText can replace it
        // later.
        toolBarHelper.setNavigationIcon(R.drawable.back);
        initToolBarEvent();
    }


    @Override
    protected void setTranslucentStatus() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary2) //改变状态栏的颜色
                .init();
    }


    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The null check covers calls made before setContentView, when the helper does not exist
        // yet; the activity's own title is still set.
        if (toolBarHelper != null)
            toolBarHelper.setTitle(title);
    }

    @Override
    public void setTitle(int resId) {
        super.setTitle(resId);
        if (toolBarHelper != null) {
            toolBarHelper.setTitle(resId);
        }
    }

    private void initToolBarEvent() {
        toolBarHelper.setNavigationOnClickListener(onNavigationClickListener);
        toolBarHelper.setNavigationTextClickListener(onNavigationClickListener);
        toolBarHelper.setOnMenuTextClickListener(onMenuClickListener);
    }

    protected void hideNavigationIcon() {
        toolBarHelper.hideNavigationIcon();
    }

    public void hideToolbar() {
        getSupportActionBar().hide();
        toolBarHelper.hideToolBar();
    }

    /**
     * 设置MenuIcon是否可见
     *
     * @param isVisible MenuIcon是否可见
     */
    protected void setMenuIconVisible(boolean isVisible) {
        toolBarHelper.setMenuIconVisible(isVisible);
        // Invalidating the menu makes the framework call onPrepareOptionsMenu again, and that call
        // applies the new visibility to the item.
        supportInvalidateOptionsMenu();
    }

    protected void setMenuText(int resId) {
        toolBarHelper.setMenuTextVisibility(View.VISIBLE);
        toolBarHelper.setMenuText(resId);
    }

    protected void setMenuText(String text) {
        toolBarHelper.setMenuTextVisibility(View.VISIBLE);
        toolBarHelper.setMenuText(text);
    }

    protected void setMenuTextVisibility(int visibility) {
        toolBarHelper.setMenuTextVisibility(visibility);
    }

    protected void setMenuIcon(int resId) {
        toolBarHelper.setMenuIcon(resId);
    }

    protected void setNavigationIcon(int resId) {
        // The icon and the text are alternatives: showing an icon hides the text, and
        // setNavigationText clears the icon.
        toolBarHelper.setNavigationTextVisibility(View.GONE);
        toolBarHelper.setNavigationIcon(resId);
    }

    public void setNavigationText(String text) {
        toolBarHelper.setNavigationTextVisibility(View.VISIBLE);
        toolBarHelper.setNavigationText(text);
        toolBarHelper.setNavigationIcon(null);
    }

    protected void onNavigationViewClick(){
        back();
    }

    protected void back(){
        try {
            // Exceptions from onBackPressed are logged and swallowed, so a tap on the navigation
            // view cannot crash the screen.
            onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onActionMenuViewClick(){

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added only when the helper holds a menu icon; the prepare and select
        // handlers check the same condition before using it.
        if (toolBarHelper.hasMenuIcon()) {
            menu.add(Menu.NONE, R.id.menu, Menu.NONE, null)
                    .setEnabled(true)
                    .setIcon(toolBarHelper.getMenuIcon())
                    .setActionView(null)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        Utils.ignoreMenuLongClick(this, R.id.menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (toolBarHelper.hasMenuIcon()) {
            MenuItem menuItem = menu.findItem(R.id.menu);
            menuItem.setVisible(toolBarHelper.isMenuIconVisible());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (toolBarHelper.hasMenuIcon() && item.getItemId() == R.id.menu) {
            // Taps on the menu icon arrive here, while taps on the menu text go through
            // onMenuClickListener. super still runs afterwards, so default handling continues.
            onActionMenuViewClick();
        }

        return super.onOptionsItemSelected(item);
    }


   protected  void setMenuTextColor(int menuId){
       toolBarHelper.setMenuTextColor(menuId);
   }

    /***
     *
     * 说明: 获取toolbar
     *
     ***/
    public Toolbar getToolbar() {
        return toolBarHelper.getToolBar();
    }

    public void setStyleDark(){
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.bg_dark) //改变状态栏的颜色
                .init();
        // The status bar switches to light icons over bg_dark, and the helper restyles the toolbar
        // to match.
        toolBarHelper.setStyleDark();
    }

    public void setStylePrimary(){
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.color_00AFFF) //改变状态栏的颜色
                .init();
        toolBarHelper.setStylePrimary();
    }
}
