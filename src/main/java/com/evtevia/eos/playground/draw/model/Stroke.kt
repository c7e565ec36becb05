/*
 * Groups one stroke as its down sample, the samples seen while moving, and its up sample, with
 * priority defaulting to 0 and id to 1.
 */
package com.evtevia.eos.playground.draw.model

data class Stroke(
    var priority: Int? =0,
    var id: Long? = 1,
    var downPoint: StateDraw,
    var movePoints: MutableList<StateDraw>,
    var upPoint: StateDraw
)
