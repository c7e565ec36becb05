package com.evtevia.eos.playground.draw.core

import android.view.MotionEvent
import com.evtevia.eos.playground.draw.model.StateDraw
import com.evtevia.eos.playground.draw.model.Stroke

/**
 * this is a basic interface for developing DrawManager cases,
 */
interface StrokeManager {

    /**
     * @param motionEvent passed [MotionEvent] 's started
     * @return a [StateDraw] model draw
     */
    fun actionDown(motionEvent: MotionEvent) : StateDraw

    /**
     * @param motionEvent passed [MotionEvent] 's moved
     * @return a [StateDraw] model draw
     */
    fun actionMove(motionEvent: MotionEvent): StateDraw

    /**
     * @param motionEvent passed [MotionEvent] 's stopped
     * @return the finished [Stroke]
     */
    fun actionUp(motionEvent: MotionEvent): Stroke

    /**
     * save your the result of your drawing
     */
    fun save(): List<Stroke>
}
