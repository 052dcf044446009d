// Local copy of AndroidViewAnimations' API (YoYo, Techniques, BaseViewAnimator) in the project package;
// hands on to com.daimajia.androidanimations:library:2.4, plus the app's own Zoom and ZoomStreth effects.
package com.solnerex.animationslibrary

import android.animation.ObjectAnimator
import android.view.View
import com.daimajia.androidanimations.library.Techniques as Stock
import com.daimajia.androidanimations.library.YoYo as StockYoYo

/**
 * Alias for the library's animator base class, so this package's code can extend it and pass it
 * around without importing the library; Scale below subclasses it.
 */
typealias BaseViewAnimator = com.daimajia.androidanimations.library.BaseViewAnimator

object YoYo {
    /**
     * Builds a fresh animator through the constant's factory on each call, so two composers never
     * share one animator's state.
     */
    fun with(technique: Techniques): StockYoYo.AnimationComposer = StockYoYo.with(technique.getAnimator())

    fun with(animator: BaseViewAnimator): StockYoYo.AnimationComposer = StockYoYo.with(animator)
}

/**
 * Each constant holds a factory rather than an animator. The stock entries delegate to the library
 * technique of the same name, and getAnimator returns a new instance on every call.
 */
enum class Techniques(private val create: () -> BaseViewAnimator) {
    FadeIn(Stock.FadeIn::getAnimator),
    FadeOut(Stock.FadeOut::getAnimator),
    FadeOutUp(Stock.FadeOutUp::getAnimator),
    Shake(Stock.Shake::getAnimator),
    Swing(Stock.Swing::getAnimator),
    ZoomIn(Stock.ZoomIn::getAnimator),

    /** Shrinks the view to 80 % around the composer's pivot (training paused). */
    Zoom({ Scale(1f, 0.8f) }),

    /** Stretches a Zoom-ed view back to full size. */
    ZoomStreth({ Scale(0.8f, 1f) });

    fun getAnimator(): BaseViewAnimator = create()
}

/**
 * Animates scaleX and scaleY from `from` to `to`. Zoom passes 1 to 0.8 and ZoomStreth passes 0.8
 * to 1, so running one after the other leaves the view at its original size.
 */
private class Scale(private val from: Float, private val to: Float) : BaseViewAnimator() {
    override fun prepare(target: View) {
        // playTogether starts both axes at once, so the view scales evenly instead of one axis
        // after the other.
        animatorAgent.playTogether(
            ObjectAnimator.ofFloat(target, "scaleX", from, to),
            ObjectAnimator.ofFloat(target, "scaleY", from, to)
        )
    }
}
