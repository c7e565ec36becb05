/*
 * String constants naming service types; each value equals its own name.
 */
package com.evtevia.eos.define

/**
 * serviceType에 대한 정의
 */
object EvteviaService {
    const val DenALL: String = "DenALL"
    const val DenPLE: String = "DenPLE"
    const val OneGuide: String = "OneGuide"
}
