/*
 * Turns a PhotoView into a freehand drawing surface. Each gesture builds a Path that is drawn live
 * while the finger moves. On lift, the path is painted into an offscreen bitmap that keeps every
 * finished stroke. onDraw draws the image, then that bitmap, then the stroke in progress.
 */
package com.evtevia.eos.playground.draw.impl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.chrisbanes.photoview.PhotoView

/**
 * The layer DrawView lays over ImageLayer: it shows its image and draws a line along each touch,
 * kept in a bitmap once the finger lifts.
 */
class DrawLayer : PhotoView {

    private var bitmap: Bitmap? = null
    private var touchPath = Path()
    private val pLine = Paint().apply {
        color = Color.RED
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 12f
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A fresh bitmap on each size change, so strokes made before a resize are dropped. It
        // matches the view's pixels, so it is drawn at the origin.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Consumes every event. Down, move and up extend the path and request a redraw; other actions
     * return without one.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchPath.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE -> touchPath.lineTo(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                touchPath.lineTo(event.x, event.y)
                // Commits the stroke before the path is replaced, so it stays visible after the
                // reset.
                bitmap?.let { Canvas(it).drawPath(touchPath, pLine) }
                touchPath = Path()
            }
            else -> return true
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(touchPath, pLine)
    }
}
