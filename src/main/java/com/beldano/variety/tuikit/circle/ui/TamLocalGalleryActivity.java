package com.beldano.variety.tuikit.circle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.common.utils.ToastUtil;
import com.beldano.variety.tuikit.circle.adapter.CommonLocalGalleryAdapter;
import com.beldano.variety.tuikit.circle.base.BaseAppCompatActivity;
import com.beldano.variety.tuikit.circle.bean.ImageAlbum;
import com.beldano.variety.tuikit.circle.util.ImageAlbumUtil;
import com.beldano.variety.tuikit.circle.util.ListUtil;
import com.beldano.variety.tuikit.circle.view.TbcTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片从本地相册加载
 */
public class TamLocalGalleryActivity extends BaseAppCompatActivity {
    /**
     * Paths of camera images currently selected. initGridView replaces this list with the intent
     * extra, or with a new empty list.
     */
    ArrayList<String> cameraImgPathList = new ArrayList<String>();
    /**
     * Snapshot of the camera paths passed in. On reselect it decides whether an image goes back
     * into cameraImgPathList rather than photoImgPathList.
     */
    ArrayList<String> cameraImgPathListTag = new ArrayList<String>();
    ArrayList<String> photoImgPathList = new ArrayList<String>();
    /**
     * Image path to selected flag. LinkedHashMap keeps gallery order and collapses a path that
     * appears more than once into one entry.
     */
    Map<String, Boolean> map = new LinkedHashMap<String, Boolean>();
    /**
     * Number of picks across both path lists. It is shown in the counter view and capped at 9 by
     * the tap handler.
     */
    int selectedCount = 0;
    private Context mContext = this;
    private String mPageName = this.getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_local_gallery);
        initComponents();
    }

    private void initComponents() {
        initPreviewBtn();
        initGridView();
        initConfirmBtn();
        returnBtn();
        initCancelBtn();
    }

    private void initPreviewBtn() {
        TextView previewBtn = (TextView) this.findViewById(R.id.loadpic_preview_btn);
        previewBtn.setVisibility(View.VISIBLE);
        previewBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TamLocalGalleryActivity.this,
                        CommonShowImageActivity.class);
                //Intent图片显示需要URL路径
                //URL路径数据准备
                ArrayList<String> urlDatas = new ArrayList<String>();
                if(selectedCount == 0){
                    ToastUtil.showToast("没有可预览的图片");
                    return ;
                }
                // Gallery picks are listed before camera picks, so preview order follows that
                // grouping rather than the order in the grid.
                if(!ListUtil.isEmptyList(photoImgPathList)){
                    for(int i=0;i<photoImgPathList.size();i++){
                        urlDatas.add("file://" + photoImgPathList.get(i));
                    }
                }
                if(!ListUtil.isEmptyList(cameraImgPathList)){
                    for(int i=0;i<cameraImgPathList.size();i++){
                        urlDatas.add("file://" + cameraImgPathList.get(i));
                    }
                }
                intent.putStringArrayListExtra("url",urlDatas);
                startActivity(intent);
            }
        });
    }

    private void initCancelBtn() {
        TextView cancelBtn = (TextView) findViewById(R.id.right_btn);
        cancelBtn.setVisibility(View.GONE);
    }

    private void returnBtn() {
        this.initFinishBtn(R.id.return_btn);
    }

    private void initConfirmBtn() {
        TbcTextView confirmBtn = (TbcTextView) this.findViewById(R.id.loadpic_confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (selectedCount > 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("photo_img_path_list", photoImgPathList);
                    intent.putStringArrayListExtra("camera_img_path_list", cameraImgPathList);
                    // Both lists go back under the same keys this activity reads on start, so the
                    // caller can pass them in again to resume a selection.
                    setResult(200, intent);
                    finish();
                } else {
                    ToastUtil.showToast("亲，至少的选择一张图片吧");
                }
            }
        });
    }

    private void initGridView() {
        final TextView selectedPicCountTv = (TextView) findViewById(R.id.loadpic_selected_pic_count);
        List<ImageAlbum> alData = ImageAlbumUtil.getAlbumList(this);
        Intent intent = getIntent();
        // getStringArrayListExtra returns null when an extra is absent. The checks below replace a
        // null or empty list with a fresh one, so later add and remove calls always have a list to
        // work on.
        photoImgPathList = intent.getStringArrayListExtra("photo_img_path_list");
        cameraImgPathList = intent.getStringArrayListExtra("camera_img_path_list");
        if (ListUtil.isEmptyList(photoImgPathList)) {
            photoImgPathList = new ArrayList<String>();
        }
        if (ListUtil.isEmptyList(cameraImgPathList)) {
            cameraImgPathList = new ArrayList<String>();
        }
        // Initial count comes from the incoming lists alone. Example: 2 gallery paths and 1 camera
        // path give 3, leaving room for 6 more taps.
        selectedCount = photoImgPathList.size() + cameraImgPathList.size();
        selectedPicCountTv.setText("" + selectedCount);
        if (null != alData) {
            for (int i = 0; i < alData.size(); i++) {
                ImageAlbum s = alData.get(i);
                map.put(s.getImagePath(), s.isSelected());
            }
        }
        for (int i = 0; i < photoImgPathList.size(); i++) {
            String s = photoImgPathList.get(i);
            // An incoming gallery path already in the map is marked selected. A path the gallery
            // query did not return is added unselected.
            if (map.containsKey(s)) {
                map.put(s, true);
            } else {
                map.put(s, false);
            }
        }
        // This loop runs after the gallery loop, so a path found in both incoming lists ends up
        // selected.
        for (int i = 0; i < cameraImgPathList.size(); i++) {
            String s = cameraImgPathList.get(i);
            // 相机拍照出来的图片一定是选中的
            map.put(s, true);
        }
        cameraImgPathListTag.clear();
        cameraImgPathListTag.addAll(cameraImgPathList);
        final List<ImageAlbum> data = new ArrayList<ImageAlbum>();
        Iterator<Map.Entry<String, Boolean>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Boolean> entry = (Map.Entry<String, Boolean>) iter.next();
            ImageAlbum mobItem = new ImageAlbum();
            mobItem.setImagePath(entry.getKey());
            mobItem.setSelected(entry.getValue());
            // Inserting each selected item at index 0 puts all selected items ahead of the others,
            // in reverse of their map order.
            if (mobItem.isSelected()) {
                data.add(0, mobItem);
            } else {
                data.add(mobItem);
            }
        }

        final GridView gridView = (GridView) this.findViewById(R.id.load_all_pic);
        gridView.setAdapter(new CommonLocalGalleryAdapter(data, TamLocalGalleryActivity.this));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageAlbum mob = data.get(position);
                if (mob.isSelected()) {
                    if (selectedCount > 0) {
                        selectedCount--;
                        mob.setSelected(false);
                        // The path is removed from both lists, whichever of them holds it.
                        photoImgPathList.remove(mob.getImagePath());
                        cameraImgPathList.remove(mob.getImagePath());
                        int visibleFirstPosi = gridView.getFirstVisiblePosition();
                        // getChildAt takes an index among the views currently on screen, so the
                        // adapter position is shifted by the first visible position. A tapped item
                        // is on screen, so the index is in range.
                        ImageView tmpImg = (ImageView) gridView.getChildAt(position - visibleFirstPosi).findViewById(R.id.comm_album_item_select_logo);
                        tmpImg.setImageResource(R.drawable.pic_isselected_not);
                    }
                } else {
                    // The cap of 9 is checked before the item is marked, so a tenth pick only
                    // shows the toast and changes nothing.
                    if (selectedCount < 9) {
                        mob.setSelected(true);
                        selectedCount++;
                        String imgPath = mob.getImagePath();
                        // Paths that arrived as camera images return to cameraImgPathList; every
                        // other path goes to photoImgPathList.
                        if (cameraImgPathListTag.contains(imgPath)) {
                            cameraImgPathList.add(imgPath);
                        } else {
                            photoImgPathList.add(imgPath);
                        }
                        int visibleFirstPosi = gridView.getFirstVisiblePosition();
                        ImageView tmpImg = (ImageView) gridView.getChildAt(position - visibleFirstPosi).findViewById(R.id.comm_album_item_select_logo);
                        tmpImg.setImageResource(R.drawable.pic_isselected);
                    } else {
                        ToastUtil.showToast("最多只能上传9张图片");
                    }
                }
                selectedPicCountTv.setText("" + selectedCount);
            }
        });
    }
}
