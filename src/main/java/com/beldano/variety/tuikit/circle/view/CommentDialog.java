/*
 * Shows a full-width dialog pinned to the bottom of the screen with delete and cancel actions for
 * one comment. The constructor stores the presenter, the comment, the circle message id and its
 * list position; onCreate sets the layout, then the window size and animation, then the buttons.
 * Delete forwards the stored position, the comment's message id and the circle message id to the
 * presenter's deleteComment and then dismisses; cancel only dismisses.
 */
package com.beldano.variety.tuikit.circle.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beldano.variety.R;
import com.beldano.variety.tuikit.circle.bean.CircleItem;
import com.beldano.variety.tuikit.circle.presenter.CirclePresenter;

/**
 * 评论
 */
public class CommentDialog extends Dialog implements View.OnClickListener{

	private Context mContext;
	private CirclePresenter mPresenter;
	private CircleItem.CommentDetailBean mCommentItem;
	private int mCirclePosition;
	/**
	 * Id of the circle message the comment belongs to, passed as the third argument of
	 * deleteComment.
	 */
	private String messageID;

	public CommentDialog(Context context, CirclePresenter presenter,
						 CircleItem.CommentDetailBean commentItem,
						 String id,
						 int circlePosition) {
		super(context, com.beldano.variety.R.style.comment_dialog);
		mContext = context;
		messageID = id;
		mPresenter = presenter;
		mCommentItem = commentItem;
		mCirclePosition = circlePosition;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.beldano.variety.R.layout.dialog_comment);
		initWindowParams();
		initView();
	}

	private void initWindowParams() {
		Window window = getWindow();
		Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams wlp = window.getAttributes();
		// The width is taken from the default display, so the dialog spans the full screen width.
		wlp.width = d.getWidth();
		window.setGravity(Gravity.BOTTOM);
		//设置dialog的宽为屏幕的宽
		window.setAttributes(wlp);
		window.setWindowAnimations(com.beldano.variety.R.style.app_menu_bottom_enter_anim);
	}

	private void initView() {
		TextView deleteTv = (TextView) this.findViewById(com.beldano.variety.R.id.deleteTv);
		TextView cancel = (TextView) this.findViewById(com.beldano.variety.R.id.cancel);

		// With no comment there is nothing to delete, so only cancel is shown.
		if(mCommentItem != null) {
			deleteTv.setVisibility(View.VISIBLE);
			cancel.setVisibility(View.VISIBLE);

		} else {
			deleteTv.setVisibility(View.GONE);
			cancel.setVisibility(View.VISIBLE);
		}

		deleteTv.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			//删除评论
			case com.beldano.variety.R.id.deleteTv:
				// The dialog dismisses even when the delete call is skipped for a missing
				// presenter or comment.
				if(mPresenter != null && mCommentItem != null) {
					mPresenter.deleteComment(mCirclePosition,
							mCommentItem.getMsgID(),
							messageID);
				}
				dismiss();
				break;

			//取消
			case com.beldano.variety.R.id.cancel:
				dismiss();
				break;

			default:
				break;
		}
	}
}
