/*
 * Blends two or four StateDraw samples into a new sample. It uses the same fraction for x, y and
 * pressure, either in a straight line or along a Catmull-Rom curve.
 */
package com.evtevia.eos.playground.draw.core

import com.evtevia.eos.playground.draw.model.StateDraw

object Interpolation {

    private fun linear(start: Float, end: Float, frac: Float): Float {
        // A frac of 0 gives start, 1 gives end and 0.5 the midpoint; a frac outside 0..1
        // extrapolates.
        return start + frac * (end - start)
    }

    fun linear(
        start: StateDraw,
        end: StateDraw,
        frac: Float
    ): StateDraw {
        return StateDraw(
            x = linear(start.x, end.x, frac),
            y = linear(start.y, end.y, frac),
            pressure = linear(start.pressure, end.pressure, frac)
        )
    }

    // Catmull-Rom spline between p1 and p2, evaluated in double precision
    private fun cubic(p0: Float, p1: Float, p2: Float, p3: Float, frac: Float): Float {
        // frac2 is a Double, so every product is worked in double precision. frac 0 returns p1 and
        // frac 1 returns p2. For example, with points 0, 0, 10, 10 and frac 0.5, the terms are
        // -1.25 + 3.75 + 2.5 + 0, which gives 5.
        val frac2 = (frac * frac).toDouble()
        return ((p1 * 1.5 - 0.5 * p0 - 1.5 * p2 + p3 * 0.5) * frac * frac2 +
                (p0 - 2.5 * p1 + 2 * p2 - p3 * 0.5) * frac2 +
                (-0.5 * p0 + p2 * 0.5) * frac + p1).toFloat()
    }

    fun cubic(
        p0: StateDraw,
        p1: StateDraw,
        p2: StateDraw,
        p3: StateDraw,
        frac: Float
    ): StateDraw {
        return StateDraw(
            x = cubic(p0.x, p1.x, p2.x, p3.x, frac),
            y = cubic(p0.y, p1.y, p2.y, p3.y, frac),
            pressure = cubic(p0.pressure, p1.pressure, p2.pressure, p3.pressure, frac)
        )
    }
}
