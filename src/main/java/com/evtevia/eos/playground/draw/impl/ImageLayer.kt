/*
 * Lets the user draw green freehand strokes on top of a PhotoView. Touch events build a Path: a
 * finger-down starts it, moves extend it, and lifting the finger draws it into an offscreen bitmap
 * and starts a new, empty path. onDraw paints that bitmap and then the in-progress path over the
 * PhotoView content. Each touch step is also passed to strokeManager. Every constructor runs init,
 * and onSizeChanged must run before onDraw or ACTION_UP, because bitmap and canvas are lateinit.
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
import com.evtevia.eos.util.DLog

class ImageLayer:PhotoView {

    /**
     * Holds the finished strokes. It is recreated on every size change, so strokes drawn before a
     * resize are dropped.
     */
    private lateinit var bitmap: Bitmap
    private lateinit var canvas: Canvas
    private lateinit var touchPath: Path
    private lateinit var pLine : Paint
    private lateinit var pBg :Paint

    /**
     * Receives each down, move and up event. Its returned values are ignored here.
     */
    private val strokeManager = StrokeManagerImpl()

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private val TAG:String = "DrawLineCanvas"

    fun init(){
        pBg = Paint()

        pLine = Paint().apply {
            color = Color.GREEN
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND    // 선의 굴곡을 둥글게 함
            strokeCap = Paint.Cap.ROUND      // 붓같은 선 끝처리
            strokeWidth = 12f
        }

        touchPath = Path()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        DLog.i(TAG, "onSizeChanged")
        super.onSizeChanged(w, h, oldw, oldh)

        // The bitmap has the view's size, so drawing it at (0,0) in onDraw covers the view
        // exactly. Bitmap.createBitmap throws if w or h is zero.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        canvas = Canvas(bitmap)

        bitmap.eraseColor(Color.TRANSPARENT)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        DLog.d("onTouchEvent *순서 -","DrawLayer")
        // super.onTouchEvent is never called, so PhotoView's own gesture handling receives none of
        // these events.
        val x: Float = event.getX()
        val y: Float = event.getY()

        // event.action keeps the pointer-index bits. Secondary-finger events such as
        // ACTION_POINTER_DOWN therefore fall to the else branch.
        when (event.action){
            MotionEvent.ACTION_DOWN -> {
                touchPath.moveTo(x, y) // moveTo - 펜을 들고 선을 긋다가 이동하고 다시 긋기위한 함수
                strokeManager.actionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                touchPath.lineTo(x, y) // lineTo - beginPath or moveTo와 다른 위치를 선분연결

                strokeManager.actionMove(event)
            }
            MotionEvent.ACTION_UP-> {
                touchPath.lineTo(x, y)
                // Drawing through canvas writes the finished path into bitmap, so it stays visible
                // after touchPath is replaced.
                canvas.drawPath(touchPath, pLine)

                touchPath = Path()
                strokeManager.actionUp(event)
            }else ->{
                // 그 밖의 동작은 다시 그리지 않는다.
                return true
            }
        }
        // Schedules onDraw so the extended or committed path shows up.
        invalidate()

        // 터치 이벤트가 아래로 전달되지 않는다.
        return true
    }

    //onSizeChanged이후 호출
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        DLog.i(TAG, "onDraw")

        // The default-paint bitmap is drawn in view coordinates, ignoring any PhotoView image
        // matrix.
        canvas.drawBitmap(bitmap, 0f, 0f, pBg)
        canvas.drawPath(touchPath, pLine)
    }


    companion object{
        /**
         * 1 finger
         */
        internal val FINGER_ONE = 1
        /**
         * 2 finger
         */
        internal val FINGER_TWO = 2
    }
}
