/*
 * Holds one touch sample as a position and pressure. The MotionEvent constructor maps screen
 * coordinates back through the given matrix values, so points are stored in unscaled, untranslated
 * content space. Neither constructor sets size, so it stays 0 unless assigned later.
 */
package com.evtevia.eos.playground.draw.model

import android.graphics.Matrix
import android.view.MotionEvent

class StateDraw  {
    var x: Float
    var y: Float
    var pressure: Float = 0f
    var size : Float = 0f

    constructor(x: Float, y: Float, pressure: Float) {
        this.x = x
        this.y = y
        this.pressure = pressure
    }
    /**
     * matrixValues is indexed by Matrix constants, so it must be the nine-value array that
     * Matrix.getValues fills.
     */
    constructor(e: MotionEvent, matrixValues: FloatArray) :
            this(getAbsoluteX(e, matrixValues), getAbsoluteY(e, matrixValues), e.pressure)

    companion object {

        private val ScaleX = Matrix.MSCALE_X
        private var ScaleY = Matrix.MSCALE_Y
        private var MoveDistanceX = Matrix.MTRANS_X
        private var MoveDistanceY = Matrix.MTRANS_Y

        // Undoes scale, then translation. With scale 2 and translation 10, a touch at x 30 gives
        // 30/2 - 10/2 = 10. Only the scale and translation entries are read.
        private fun getAbsoluteX(e: MotionEvent, fs:FloatArray): Float {
            return e.x / fs[ScaleX] - fs[MoveDistanceX] / fs[ScaleX]
        }

        private fun getAbsoluteY(e: MotionEvent, fs:FloatArray): Float {
            return e.y / fs[ScaleY] - fs[MoveDistanceY] / fs[ScaleY]
        }
    }
}
