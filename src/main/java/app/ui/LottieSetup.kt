package app.ui

import android.content.Context
import android.view.View

import com.airbnb.lottie.LottieAnimationView

import app.browser.WebScreenState

/**
 * Builds the animation view from a Context. It wires the failure and per-frame update listeners,
 * then returns rootView rather than animationView.
 */
class LottieSetup(val animationView: LottieAnimationView, val rootView: View, val state: WebScreenState, val onFailure: O.Y_2, val onUpdate: O.Y_2) : M4.k_2<Any?, Any?> {
    override fun invoke(contextArg: Any?): Any? {
        val context = contextArg as Context
        val animationView = this.animationView
        animationView.setAnimation(2131755009)
        animationView.setFailureListener(AnimationFailureHandler(onFailure, context, state))
        // Each animation frame triggers onUpdate through the animator's update listener.
        animationView.r.l.addUpdateListener(B2.w_2(2, onUpdate))
        return rootView
    }
}
