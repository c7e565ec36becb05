/*
 * Gives the Euclidean distance between two points, for example 5 from (0,0) to (3,4).
 */
package com.evtevia.eos.playground.draw.core

import kotlin.math.pow
import kotlin.math.sqrt

object PointMath {

    fun distance(start_x: Float, start_y: Float, end_x: Float, end_y: Float): Float {
        return sqrt(
            (end_x - start_x).toDouble().pow(2.0) + (end_y - start_y).toDouble().pow(
                2.0
            )
        ).toFloat()
    }
}
