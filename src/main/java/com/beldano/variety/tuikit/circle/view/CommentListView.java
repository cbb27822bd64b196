/*
 * Renders a moment's comments as one text row per entry inside a vertical LinearLayout, rebuilding
 * every child view whenever data changes. setDatas flattens each comment into display rows: a
 * plain comment gives one row, and a reply gives its own row plus a type-2 row for the comment it
 * answers. notifyDataSetChanged then inflates one styled TextView per row. Item clicks report the
 * flattened row position, which getPositionItem resolves against the same row list.
 */
package com.beldano.variety.tuikit.circle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldano.variety.R;
import com.beldano.variety.base.BaseApplication;
import com.beldano.variety.common.utils.LogUtil;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈评论
 */
public class CommentListView extends LinearLayout {

	/**
	 * Flattened display rows, so positions here can differ from positions in the comment list
	 * passed to setDatas.
	 */
	private List<CircleItem.CommentDetailBean> mDatas = new ArrayList<>();

	private LayoutInflater inflater;
	private int itemColor;
	private int itemSelectorColor;
	private OnItemClickListener onItemClickListener;

	/**
	 * This constructor skips initAttrs, so itemSelectorColor stays 0.
	 */
	public CommentListView(Context context) {
		super(context);
	}

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	public CommentListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(attrs);
	}

	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public CircleItem.CommentDetailBean getPositionItem(int position) {
		return mDatas.get(position);
	}

	public void setDatas(List<CircleItem.CommentBean> datas) {

		if(datas == null) {
			datas = new ArrayList<>();
		}
		//全量清空数据源
		mDatas.clear();

		if(datas.size() > 0) {

			for(CircleItem.CommentBean commentBean : datas) {

				//1.先增加主评论
				CircleItem.CommentDetailBean commentOnWord = new CircleItem.CommentDetailBean();
				// The row type is copied from the comment in both branches; the extra reply row
				// below is forced to type 2.
				commentOnWord.setType(commentBean.getType());

				if(commentBean.getRecover() == null) {
					commentOnWord.setName(commentBean.getUser() != null && commentBean.getUser().getData() != null ?
							commentBean.getUser().getData().getName() : null);
					commentOnWord.setUserID(commentBean.getUser_id());
					commentOnWord.setMsgID(commentBean.getId());
					commentOnWord.setMsg(commentBean.getMsg());
					commentOnWord.setRecover_name(null);
					mDatas.add(commentOnWord);
					//2.再增加回复评论
				} else {
					CircleItem.CommentDetailBean commentOnWordPlus =
							new CircleItem.CommentDetailBean();
					commentOnWord.setName(commentBean.getUser() != null &&
							commentBean.getUser().getData() != null ?
							commentBean.getUser().getData().getName() : null);
					commentOnWord.setMsg(commentBean.getMsg());
					commentOnWord.setUserID(commentBean.getUser_id());
					commentOnWord.setMsgID(commentBean.getId());
					// For a reply, the main row stores the answered comment author's name as its
					// recover name, or "" when any link in that chain is null.
					commentOnWord.setRecover_name(commentBean.getRecover() != null &&
							commentBean.getRecover().getData() != null &&
							commentBean.getRecover().getData().getUser() != null &&
							commentBean.getRecover().getData().getUser().getData() != null ?
							commentBean.getRecover().getData().getUser().getData().getName() : "");

					//回复对象的评论
					commentOnWordPlus.setType(2);
					//回复对象的评论名
					commentOnWordPlus.setName(commentBean.getRecover().getData() != null &&
							commentBean.getRecover().getData().getUser() != null &&
							commentBean.getRecover().getData().getUser().getData() != null ?
							commentBean.getRecover().getData().getUser().getData().getName() : null);
					commentOnWordPlus.setUserID(commentBean.getRecover().getData() != null &&
							commentBean.getRecover().getData().getUser() != null &&
							commentBean.getRecover().getData().getUser().getData() != null ?
							commentBean.getRecover().getData().getUser().getData().getId() : null);
					commentOnWordPlus.setRecover_name(commentBean.getUser() != null && commentBean.getUser().getData() != null ?
							commentBean.getUser().getData().getName() : null);
					// When the answered comment's data or message is null, this row gets an empty
					// id and an empty message.
					commentOnWordPlus.setMsgID(commentBean.getRecover().getData() != null &&
							commentBean.getRecover().getData().getMsg() != null ?
							commentBean.getRecover().getData().getId() : "");
					commentOnWordPlus.setMsg(commentBean.getRecover().getData() != null &&
							commentBean.getRecover().getData().getMsg() != null ?
							commentBean.getRecover().getData().getMsg() : "");
					//先添加主贴
					mDatas.add(commentOnWord);
					//再添加附加贴
					mDatas.add(commentOnWordPlus);
				}
				LogUtil.d("数据LoggingInterceptor", JSON.toJSONString(mDatas));
			}
		}

		notifyDataSetChanged();
	}

	private void initAttrs(AttributeSet attrs) {
		// Colors are read from the PraiseListView styleable by index, falling back to the default
		// color resources when unset.
		TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
		try {
			//0: 条目颜色, 1: 条目选中颜色
			itemColor = a.getColor(0, getResources().getColor(R.color.praise_item_default));
			itemSelectorColor = a.getColor(1, getResources().getColor(R.color.praise_item_selector_default));
		} finally {
			a.recycle();
		}
	}

	public void notifyDataSetChanged() {
		// Every child is dropped and recreated, so each update costs one inflate per row with no
		// view reuse.
		removeAllViews();
		if(mDatas != null && mDatas.size() != 0) {
			LayoutParams vlp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			for(int i = 0; i < mDatas.size(); i++) {
				View view = getView(i);
				if(null == view) {
					throw new NullPointerException("listview item layout is null, please check getView()...");
				}
				addView(view, i, vlp);
			}
		}
	}

	private View getView(final int position) {
		if(inflater == null) {
			inflater = LayoutInflater.from(getContext());
		}

		View view = inflater.inflate(R.layout.dis_comment_textview, null, false);
		TextView tv = (TextView) view.findViewById(R.id.commentTv);
		// Both color arguments are itemSelectorColor.
		final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
		CircleItem.CommentDetailBean itemBean = mDatas.get(position);

		String name = itemBean.getName() + ": ";
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(setClickableSpan(name));
		//若为回复对象的评论,则显示 name 回复 recoverName
		if(itemBean.getType() == 2) {
			String RecoverName = itemBean.getRecover_name() != null ? itemBean.getRecover_name() : "";
			builder.append(" 回复 ");
			builder.append(setClickableSpan(RecoverName));
			builder.append(": ");
		}
		builder.append(UrlUtils.formatUrlString(itemBean.getMsg()));
		tv.setText(builder);
		tv.setMovementMethod(circleMovementMethod);

		tv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The item callback fires only when the movement method reports the touch should
				// pass to the TextView, and then with the flattened row position.
				if(circleMovementMethod.isPassToTv()) {
					if(onItemClickListener != null) {
						onItemClickListener.onItemClick(position);
					}
				}
			}
		});
		return view;
	}

	//**********************************编辑字体范围修饰*********************************/
	//名字
	private SpannableString setClickableSpan(String name) {
		// Despite the name, only a foreground color and bold style are applied over the whole
		// string; no click span is attached.
		SpannableString nameStr = new SpannableString(name);
		//ForegroundColorSpan 为文字前景色,  BackgroundColorSpan 为文字背景色
		nameStr.setSpan(
				new ForegroundColorSpan(
						BaseApplication.getContext().getResources().
								getColor(R.color.color_225A86)),
				0,
				nameStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		//加粗
		nameStr.setSpan(
				new StyleSpan(android.graphics.Typeface.BOLD),
				0,
				nameStr.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return nameStr;
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}
}
