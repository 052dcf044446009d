/*
 * Shows a popup at the bottom of the screen with a wheel of strings, and reports the chosen string
 * and its index. The constructor inflates the layout, wires the confirm and cancel buttons, and
 * loads the list into the wheel. show() dims the host activity's window to half opacity, then
 * opens the popup. The dismiss callback restores full opacity, however the popup closes.
 */
package com.solnerex.baselibrary.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.solnerex.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker implements PopupWindow.OnDismissListener {
    private Activity mContext;
    private PopupWindow mPickerWindow;
    private List<String> mList;
    private View mParent;
    private WheelRecyclerView mHeightWheel;
    private OnTextSelectListener mOnTextSelectListener;

    public SinglePicker(final Activity context, View parent, ArrayList<String> find) {
        this.mContext = context;
        this.mParent = parent;
        this.mList = find;
        View selectView = LayoutInflater.from(context).inflate(R.layout.single_picker, null);
        mHeightWheel = selectView.findViewById(R.id.wheel_height);
        selectView.findViewById(R.id.tvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTextSelectListener != null) {
                    // The wheel's selected index both picks the string from mList and is passed on
                    // as the position. With no listener set, confirm does nothing and the popup
                    // stays open.
                    mOnTextSelectListener.onTextSelect(mList.get(mHeightWheel.getSelected()),mHeightWheel.getSelected());
                    mPickerWindow.dismiss();
                }
            }
        });
        selectView.findViewById(R.id.tvExit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel loads the same list into the wheel again before closing, and reports
                // nothing.
                mHeightWheel.setData(mList);
                mPickerWindow.dismiss();
            }
        });
        mPickerWindow = new PopupWindow(selectView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPickerWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPickerWindow.setFocusable(true);
        mPickerWindow.setAnimationStyle(R.style.CityPickerAnim);
        // Routing every dismissal through onDismiss undoes the dimming that show() applied.
        mPickerWindow.setOnDismissListener(this);
        mHeightWheel.setData(mList);
    }

    /**
     * Changes the alpha of the whole activity window, for example 0.5 while open and 1 after
     * closing. FLAG_DIM_BEHIND is added on each call and never cleared here.
     */
    private void backgroundAlpha(float v) {
        Window window = mContext.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = v;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    public SinglePicker setOnTextSelectListener(OnTextSelectListener onTextSelectListener) {
        mOnTextSelectListener = onTextSelectListener;
        return this;
    }

    public void show() {
        backgroundAlpha(0.5f);
        mPickerWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    public interface OnTextSelectListener {
        /**
         * position is the index of h in the list given to the constructor.
         */
        void onTextSelect(String h,int position);
    }
}
