/*
 * Stacks two full-size zoomable image layers, an image layer under a drawing layer, and sends
 * every touch event to both layers' PhotoViewAttacher objects so they pan and zoom together. Each
 * constructor runs initView, which fills the nullable layer and attacher fields that
 * dispatchTouchEvent relies on. A nested scale listener keeps a clamped scale in mScaleFactor and
 * applies it to the drawing layer.
 */
package com.evtevia.eos.playground.draw

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.evtevia.eos.R
import com.evtevia.eos.playground.draw.core.DrawViewOperation
import com.evtevia.eos.playground.draw.impl.DrawLayer
import com.evtevia.eos.playground.draw.impl.ImageLayer
import com.evtevia.eos.playground.draw.model.Stroke

class DrawView : RelativeLayout, DrawViewOperation {

    /**
     * These fields stay null only until a constructor has run initView; the code after that uses
     * them with !! and assumes they are set.
     */
    var drawLayer: DrawLayer? = null
    var drawLayerAttacher: PhotoViewAttacher? = null
    var imageLayer: ImageLayer? = null
    var imageLayerAttacher: PhotoViewAttacher? = null
    private lateinit var progressBar : ProgressBar
    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {

        imageLayer = ImageLayer(context)
        imageLayer!!.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageLayer!!.setImageResource(R.drawable.ic_refresh_black_24dp)
        imageLayer!!.setZoomable(true)
        // The attacher is kept so that dispatchTouchEvent can pass touch events to it directly.
        imageLayerAttacher = imageLayer!!.getAttacher()

        drawLayer = DrawLayer(context)
        drawLayer!!.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        drawLayer!!.setImageResource(R.drawable.ic_settings_applications_24px)
        drawLayer!!.setZoomable(true)
        drawLayerAttacher = drawLayer!!.getAttacher()
        // Adding imageLayer first puts drawLayer above it in drawing order, and both fill the
        // parent, so they overlap exactly.
        addView(imageLayer)
        addView(drawLayer)

    }

    override fun delete(stroke: Long) {}
    override fun delete(stroke: Stroke) {}
    override fun saveStroke() {}
    override fun from(strokes: List<Stroke>, imagePath: String) {}
    override fun from(strokes: List<Stroke>, resId: Int) {}

    /**
     * This is the running scale: each gesture step multiplies it, and it is kept between minScale
     * and maxScale.
     */
    private var mScaleFactor = 1.0f

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        var INSENSITIVITY = 0
            private set

        var insensitivityCnt = 0
        val minScale = 1.0f
        val maxScale = 3.0f
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // For example, a current factor of 2.5 with a step of 1.4 gives 3.5, which the next
            // line clamps to 3.0.
            mScaleFactor *= detector.scaleFactor

            // Don't let the object get too small or too large.
            mScaleFactor = Math.max(minScale, Math.min(mScaleFactor, maxScale))
            val previousSpan = detector.previousSpan
            val currentSpan = detector.currentSpan
            val spanChanged = if (previousSpan < currentSpan) -1 else if (previousSpan == currentSpan) 0 else 1
            // INSENSITIVITY is 0 and nothing shown sets it, so the check passes on every call, and
            // each step is applied to drawLayer.
            insensitivityCnt++
            if (INSENSITIVITY <= insensitivityCnt) {
                drawLayer!!.setScaleX(mScaleFactor)
                drawLayer!!.setScaleY(mScaleFactor)
                insensitivityCnt = 0
            }
            return true
        }
    }
    /**
     * Each event goes to both attachers and then to drawLayer. Because super is not called and
     * true is returned, the children get no normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean{
            drawLayerAttacher!!.onTouch(drawLayer,ev)
            imageLayerAttacher!!.onTouch(imageLayer,ev)

        if (ev != null) {
            drawLayer!!.onTouchEvent(ev)
        }
        return true
    }
}
