/*
 * Gives RecyclerView rows accordion behaviour. The open row's adapter position is kept in one
 * static field shared by every list. KeepOneHolder.bind restores the open row's panel on rebind,
 * and toggle opens or closes a row, fading out the previously open one if its holder is on screen.
 * Row holders implement Expandable to expose the panel view and any extra animation. Call init
 * before showing a list, so that no position left over from another list stays open.
 */
package com.solnerex.baselibrary.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** Accordion rows: at most one position is open at a time. */
public class ExpandableViewHoldersUtil {
    private static final ExpandableViewHoldersUtil INSTANCE = new ExpandableViewHoldersUtil();
    /**
     * Static, so it is shared by every list that uses this class; -1 means no row is open.
     */
    private static int opened = -1;
    private final KeepOneHolder keepOneHolder = new KeepOneHolder();

    public static ExpandableViewHoldersUtil getInstance() {
        return INSTANCE;
    }

    public static boolean isExpaned(int position) {
        return position == opened;
    }

    public KeepOneHolder getKeepOneHolder() {
        return keepOneHolder;
    }

    /** Starts with every row closed. */
    public void init() {
        opened = -1;
    }

    public void rotateExpandIcon(ImageView icon, float from, float to) {
        // Rotates from the given angle over 200 ms; for example, 0 to 180 turns an arrow upside
        // down.
        ObjectAnimator.ofFloat(icon, View.ROTATION, from, to).setDuration(200).start();
    }

    public interface Expandable {
        View getExpandView();

        void doCustomAnim(boolean isOpen);
    }

    public static class KeepOneHolder {
        public <VH extends RecyclerView.ViewHolder & Expandable> void bind(VH holder, int position) {
            View v = holder.getExpandView();
            // Cancels any running fade first, so a recycled view doesn't finish an animation begun
            // for another position.
            v.animate().cancel();
            if (position == opened) {
                v.setVisibility(View.VISIBLE);
                v.setAlpha(1f);
            }
        }

        /** Opens the holder's row (closing the open one) or closes it; onOpen runs when it opens. */
        public <VH extends RecyclerView.ViewHolder & Expandable> void toggle(VH holder, Runnable onOpen) {
            // NO_POSITION means the holder is being removed or its position is waiting on a layout
            // pass, so the tap is ignored.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Tapping the open row closes it and leaves no row open.
            if (position == opened) {
                opened = -1;
                animate(holder, false);
                return;
            }
            int previous = opened;
            opened = position;
            View parent = (View) holder.itemView.getParent();
            // If the previously open row is off screen, no holder is found and no animation runs;
            // only opened changes.
            if (previous != -1 && parent instanceof RecyclerView) {
                RecyclerView.ViewHolder old = ((RecyclerView) parent).findViewHolderForAdapterPosition(previous);
                if (old instanceof Expandable) animate((RecyclerView.ViewHolder & Expandable) old, false);
            }
            animate(holder, true);
            // Runs only when a row opens, after both animations have started.
            if (onOpen != null) onOpen.run();
        }

        private static <VH extends RecyclerView.ViewHolder & Expandable> void animate(VH holder, boolean open) {
            View v = holder.getExpandView();
            // Cancels first so a fade already running doesn't continue against the new one. When
            // opening, visibility is set after the cancel and the close listener is cleared, so
            // the panel ends visible.
            v.animate().cancel();
            if (open) {
                v.setVisibility(View.VISIBLE);
                v.animate().alpha(1f).setDuration(200).setListener(null);
            } else {
                // The panel keeps its layout space while it fades, and becomes GONE only when the
                // 200 ms fade ends.
                v.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator a) {
                        v.setVisibility(View.GONE);
                    }
                });
            }
            // Called for both directions, so the holder can run a matching extra animation such as
            // rotateExpandIcon.
            holder.doCustomAnim(open);
        }
    }
}
