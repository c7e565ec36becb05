/*
 * Declares stroke operations: saving a stroke, deleting by a Long or a Stroke, and loading strokes
 * with an image path or resource.
 */
package com.evtevia.eos.playground.draw.core

import com.evtevia.eos.playground.draw.model.Stroke

interface DrawViewOperation {

    fun saveStroke()

    fun delete(stroke: Long)

    fun delete(stroke: Stroke)

    fun from(strokes: List<Stroke>, imagePath: String)

    fun from(strokes: List<Stroke>, resId: Int)
}
