/*
 * Two-valued kind carried by PDF; the shown code only constructs Grant.
 */
package com.evtevia.eos.playground.architecture.fsm

enum class ConfirmType {
    Revise,
    Grant
}
