/*
 * Splits a spacing given in dp between neighbours in a horizontal list. The constructor converts
 * it to pixels once, and getItemOffsets gives each inner side half of it while the first item's
 * left and the last item's right get none. Two neighbours are therefore separated by about the
 * full spacing.
 */
package cn.qualerel.app.ui.activity.shop;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    //传入父布局的dp值
    public HorizontalItemDecoration(int space, Context context) {
        this.space = dip2px(space, context);
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Needs an adapter attached; the count decides which item is last.
        int itemCount = parent.getAdapter().getItemCount();
        //判断是否为第一个数据
        if (position == 0) {
            //第一个数据就左边不加，右边加父布局指定的dp值的一半
            outRect.left = 0;
            // With 10dp at density 3, space is 30px and each half is 15px, so two neighbours end
            // up 30px apart; for an odd value like 31, integer division gives 15 on each side.
            outRect.right = space / 2;
            //判断是否是最后一个数据
        } else if (position == itemCount - 1) {
            //最后一个数据，左边加父布局的dp值的一半，右边不加
            outRect.left = space / 2;
            outRect.right = 0;
        } else {
            //其余情况都左右加父布局dp值的一半
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
    /**
     * 根据手机的屏幕密度把 dp 转成为 px
     */
    public int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
        // gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
