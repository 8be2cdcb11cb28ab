package app.extension.config

import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView

/** The rows come in one after another, sliding up and fading in. */
fun RecyclerView.animByVertical() {
    val animation = AnimationSet(true).apply {
        addAnimation(TranslateAnimation(0f, 0f, resources.displayMetrics.density * 40, 0f))
        addAnimation(AlphaAnimation(0f, 1f))
        duration = 300
        interpolator = DecelerateInterpolator()
    }
    layoutAnimation = LayoutAnimationController(animation, 0.1f)
}
