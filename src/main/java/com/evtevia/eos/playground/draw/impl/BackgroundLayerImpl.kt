/*
 * Implements the BackgroundLayer interface, which takes separate horizontal and vertical scale
 * factors through scaleX and scaleY.
 */
package com.evtevia.eos.playground.draw.impl

import com.evtevia.eos.playground.draw.core.BackgroundLayer

/**
 * 이미지 수평 수직 전환
 * api
 */
class BackgroundLayerImpl: BackgroundLayer {
    override fun scaleX(scaleX: Float) {
        TODO("not implemented")
    }

    override fun scaleY(scaleY: Float) {
        TODO("not implemented")
    }
}
