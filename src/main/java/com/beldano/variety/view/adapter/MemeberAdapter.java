/*
 * Binds each MyChildEntity into member_manager_item_layout: avatar, name, phone, creation date, a
 * two-coloured income line and a badge chosen by level. Tapping the row opens MemberDetailActivity
 * with the item attached. As an IDataAdapter it takes pages of results from outside. A refresh
 * replaces the list and any other page is appended. After either, the optional OnnotifyListener is
 * called.
 */
package com.beldano.variety.view.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shizhefei.mvc.IDataAdapter;
import com.beldano.variety.R;
import com.beldano.variety.bean.MyChildEntity;
import com.beldano.variety.common.utils.GlideUtils;
import com.beldano.variety.view.activity.MemberDetailActivity;

import java.util.List;

public class MemeberAdapter extends BaseQuickAdapter<MyChildEntity, BaseViewHolder> implements IDataAdapter<List<MyChildEntity>> {

    public void setOnnotifyListener(OnnotifyListener onnotifyListener) {
        this.onnotifyListener = onnotifyListener;
    }

    /**
     * Optional callback that stays null until setOnnotifyListener is called; notifyDataChanged
     * checks for null before using it.
     */
    private OnnotifyListener onnotifyListener;

    public MemeberAdapter() {
        super(R.layout.member_manager_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyChildEntity item) {

        GlideUtils.getInstances().loadAdvertImage(item.getAvatar(), (ImageView) helper.getView(R.id.yaoqinrenivAvatar));
        helper.setText(R.id.nameInvit, item.getName());
        helper.setText(R.id.registerCode, "邀请码:" + item.getPhone());
        helper.setText(R.id.registerTime, "注册日期:" + item.getCreated_at());
        // A null total clears the text instead of leaving it alone, because a recycled row would
        // otherwise still show the previous member's income.
        if (item.getAll_income() != null) {
            // The label and the amount are built as separate spans so each gets its own colour.
            // For example, an all_income of 12.5 gives the label followed by "¥12.5", with only
            // the amount part in #FF0000.
            SpannableString s = new SpannableString("今日收益:");
            SpannableString d = new SpannableString("¥" + item.getAll_income());
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#313131")), 0, s.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            d.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 0, d.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(s);
            builder.append(d);
            helper.setText(R.id.erren, builder);
        } else {
            helper.setText(R.id.erren, "");
        }
        TextView tvTeacher = helper.getView(R.id.superTeacher);
        // Levels 0, 1 and 2 each set their own badge text, background drawable and text colour
        // together.
        if (item.getLevel() == 0) {
            tvTeacher.setText("注册会员");
            tvTeacher.setBackground(mContext.getResources().getDrawable(R.drawable.super_member_bg));
            tvTeacher.setTextColor(Color.parseColor("#ff008ed5"));
        } else if (item.getLevel() == 1) {
            tvTeacher.setText("掌柜");
            tvTeacher.setBackground(mContext.getResources().getDrawable(R.drawable.super_zhanggui_bg));
            tvTeacher.setTextColor(Color.parseColor("#F19149"));
        } else if (item.getLevel() == 2) {
            tvTeacher.setText("导师");
            tvTeacher.setBackground(mContext.getResources().getDrawable(R.drawable.teacher_member_bg));
            tvTeacher.setTextColor(Color.parseColor("#ffff391c"));
        }
        // The listener is set again on every bind so the lambda captures the item now shown in
        // this recycled view. The item travels as a Serializable under the key "MyChildEntity".
        helper.getView(R.id.rootLayout).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MyChildEntity", item);
            Intent intent = new Intent(mContext, MemberDetailActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }

    /**
     * When isRefresh is true, setNewData replaces the whole list, so an empty page leaves the
     * adapter empty. Otherwise addData appends the page after the rows already shown.
     */
    @Override
    public void notifyDataChanged(List<MyChildEntity> data, boolean isRefresh) {
        if (isRefresh) {
            setNewData(data);
        } else {
            addData(data);
        }
        if (onnotifyListener != null) {
            onnotifyListener.notifyListener();
        }
    }

    @Override
    public boolean isEmpty() {
        // Answers from the adapter's current list, so it becomes true after a refresh that brought
        // no rows.
        return getData().isEmpty();
    }

    public interface OnnotifyListener {
        void notifyListener();
    }

}
