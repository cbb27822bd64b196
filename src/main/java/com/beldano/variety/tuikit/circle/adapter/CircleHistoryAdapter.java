/*
 * Feeds a RecyclerView that shows one user's post history. Position 0 is a header with the user's
 * cover, avatar, name and, on the signed-in user's own page, a button for a new post; each later
 * position shows one CircleItem from datas, shifted by one. The owner sets the user id, the
 * optional user info and a CirclePresenter before rows are bound. The header asks the presenter
 * for user details while they are missing, and a row click asks it for the post detail. Rows group
 * posts by date by comparing each item's date with the item above it, and lay out up to four
 * images in fixed slot patterns.
 */
package com.beldano.variety.tuikit.circle.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualerel.app.common.entity.PhotoInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beldano.variety.R;
import com.beldano.variety.bean.PersonalInfoDto;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;
import com.beldano.variety.tuikit.circle.ui.DisColleagueSendActivity;
import com.beldano.variety.tuikit.circle.ui.DisWorkCircleHistoryActivity;
import com.beldano.variety.tuikit.circle.util.DateTimeUtils;
import com.beldano.variety.tuikit.circle.util.GlideCircleTransform;
import com.beldano.variety.tuikit.circle.util.StringUtils;
import com.beldano.variety.tuikit.circle.util.TamUtil;
import com.beldano.variety.tuikit.circle.view.DisMenuDialog;
import com.beldano.variety.tuikit.circle.viewHolder.HistoryCircleViewHolder;
import com.beldano.variety.tuikit.circle.viewHolder.HistoryImageViewHolder;
import com.beldano.variety.utils.ShareUtil;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CircleHistoryAdapter extends BaseRecycleViewAdapter<CircleItem, RecyclerView.ViewHolder> {


    /**
     * Number of extra rows ahead of the data. getItemCount adds it, and every data row is read at
     * position minus one, so adapter position 3 maps to datas index 2.
     */
    public static final int HEADVIEW_SIZE = 1;

    /**
     * View type returned only for position 0; every other position gets type 2, which
     * onCreateViewHolder handles in its else branch.
     */
    public static final int TYPE_HEAD = 0;

    /**
     * Id of the user whose history is shown. It is compared with the stored "user_id" to tell the
     * signed-in user's own page from another user's page. Header and row binding both call equals
     * on it, so it must be set through setUserId before the first bind.
     */
    private String messageId;
    private Activity activity;
    private CirclePresenter<CircleItem> presenter;
    public static final String FROM = "history";
    /**
     * Profile of the shown user. While it is null on another user's page, every header bind calls
     * presenter.getMessageUserDetail again. Once set, its name, avatar and cover extension feed
     * the header.
     */
    private PersonalInfoDto messageUserInfo;
    /**
     * Time in milliseconds of the last accepted row click. It is shared by all rows, so a tap on
     * one row also blocks taps on every other row for the delay window.
     */
    private long lastClickTime = 0;
    /**
     * Debounce window for row clicks, in milliseconds.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    public static String circleHistoryBgUrl;
    /**
     * Year of the most recently bound data row, as a string. Being static, it holds whichever row
     * was bound last, not necessarily the top row on screen.
     */
    public static String history_time_year;
    /**
     * Cover image URL for the header. Being static, a value set while one user's page is bound
     * stays for the next adapter instance until a header bind replaces it.
     */
    public static String circleBgUrl;


    /**
     * The activity serves as the Glide context, the dialog owner, the permission requester and the
     * starter of the text-posting screen.
     */
    public CircleHistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    public String getUserId() {
        return messageId;
    }

    public void setUserId(String messageId) {
        this.messageId = messageId;
    }

    public PersonalInfoDto getUserInfo() {
        return messageUserInfo;
    }

    public void setUserInfo(PersonalInfoDto messageUserInfo) {
        this.messageUserInfo = messageUserInfo;
    }

    /**
     * 设置presenter
     *
     * @param presenter 功能接口
     */
    public void setCirclePresenter(CirclePresenter presenter) {
        // Must be set before the header binds for another user and before any row is tapped, since
        // both paths call the presenter without a null check.
        this.presenter = presenter;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Every other position returns type 2 whatever the item
        // holds, so all post rows share one layout and one holder class.
        if (position == 0) return TYPE_HEAD;
        CircleItem itemModel = datas.get(position - 1);
            //图片分享
            return 2;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
       // The header type inflates the header layout. Any other type builds a
       // HistoryImageViewHolder, which onBindViewHolder later casts both to
       // HistoryCircleViewHolder and to HistoryImageViewHolder.
       if (viewType == TYPE_HEAD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_work_history_headview, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dis_history_work_clrcle_item, parent, false);
            viewHolder = new HistoryImageViewHolder(view);
        }
        return viewHolder;
    }


    /**
     * Looks up the header views once at creation, so binding only has to set their content.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView dis_history_user_name;

        public ImageView dis_history_head_user_face;

        public ImageView dis_history_head_view_iv;

        public RelativeLayout dis_history_today_post_rel;

        public ImageView dis_history_today_post_btn;



        public HeaderViewHolder(View itemView) {
            super(itemView);
            dis_history_user_name = itemView.findViewById(R.id.dis_history_user_name);
            dis_history_head_user_face = itemView.findViewById(R.id.dis_history_head_user_face);
            dis_history_head_view_iv = itemView.findViewById(R.id.dis_history_head_view_iv);
            dis_history_today_post_rel = itemView.findViewById(R.id.dis_history_today_post_rel);
            dis_history_today_post_btn = itemView.findViewById(R.id.dis_history_today_post_btn);
        }
    }

    /**
     * Opens the new-post menu with four choices, and each choice dismisses the dialog after
     * acting. Camera and album first check their runtime permission; when it is missing, they only
     * request it and open nothing on that tap.
     */
    private void initAddBtn() {
        final DisMenuDialog disMenuDialog = new DisMenuDialog(activity);
        disMenuDialog.show();

        //拍照
        disMenuDialog.dis_camera_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 comes back with the permission result to the activity's
                // onRequestPermissionsResult. When permission is already granted, the camera opens
                // and the list TamUtil returns is stored in a static field of
                // DisWorkCircleHistoryActivity.
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    DisWorkCircleHistoryActivity.cameraPicList = TamUtil.openCamera(activity);
                }
                disMenuDialog.dismiss();
            }
        });

        //相册
        disMenuDialog.dia_alum_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 3 marks the storage permission result in the activity's
                    // callback.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                } else {
                    // Both static path lists are replaced with new empty lists before the album
                    // opens, so picks from an earlier session do not carry over; TamUtil receives
                    // these same list objects.
                    DisWorkCircleHistoryActivity.photoImgPathList = new ArrayList<>();
                    DisWorkCircleHistoryActivity.cameraImgPathList = new ArrayList<>();
                    TamUtil.openSystemAlbum(activity,  DisWorkCircleHistoryActivity.cameraImgPathList, DisWorkCircleHistoryActivity.photoImgPathList);
                }
                disMenuDialog.dismiss();
            }
        });

        //发布文字
        disMenuDialog.dis_text_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text-only posts need no permission and open the sending screen directly.
                Intent intent = new Intent(activity, DisColleagueSendActivity.class);
                activity.startActivity(intent);
                disMenuDialog.dismiss();
            }
        });

        //取消
        disMenuDialog.cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disMenuDialog.dismiss();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 如果是列表头部参数处理逻辑
        if (getItemViewType(position) == TYPE_HEAD) {
            HeaderViewHolder mHeaderHolder = (HeaderViewHolder) holder;

            // On another user's page with no profile yet, the presenter is asked to load one.
            // Otherwise the cover URL starts from the stored "user_circle_bg", which the ext check
            // below can still replace.
            if(!messageId.equals(ShareUtil.getInstance().get("user_id")) && messageUserInfo == null){
                presenter.getMessageUserDetail(messageId);
            }else {
                circleBgUrl = ShareUtil.getInstance().get("user_circle_bg");
            }


            PersonalInfoDto infoDto = messageUserInfo;

            String messageUserName,messageUserFace;
           // The name falls back to the phone number when it is empty. With no profile, face and
           // name start as empty strings, so the checks further down show the default avatar and a
           // blank name.
           if(infoDto != null){
               messageUserFace = infoDto.getAvatar();
               messageUserName = infoDto.getName();
               if(TextUtils.isEmpty(messageUserName)){
                   messageUserName = infoDto.getPhone();
               }
           }else {
               messageUserFace = "";
               messageUserName = "";
           }

           // This runs after the branch above, so whenever the profile has an ext object, the
           // upload prefix plus post_bg wins over the stored cover.
           if(this.messageUserInfo != null && messageUserInfo.getExt() != null){
               circleBgUrl = "https://files.example/uploads/" +this.messageUserInfo.getExt().getPost_bg();
           }

           // On the own page, the stored avatar and name replace the profile values and the
           // today-post row is shown. On other pages that row is removed from the layout with
           // GONE.
           if(messageId.equals(ShareUtil.getInstance().get("user_id"))){
               messageUserFace = ShareUtil.getInstance().get("user_head");
               messageUserName = ShareUtil.getInstance().get("user_name");
               mHeaderHolder.dis_history_today_post_rel.setVisibility(View.VISIBLE);
           }else {
               mHeaderHolder.dis_history_today_post_rel.setVisibility(View.GONE);
           }


            // Glide shows dis_main_custom_cover when the cover fails, which includes a null
            // circleBgUrl while the profile request is still pending.
            Glide.with(activity)
                    .load(circleBgUrl)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.dis_main_custom_cover))
                    .into(mHeaderHolder.dis_history_head_view_iv);

            //用户头像
            if(StringUtils.isNotEmpty(messageUserFace)){
                // The avatar URL is the upload prefix plus the stored file name, cropped round by
                // GlideCircleTransform, with the default cover on error. An empty name skips the
                // request and sets the default image directly.
                Glide.with(activity)
                        .load("https://files.example/uploads/"+messageUserFace)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideCircleTransform())
                                .error(R.drawable.user_head_img_default_cover))
                        .into(mHeaderHolder.dis_history_head_user_face);
            }else {
                mHeaderHolder.dis_history_head_user_face.setImageResource(R.drawable.user_head_img_default_cover);
            }

            // Setting empty text explicitly clears a name left from an earlier bind of the same
            // holder.
            if(StringUtils.isNotBlank(messageUserName)){
                mHeaderHolder.dis_history_user_name.setText(messageUserName);
            }else {
                mHeaderHolder.dis_history_user_name.setText("");
            }

            //今日发布
            mHeaderHolder.dis_history_today_post_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every header bind sets a fresh listener; a tap opens the menu built by
                    // initAddBtn.
                    initAddBtn();
                }
            });
        } else {
            // 如果是列表参数处理逻辑
            int realPosition = position - 1;
            // Data rows are read at position minus one because of the header. The cast holds
            // because onCreateViewHolder builds every non-header row as a HistoryImageViewHolder.
            HistoryCircleViewHolder viewHolder = (HistoryCircleViewHolder) holder;
            final CircleItem circleItem = datas.get(realPosition);


            String content = circleItem.getContent();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


            // The post's created_at is split into year, month and day through DateTimeUtils. These
            // numbers drive the date labels below, and the year is also copied into the static
            // history_time_year.
            Date uploadDate = DateTimeUtils.parseDateTime(circleItem.getCreated_at());
            Integer historyYear = DateTimeUtils.getYear(uploadDate); //页面年份
            Integer historyMonth = DateTimeUtils.getMonth(uploadDate); //页面月份
            Integer historyDay = DateTimeUtils.getDay(uploadDate); //页面日期
            history_time_year = historyYear + "";
            LogUtil.d("时间", "historyYear" + historyYear + historyMonth + historyDay);

            //第一个
            if (realPosition == 0) {
                // 获取当前日期
                LocalDate currentDate = LocalDate.now();

                // 获取当前年份
                int currentYearInt = currentDate.getYear();
                // The top row has no row above it, so its labels are decided against today's date
                // from the device clock.
                int currentMonthInt = currentDate.getMonthValue();
                int currentDayInt = currentDate.getDayOfMonth();
                //判断年份
                if (!historyYear.equals(currentYearInt)) {
                    // A year other than the current one shows the year label, for example "2021年".
                    viewHolder.dis_history_40.setVisibility(View.VISIBLE);
                    viewHolder.history_year_text.setVisibility(View.VISIBLE);
                    viewHolder.history_year_text.setText(historyYear + "年");
                } else if (messageId.equals(ShareUtil.getInstance().get("user_id"))) {
                    viewHolder.dis_history_40.setVisibility(View.GONE);
                    viewHolder.history_year_text.setVisibility(View.GONE);
                }

                //判断日期
                if (TextUtils.equals(String.valueOf(currentMonthInt), String.valueOf(historyMonth)) && TextUtils.equals(String.valueOf(currentDayInt), String.valueOf(historyDay))) {
                    // Month and day are compared as strings; month 3 and day 7 become "3" and "7"
                    // on both sides. A match hides the year label set above. Both branches end
                    // with dis_history_40 hidden and the month and day labels shown.
                    viewHolder.dis_history_20.setVisibility(View.VISIBLE);
                    viewHolder.dis_history_40.setVisibility(View.GONE);
                    viewHolder.history_year_text.setVisibility(View.GONE);
                    viewHolder.history_month_text.setVisibility(View.VISIBLE);
                    viewHolder.history_day_text.setVisibility(View.VISIBLE);
                    viewHolder.history_month_text.setText(historyMonth + "月");
                    viewHolder.history_day_text.setText(historyDay + "日");
                } else {
                    viewHolder.dis_history_20.setVisibility(View.VISIBLE);
                    viewHolder.dis_history_40.setVisibility(View.GONE);
                    viewHolder.history_month_text.setVisibility(View.VISIBLE);
                    viewHolder.history_day_text.setVisibility(View.VISIBLE);
                    viewHolder.history_month_text.setText(historyMonth + "月");
                    viewHolder.history_day_text.setText(historyDay + "日");

                }
            }

            //如果之前有时间
            if (realPosition > 0) {
                //上一条的时间
                final CircleItem circleItemAbove = datas.get(realPosition - 1);
                // Later rows are compared with the row directly above, so the date grouping holds
                // only while datas keeps posts of the same day next to each other.
                Date uploadDateAbove = DateTimeUtils.parseDateTime(circleItemAbove.getCreated_at());
                Integer historyYearAbove = DateTimeUtils.getYear(uploadDateAbove); //页面年份
                Integer historyMonthAbove = DateTimeUtils.getMonth(uploadDateAbove); //页面月份
                Integer historyDayAbove = DateTimeUtils.getDay(uploadDateAbove); //页面日期
                LogUtil.d("时间", "historyTimeAbove" + historyYearAbove + historyMonthAbove + historyDayAbove);

                //判断年份
                if (!historyYear.equals(historyYearAbove)) {
                    // A year change shows the year label and hides dis_history_20. The date check
                    // below then shows dis_history_20 again if the day also differs, and hides
                    // dis_history_40 in both of its branches.
                    viewHolder.dis_history_40.setVisibility(View.VISIBLE);
                    viewHolder.dis_history_20.setVisibility(View.GONE);
                    viewHolder.history_year_text.setVisibility(View.VISIBLE);
                    viewHolder.history_year_text.setText(historyYear + "年");
                } else {
                    viewHolder.dis_history_40.setVisibility(View.GONE);
                    viewHolder.dis_history_20.setVisibility(View.GONE);
                    viewHolder.history_year_text.setVisibility(View.GONE);
                }

                //判断日期
                if (historyDay.equals(historyDayAbove) && historyMonth.equals(historyMonthAbove)) {
                    // On the same month and day as the row above, the date column becomes
                    // INVISIBLE rather than GONE, so it keeps its width and the content lines up
                    // under the first post of that day. For example, two posts on 5 March show "3月
                    // 5日" once and a blank column below it.
                    viewHolder.dis_history_20.setVisibility(View.INVISIBLE);
                    viewHolder.dis_history_40.setVisibility(View.GONE);
                    viewHolder.history_month_text.setVisibility(View.INVISIBLE);
                    viewHolder.history_day_text.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.dis_history_20.setVisibility(View.VISIBLE);
                    viewHolder.dis_history_40.setVisibility(View.GONE);
                    viewHolder.history_month_text.setVisibility(View.VISIBLE);
                    viewHolder.history_day_text.setVisibility(View.VISIBLE);
                    viewHolder.history_month_text.setText(historyMonth + "月");
                    viewHolder.history_day_text.setText(historyDay + "日");

                }
            }


            if (holder instanceof HistoryImageViewHolder) {


                // The image area is shown first and hidden again further down when the post has no
                // images.
                viewHolder.viewStub.setVisibility(View.VISIBLE);
                List<PhotoInfo> photos = new ArrayList<>();
                // Each stored image name gets the upload prefix. With at least one image, the text
                // moves into the card's caption view on a white background, and the plain-text
                // view is hidden.
                if (circleItem.getImgs() != null && !circleItem.getImgs().isEmpty()) {
                    for (int j = 0; j < circleItem.getImgs().size(); j++) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.url = "https://files.example/uploads/" + circleItem.getImgs().get(j);
                        photos.add(photoInfo);
                    }
                    HistoryImageViewHolder imageViewHolder = (HistoryImageViewHolder) viewHolder;

                    imageViewHolder.mDisHistoryItemContent.setText(content);
                    imageViewHolder.dis_history_work_content.setVisibility(View.GONE);
                    ((HistoryImageViewHolder) holder).mDisHistoryItemContent.setBackgroundColor(Color.WHITE);
                    imageViewHolder.mDisHistoryItemRl.setVisibility(View.VISIBLE);

                    int size = photos.size();
                    //一张图片
                    if (size == 1) {
                        imageViewHolder.mDisHistoryItemImg.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRlLeft.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRlRight.setVisibility(View.GONE);

                        Glide.with(activity)
                                .load(photos.get(0).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemImg);
                        imageViewHolder.mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                    } else if (size == 2) {//两张图片
                        imageViewHolder.mDisHistoryItemImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRlLeft.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftImg.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftTop.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemLeftBottom.setVisibility(View.GONE);

                        Glide.with(activity)
                                .load(photos.get(0).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemLeftImg);

                        imageViewHolder.mDisHistoryItemRlRight.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightImg.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightTop.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRightBottom.setVisibility(View.GONE);
                        Glide.with(activity)
                                .load(photos.get(1).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemRightImg);
                        imageViewHolder.mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                    } else if (size == 3) {//三张图片
                        // The left full-height slot takes the first image; the right side swaps
                        // its full slot for the top and bottom slots.
                        imageViewHolder.mDisHistoryItemImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRlLeft.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftImg.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftTop.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemLeftBottom.setVisibility(View.GONE);
                        Glide.with(activity)
                                .load(photos.get(0).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemLeftImg);


                        imageViewHolder.mDisHistoryItemRlRight.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRightTop.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightBottom.setVisibility(View.VISIBLE);

                        Glide.with(activity)
                                .load(photos.get(1).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemRightTop);


                        Glide.with(activity)
                                .load(photos.get(2).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemRightBottom);

                        imageViewHolder.mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                    } else if (size == 4) {//四张图片

                        // The left side also switches to its stacked slots, so images 0 and 1 go
                        // left and images 2 and 3 go right.
                        imageViewHolder.mDisHistoryItemImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRlLeft.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemLeftTop.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftBottom.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(photos.get(0).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemLeftTop);
                        Glide.with(activity)
                                .load(photos.get(1).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemLeftBottom);

                        imageViewHolder.mDisHistoryItemRlRight.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRightTop.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightBottom.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(photos.get(2).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemRightTop);
                        Glide.with(activity)
                                .load(photos.get(3).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemRightBottom);

                        imageViewHolder.mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                    } else {
                        // 多于四张只显示前四张
                        imageViewHolder.mDisHistoryItemImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRlLeft.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemLeftTop.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemLeftBottom.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(photos.get(0).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemLeftTop);
                        Glide.with(activity)
                                .load(photos.get(1).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemLeftBottom);

                        imageViewHolder.mDisHistoryItemRlRight.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightImg.setVisibility(View.GONE);
                        imageViewHolder.mDisHistoryItemRightTop.setVisibility(View.VISIBLE);
                        imageViewHolder.mDisHistoryItemRightBottom.setVisibility(View.VISIBLE);
                        Glide.with(activity)
                                .load(photos.get(2).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemRightTop);
                        Glide.with(activity)
                                .load(photos.get(3).url)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(imageViewHolder.mDisHistoryItemRightBottom);

                        imageViewHolder.mDisHistoryItemVideoPlayIcon.setVisibility(View.GONE);
                    }
                } else {
                    // 没有图片时只显示文字
                    viewHolder.viewStub.setVisibility(View.GONE);
                    HistoryImageViewHolder holder1 = (HistoryImageViewHolder) viewHolder;
                    holder1.dis_history_work_content.setVisibility(View.VISIBLE);
                    holder1.dis_history_work_content.setText(content);
                }
            }


            ((HistoryImageViewHolder) viewHolder).dis_history_item_lv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounce example: after a click accepted at 10 000 ms, a tap at 11 500 is
                    // dropped (1 500 < 2 000), while one at 12 100 passes and becomes the new
                    // reference. An accepted tap passes the post id, the activity and FROM to the
                    // presenter.
                    long curClickTime = System.currentTimeMillis();
                    if ((curClickTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
                        return;
                    }
                    lastClickTime = curClickTime;
                    presenter.getColleagueDetail(circleItem.getId(), activity, FROM);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Null data gives zero rows, so even the header is not shown. An empty list gives one row,
        // the header alone.
        if (datas == null) {
            return 0;
        }
        return datas.size() + HEADVIEW_SIZE;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only defers to the base class; no row state changes on attach.
        super.onViewAttachedToWindow(holder);
    }


}
