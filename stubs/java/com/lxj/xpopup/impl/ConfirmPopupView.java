// Stand-in for XPopup (com.lxj.xpopup): not served by Maven Central; only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.solnerex.community.R;

/** Title, content, cancel and confirm; an input line when an input listener is given; or the views tv_title,
 *  tv_content, tv_cancel and tv_confirm of a bound layout. */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private final CharSequence title, content, cancelText, confirmText, inputContent, hint;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean hideCancel;
    private final OnInputConfirmListener inputListener;
    private EditText input;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean hideCancel, OnInputConfirmListener inputListener,
                            CharSequence inputContent, CharSequence hint) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.hideCancel = hideCancel;
        this.inputListener = inputListener;
        this.inputContent = inputContent;
        this.hint = hint;
    }

    @Override
    protected int getPopupWidth() {
        int w = super.getPopupWidth();
        return w > 0 ? w : (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected View createContent() {
        Context c = getContext();
        View root;
        TextView t, msg, cancel, ok;
        if (bindLayoutId != 0) {
            root = LayoutInflater.from(c).inflate(bindLayoutId, this, false);
            t = root.findViewById(R.id.tv_title);
            msg = root.findViewById(R.id.tv_content);
            cancel = root.findViewById(R.id.tv_cancel);
            ok = root.findViewById(R.id.tv_confirm);
        } else {
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(c);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            box.setPadding(pad, pad, pad, pad);
            box.addView(t = new TextView(c));
            box.addView(msg = new TextView(c));
            // XPopup uses a separate InputConfirmPopupView subclass for text input; this stub adds
            // an EditText to the same class only when an input listener is given, and only in the
            // built-in layout, not in a bound one.
            if (inputListener != null) {
                box.addView(input = new EditText(c));
                input.setText(inputContent);
                input.setHint(hint);
            }
            LinearLayout buttons = new LinearLayout(c);
            buttons.setGravity(Gravity.END);
            buttons.addView(cancel = new TextView(c));
            buttons.addView(ok = new TextView(c));
            cancel.setPadding(pad, pad, pad, 0);
            ok.setPadding(pad, pad, 0, 0);
            box.addView(buttons);
            root = box;
        }
        t.setText(title);
        t.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        msg.setText(content);
        msg.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        // The default button labels come from the app's own cancel and confirm strings rather than
        // from XPopup's built-in strings.
        cancel.setText(cancelText != null ? cancelText : c.getString(R.string.cancel));
        cancel.setVisibility(hideCancel ? GONE : VISIBLE);
        ok.setText(confirmText != null ? confirmText : c.getString(R.string.confirm));
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        ok.setOnClickListener(v -> {
            if (inputListener != null) inputListener.onConfirm(input.getText().toString());
            else if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        return root;
    }

    @Override
    protected void onShow() {
        if (input == null || !popupInfo.autoOpenSoftInput) return;
        input.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
    }
}
