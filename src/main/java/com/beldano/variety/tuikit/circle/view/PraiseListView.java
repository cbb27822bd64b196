/*
 * A text view that shows a heart followed by the likers' names separated by commas. Each name is a
 * ClickableSpan in the styled color without underline that reports its index in the list. The
 * LinkMovementMethod set in the constructor is what makes those spans respond to taps.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.bean.CircleItem;

import java.util.List;

/**
 * The names of those who liked a post, after a heart; each name can be tapped.
 */
public class PraiseListView extends AppCompatTextView {
    private int itemColor;
    private OnItemClickListener onItemClickListener;

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the PraiseListView styleable gives the name color, with a color resource as
        // the default. recycle runs in finally even if reading fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            itemColor = a.getColor(0, getResources().getColor(R.color.praise_item_default));
        } finally {
            a.recycle();
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<CircleItem.CommentBean> datas) {
        // The heart and a space always come first, so a null or empty list shows the heart alone.
        SpannableStringBuilder builder = new SpannableStringBuilder("\u2661 ");
        for (int i = 0; datas != null && i < datas.size(); i++) {
            CircleItem.CommentBean like = datas.get(i);
            // A missing user or user data gives an empty name. Its span then covers no characters
            // and cannot be tapped, but later indexes still match the list.
            String name = like.getUser() != null && like.getUser().getData() != null ? like.getUser().getData().getName() : "";
            if (i > 0) {
                builder.append(", ");
            }
            // With names A and B, the text is "♡ A, B" and the spans cover offsets 2–3 and 5–6.
            int start = builder.length();
            builder.append(name == null ? "" : name);
            final int position = i;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Setting these here replaces the default link color and underline that
                    // ClickableSpan would draw.
                    ds.setColor(itemColor);
                    ds.setUnderlineText(false);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
