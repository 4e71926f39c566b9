/*
 * Acts as a view factory: given a Context, it sets up the stored LottieAnimationView and returns
 * rootView, not the animation view itself. The failure listener receives onFailure, the context
 * and state.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState

import com.airbnb.lottie.LottieAnimationView

import app.browser.WebScreenState

class LottieSetup(val animationView: LottieAnimationView, val rootView: View, val state: WebScreenState, val onFailure: MutableState<Boolean>, val onUpdate: MutableState<Float>) : (Any?) -> Any? {
    override fun invoke(contextArg: Any?): Any? {
        val context = contextArg as Context
        val animationView = this.animationView
        animationView.setAnimation(2131755009)
        animationView.setFailureListener(SplashErrorCallback(onFailure, context, state))
        // Every animator update copies the view's current progress into onUpdate; each invoke adds
        // another listener rather than replacing one.
        animationView.addAnimatorUpdateListener { onUpdate.value = animationView.progress }
        return rootView
    }
}
