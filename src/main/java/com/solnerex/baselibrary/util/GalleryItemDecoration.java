/*
 * Adds page spacing to each item of a horizontal gallery-style RecyclerView. On its first offset
 * query it computes a left-page visible width from the screen width and a 110 dp centre page,
 * keeping it in a field. It then gives every item a 30 px side margin and a 10 px top and bottom
 * margin through its layout params, not through the offset rectangle. getScreenWidth reads the
 * default display's width in pixels.
 */
package com.solnerex.baselibrary.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:
 * 画廊式 RecyclerView 的 ItemDecoration，为每个子 view 设置左右页间距。
 */
public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 横向：左右间距，左边页的展示可见宽度
     */
    private int mLeftPageVisibleWidth;
    /**
     * Used directly as a pixel margin by setMargins below.
     */
    private int mPageMargin = 30;

    /**
     *
     * @param outRect 子视图的偏移矩形
     * @param view 要设置偏移的子视图
     * @param parent 添加ItemDecoration的RecyclerView
     * @param state 当前的RecyclerView状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero means not yet computed, so the value is worked out once and reused; a result of
        // zero would be recomputed on each call.
        if (mLeftPageVisibleWidth == 0) {
            /**
             * 横向：左边页的展示可见宽度等于屏幕宽度减去中间页宽度（110dp）后除以2
             */
            mLeftPageVisibleWidth = DpPxUtils.px2dp(view.getContext(), getScreenWidth(view.getContext()) - DpPxUtils.dp2px(view.getContext(), 110f))/2;
        }
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        if (position == 0) {
            dpToPx(mLeftPageVisibleWidth);
        } else {
            dpToPx(mPageMargin);
        }
        dpToPx(mPageMargin);
        /**
         * 横向：设置左右页间距
         */
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Values are raw pixels and are the same for every position, so the first and last items
        // get the same 30 px sides as the rest.
        params.setMargins(mPageMargin, 10, mPageMargin, 10);
        view.setLayoutParams(params);
        // The base implementation sets outRect to all zeros, so the visible spacing comes only
        // from the margins set above.
        super.getItemOffsets(outRect, view, parent, state);
    }

    private int dpToPx(int dp) {
        // Uses the system density rather than the view's context; for example, 30 dp at density
        // 2.75 gives 82.5 + 0.5 = 83 px after truncation.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取屏幕宽度
     * @param context 上下文
     * @return int屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Display.getWidth is deprecated and reports the default display's width in pixels.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth;
        //noinspection deprecation
        screenWidth = wm.getDefaultDisplay().getWidth();
        return screenWidth;
    }
}
