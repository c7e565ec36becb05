/*
 * Implements StrokeManager with fixed values that don't depend on the event. Each action call
 * returns a StateDraw of three zeros. actionUp builds a Stroke from zeroed down, move and up
 * points, and save returns a one-element list holding such a stroke.
 */
package com.evtevia.eos.playground.draw.impl

import android.view.MotionEvent
import com.evtevia.eos.playground.draw.core.StrokeManager
import com.evtevia.eos.playground.draw.model.StateDraw
import com.evtevia.eos.playground.draw.model.Stroke

class StrokeManagerImpl : StrokeManager {
    override fun actionDown(motionEvent: MotionEvent): StateDraw {
        return StateDraw(0f, 0f, 0f)
    }

    override fun actionMove(motionEvent: MotionEvent): StateDraw {
        return StateDraw(0f, 0f, 0f)
    }

    /**
     * Every call builds a new Stroke and movePoints list, so callers never share one instance.
     */
    override fun actionUp(motionEvent: MotionEvent): Stroke {
        return Stroke(
            downPoint = StateDraw(0f, 0f, 0f),
            movePoints = mutableListOf(StateDraw(0f, 0f, 0f)),
            upPoint = StateDraw(0f, 0f, 0f)
        )
    }

    override fun save(): List<Stroke> {
        return listOf(
            Stroke(
                downPoint = StateDraw(0f, 0f, 0f),
                movePoints = mutableListOf(StateDraw(0f, 0f, 0f)),
                upPoint = StateDraw(0f, 0f, 0f)
            )
        )
    }
}
