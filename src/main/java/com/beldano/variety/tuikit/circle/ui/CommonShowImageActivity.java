/*
 * Pages full screen through a list of image URLs passed in the Intent, showing a "current of
 * total" label. In delete mode, each page's tap calls isShowWindow, which toggles a top popup with
 * a return button and a delete button. Deleting removes every copy of the current URL from the
 * list and refreshes the adapter; leaving through the return button, the back key or an emptied
 * list hands the remaining paths back with setResult before finishing.
 */
package com.beldano.variety.tuikit.circle.ui;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.adapter.CommonShowImageAdapter;
import com.beldano.variety.tuikit.circle.util.StatusBarUtil;
import com.beldano.variety.tuikit.circle.util.StringUtils;

import java.util.ArrayList;

public class CommonShowImageActivity extends AppCompatActivity implements CommonShowBigImageAppFragment.DeleteImageListener{

  private boolean mAllowSaveToLocal;
  private ViewPager viewPager;
  private CommonShowImageAdapter adapter;
  private int mPosition;
  /**
   * Passed to the adapter only when it is built in initComponents, so later calls to setClickClose
   * do not reach the existing adapter.
   */
  private boolean mIsClickClose = true;
  private ArrayList<String> imgUrlList;
  private boolean isDeleteImage;
  private boolean mShowIndex = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen window flags are set before init() calls setContentView.
        setStatusBar();
        init();
    }

    protected void setStatusBar(){
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
    }

    private void init(){
        setContentView(R.layout.common_show_image);
        // initData must run first because initComponents reads imgUrlList, mPosition and the flags
        // it fills.
        initData();
        initComponents();
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults when an extra is missing: saving allowed, delete mode off, start at page 0,
        // label shown; "url" carries the list of image strings.
        mAllowSaveToLocal = intent.getBooleanExtra("save_img", true);
        isDeleteImage = intent.getBooleanExtra("delete_image", false);
        mPosition = intent.getIntExtra("position", 0);
        imgUrlList = intent.getStringArrayListExtra("url");
        mShowIndex = intent.getBooleanExtra("show_index", true);
    }

    private void initComponents(){
      viewPager = (ViewPager) findViewById(R.id.comm_bigpic_viewpager);
      adapter = new CommonShowImageAdapter(this, isClickClose(), mAllowSaveToLocal);
      viewPager.setAdapter(adapter);
        adapter.updateData(imgUrlList);
        viewPager.setCurrentItem(mPosition);
        // The popup is built here, before any page tap can ask for it through isShowWindow.
        initDeleteImageWindow();
        frameLayout = (FrameLayout) findViewById(R.id.tam_fr);
        final TextView indicatorTextView = (TextView) findViewById(R.id.comm_bigpic_indicator);
        final int adapterCount = viewPager.getAdapter().getCount();
        if (null != imgUrlList && imgUrlList.size() != 0) {
          // The label is 1-based: starting at position 2 of 5 images gives the format arguments 3
          // and 5; an empty or missing list shows 0 instead.
          indicatorTextView
              .setText(getString(R.string.viewpager_indicator, mPosition + 1, adapterCount));
        }else {
          indicatorTextView
              .setText(getString(R.string.viewpager_indicator, 0, adapterCount));
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrollStateChanged(int arg0) {
          }

          @Override
          public void onPageScrolled(int arg0, float arg1, int arg2) {
          }

          @Override
          public void onPageSelected(int pageIndex) {
            indicatorTextView.setText(getString(R.string.viewpager_indicator,
                pageIndex + 1, adapterCount));
          }
        });
        indicatorTextView.setVisibility(mShowIndex == true ? View.VISIBLE : View.GONE);
    }

    public boolean isClickClose() {
        return mIsClickClose;
    }

    public void setClickClose(boolean mIsClickClose) {
        this.mIsClickClose = mIsClickClose;
    }

    @Override
    public void isShowWindow() {
        showDeleteImagePopwindow(frameLayout);
    }

    private void showDeleteImagePopwindow(View view) {
        // Toggles the popup: a tap while it is showing hides it.
        if(!popupWindow.isShowing()){
            // The top of the window's content view is the y offset, so the bar appears where the
            // content starts.
            int visibleHeightTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            popupWindow.showAtLocation(frameLayout, Gravity.TOP, 0,visibleHeightTop);
        }else{
            dismissPopWindow();
        }
    }

    private void dismissPopWindow(){
        if(null !=popupWindow)
            popupWindow.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // In delete mode, back also returns the remaining list as the result;
                // super.onKeyDown still runs afterwards.
                if (isDeleteImage) {
                    dismissPopWindow();
                    skipPage();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initDeleteImageWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.delete_image_title, null);
        popupWindow = createPopWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, R.style.TopAnimation);
        ImageView returnBtn = (ImageView) view.findViewById(R.id.return_btn);
        ImageView rightBtn = (ImageView) view.findViewById(R.id.right_btn);
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipPage();
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry equal to the current URL is removed, and i-- revisits the index the
                // next entry shifted into; for example, [a, b, a] with a current becomes [b].
                String removeStr = imgUrlList.get(viewPager.getCurrentItem());
                if (StringUtils.isEmpty(removeStr)) {
                    return;
                }
                for(int i =0;i<imgUrlList.size();i++){
                    String str = imgUrlList.get(i);
                    if(str.equals(removeStr)){
                        imgUrlList.remove(i);
                        i--;
                    }
                }
                // When no images remain, the screen closes and returns the empty result.
                if(imgUrlList.size()<=0){
                    skipPage();
                }else{
                    adapter.updateData(imgUrlList);
                }
            }
        });
    }

    public PopupWindow createPopWindow(View view, int width, int height, int resStyleId) {
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(resStyleId);
        popupWindow.update();
        popupWindow.setTouchable(true);
        // A non-focusable popup leaves key events with the activity, so onKeyDown still sees the
        // back key while the bar is showing.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new poponDismissListener());
        return popupWindow;
    }

    private PopupWindow popupWindow;


    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            dismissPopWindow();
        }
    }

    private void skipPage(){
        ArrayList<String> imgUrlTemp = new ArrayList<String>();
        for(int i = 0;i<imgUrlList.size();i++){
            String imgUrl = imgUrlList.get(i);
            imgUrl = imgUrl.substring(7,imgUrl.length());
            imgUrlTemp.add(imgUrl);
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("grid_img_path_list",imgUrlTemp);
        // The caller receives result code 0x10 (16) with the trimmed paths under
        // "grid_img_path_list".
        setResult(0x10,intent);
        finish();
    }

    /**
     * Set in initComponents and used as the anchor view for showing the delete popup.
     */
    FrameLayout frameLayout;
}
