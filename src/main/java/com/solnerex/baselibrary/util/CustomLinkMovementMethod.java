/*
 * Gives TextViews link taps that can be told apart from plain taps. One shared instance maps each
 * down or up touch to a character offset, fires the ClickableSpan under it on up, and flags a
 * MyTextView when a link was hit. Touches that miss every link go to Touch.onTouchEvent for
 * scrolling.
 */
package com.solnerex.baselibrary.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/** Clicks ClickableSpans and tells a MyTextView when a link was hit, so other taps reach the parent. */
public class CustomLinkMovementMethod extends LinkMovementMethod {
    private static CustomLinkMovementMethod instance;

    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) instance = new CustomLinkMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            Layout layout = widget.getLayout();
            // Converts the touch into text coordinates by removing padding and adding scroll, then
            // finds the line and the offset nearest x. For example, y 40 with top padding 10 and
            // no scroll looks up the line at y 30.
            int line = layout.getLineForVertical((int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY());
            int off = layout.getOffsetForHorizontal(line, event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX());
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                    Selection.removeSelection(buffer);
                } else {
                    // On down the link text is selected as a pressed highlight, and the up branch
                    // clears it after the click.
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }
                // Set on both down and up whenever a link is under the touch; this method never
                // clears it.
                if (widget instanceof MyTextView) ((MyTextView) widget).linkHit = true;
                return true;
            }
            // A miss clears any highlight left from an earlier down on a link.
            Selection.removeSelection(buffer);
        }
        // Move, cancel and missed touches are handed on, so the text can still scroll.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
