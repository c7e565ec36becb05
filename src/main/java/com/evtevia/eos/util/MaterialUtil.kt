/*
 * Wraps Android view animation calls into one-call helpers: color fades on a view's background,
 * shared-element activity launches, circular reveals that show or hide a view from a chosen point,
 * and forced ripple feedback. Each reveal helper computes a center and radius from the view's size
 * or layout bounds and builds the animator through ViewAnimationUtils. It then attaches the
 * listener if one is given, applies a duration only when it isn't the -1 default, and starts the
 * animator. The selectable-background helpers resolve the theme's selectableItemBackground
 * attribute to a resource id, then to a drawable, and can layer a selected-state color over it.
 */
package com.evtevia.eos.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.evtevia.eos.R

import kotlin.math.hypot

object MaterialUtil {
    /**
     * Presses the view with the ripple hotspot at its center and releases it after a delay.
     *
     * @param view  the view with ripple to be played
     */
    fun forceRippleAnimationLeftTopStart(view: View) {
        // The hotspot is in view-local coordinates, so half the width and height is the center; a
        // 200x80 view presses at (100, 40). A view without a background throws here.
        view.background.setHotspot((view.width / 2).toFloat(), (view.height / 2).toFloat())
        view.isPressed = true
        // The release is posted to the view's own queue, so the pressed state holds for 1500 ms
        // before the ripple fades.
        view.postDelayed(Runnable { view.isPressed = false }, 1500)
    }

    fun backgroundColorFadeIn(
        target: View,
        startHexColor: Int,
        endHexColor: Int,
        duration: Int
    ) {
        // The property name makes the animator call setBackgroundColor on every frame, and
        // ArgbEvaluator blends alpha, red, green and blue separately, so both colors must be
        // packed ARGB ints, not resource ids.
        val backgroundColorAnimator = ObjectAnimator.ofObject(
            target,
            "backgroundColor",
            ArgbEvaluator(),
            startHexColor,
            endHexColor
        )
        backgroundColorAnimator.duration = duration.toLong()
        backgroundColorAnimator.start()
    }

    fun backgroundColorFadeInByResId(
        context: Context?,
        target: View,
        startColorResId: Int,
        endColorResId: Int,
        duration: Int
    ) {
        // Both resource ids are resolved to ARGB ints before animating; a null context throws at
        // the first getColor.
        val backgroundColorAnimator = ObjectAnimator.ofObject(
            target,
            "backgroundColor",
            ArgbEvaluator(),
            ContextCompat.getColor(context!!, startColorResId),
            ContextCompat.getColor(context, endColorResId)
        )
        backgroundColorAnimator.duration = duration.toLong()
        backgroundColorAnimator.start()
    }

    fun pairActToActTransition(activity: Activity, intent: Intent, view: View, transitionName: String) {
        // The started activity must give its matching view the same transitionName for the two
        // views to be paired.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, transitionName)
        activity.startActivity(intent, options.toBundle())
    }

    @JvmOverloads
    fun showRevealCenter(view: View, animatorListenerAdapter: AnimatorListenerAdapter? = null, duration: Long = -1) {
        val cx: Int = view.width / 2
        val cy: Int = view.height / 2
        // The radius is the diagonal of a square whose side is the width; a width of 300 gives
        // about 424.
        val finalRadius: Float = hypot(view.width.toDouble(), view.width.toDouble()).toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0.0f, finalRadius)
        // The view is made visible before start so the first frames draw the growing circle.
        view.visibility = View.VISIBLE
        if (animatorListenerAdapter != null) {
            anim.addListener(animatorListenerAdapter)
        }
        // -1 is the sentinel that keeps the animator's default duration.
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    fun showRevealFromRightCenter(view: View, animatorListenerAdapter: AnimatorListenerAdapter? = null, duration: Long = -1) {
        // The center comes from view.right and half of view.bottom; right 400 and bottom 800 give
        // (400, 400), and the radius is the larger of width and height.
        val cx: Int = view.right
        val cy: Int = view.bottom / 2
        val initialRadius: Float = 0.0f
        val finalRadius: Float = Math.max(view.width, view.height).toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, finalRadius)
        view.visibility = View.VISIBLE
        if (animatorListenerAdapter != null) {
            anim.addListener(animatorListenerAdapter)
        }
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    fun showRevealFromLeftTop(view: View, animatorListenerAdapter: AnimatorListenerAdapter? = null, duration: Long = -1) {
        // The center sits 30 px right of left and 60 px below top; left 0 and top 0 give (30, 60).
        val cx: Int = view.left + 30
        val cy: Int = view.top + 60
        val initialRadius: Float = 0.0f
        val finalRadius: Float = Math.max(view.width, view.height).toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, finalRadius)
        view.visibility = View.VISIBLE
        if (animatorListenerAdapter != null) {
            anim.addListener(animatorListenerAdapter)
        }
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    fun showRevealFromRightBottom(view: View, animatorListenerAdapter: AnimatorListenerAdapter? = null, duration: Long = -1) {
        // The center sits 30 px left of right and 60 px above bottom; right 400 and bottom 800
        // give (370, 740).
        val cx: Int = view.right - 30
        val cy: Int = view.bottom - 60
        val initialRadius: Float = 0.0f
        val finalRadius: Float = Math.max(view.width, view.height).toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, finalRadius)
        view.visibility = View.VISIBLE
        if (animatorListenerAdapter != null) {
            anim.addListener(animatorListenerAdapter)
        }
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    @JvmOverloads
    fun hideRevealCenter(view: View, animatorListenerAdapter: AnimatorListenerAdapter, duration: Long = -1) {
        val cx: Int = view.width / 2
        val cy: Int = view.height / 2
        // The starting radius is half the diagonal, the distance from the center to a corner; a
        // 200x100 view gives cx 100, cy 50 and about 111.8, so the circle first covers the whole
        // view before shrinking to 0.
        val initialRadius: Float = hypot(cx.toDouble(), cy.toDouble()).toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0f)
        // The listener is mandatory here, and this method never changes visibility itself.
        anim.addListener(animatorListenerAdapter)
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    fun hideRevealRightBottom(view: View, animatorListenerAdapter: AnimatorListenerAdapter? = null, rightMargin: Int = 30, bottomMargin: Int = 60, duration: Long = -1) {
        // The margins default to 30 px from the right edge and 60 px from the bottom edge, and the
        // circle starts at the view's width.
        val cx: Int = view.right - rightMargin
        val cy: Int = view.bottom - bottomMargin
        val initialRadius: Float = view.width.toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0f)
        if (animatorListenerAdapter != null) {
            anim.addListener(animatorListenerAdapter)
        }
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    fun hideRevealRightCenter(view: View, animatorListenerAdapter: AnimatorListenerAdapter? = null, rightMargin: Int = 30, duration: Long = -1) {
        val cx: Int = view.right - rightMargin
        // The vertical center is half of view.bottom, so the circle closes toward the right edge
        // at mid-height.
        val cy: Int = view.bottom/2
        val initialRadius: Float = view.width.toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0f)
        if (animatorListenerAdapter != null) {
            anim.addListener(animatorListenerAdapter)
        }
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    fun hideRevealLeftBottom(view: View, animatorListenerAdapter: AnimatorListenerAdapter, leftMargin: Int = 30, bottomMargin: Int = 60, duration: Long = -1) {
        // The margins default to 30 px from the left edge and 60 px from the bottom edge; the
        // listener is required here.
        val cx: Int = view.left + leftMargin
        val cy: Int = view.bottom - bottomMargin
        val initialRadius: Float = view.width.toFloat()
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, initialRadius, 0f)
        anim.addListener(animatorListenerAdapter)
        if (duration != -1L) {
            anim.duration = duration
        }
        anim.start()
    }

    fun forceRipple(view: View, x: Int, y: Int) {
        val d = view.background
        // setHotspot needs API 21; below that, the press happens without a positioned hotspot.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) d.setHotspot(x.toFloat(), y.toFloat())
        // Setting pressed and then unpressed gives the background one press-and-release cycle at
        // (x, y).
        view.isPressed = true
        view.isPressed = false
    }

    fun forceRippleAnimation(view: View) {
        val context = view.context
        val s = getSelectableBackground(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pressed plus enabled starts the ripple; s!! throws if the theme attribute resolves
            // to no drawable.
            s!!.state = intArrayOf(
                android.R.attr.state_pressed,
                android.R.attr.state_enabled
            )
            // Handler() binds to the calling thread's looper, so a thread with a looper must call
            // this; the state is cleared after 2000 ms.
            Handler().postDelayed(Runnable {
                s.state = IntArray(0)
            }, 2000)
        }
    }

    fun getSelectableBackgroundRes(ctx: Context): Int {
        val outValue = TypedValue()
        // resolveRefs set to true follows attribute references down to a final resource id.
        ctx.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
        return outValue.resourceId
    }

    fun getSelectableBackground(ctx: Context): Drawable? {
        return ContextCompat.getDrawable(ctx, getSelectableBackgroundRes(ctx))
    }

    fun getSelectableBackground(
        ctx: Context,
        selected_color: Int,
        animate: Boolean
    ): StateListDrawable {
        // Selected views show the plain color, and every other state falls back to the theme's
        // selectable background.
        val res = StateListDrawable()

        //add the color selection
        val colorDrawable = ColorDrawable(selected_color)
        // Order matters: StateListDrawable uses the first state set that matches, and the empty
        // set matches everything, so the selected color must come before the fallback.
        res.addState(
            intArrayOf(
                android.R.attr.state_selected
            ), colorDrawable
        )

        //add the default selectableBackground
        res.addState(IntArray(0), getSelectableBackground(ctx))

        //enable the default animation
        if (animate) {
            // config_shortAnimTime is the platform's short animation length in milliseconds, used
            // for both the fade in and the fade out between states.
            val duration = ctx.resources.getInteger(android.R.integer.config_shortAnimTime)
            res.setEnterFadeDuration(duration)
            res.setExitFadeDuration(duration)
        }
        return res
    }

}
