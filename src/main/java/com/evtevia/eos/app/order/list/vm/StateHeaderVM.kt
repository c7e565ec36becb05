/*
 * Holds four order-state counters as mutable Ints and returns each one as text.
 */
package com.evtevia.eos.app.order.list.vm

class StateHeaderVM {
    var allCnt: Int = 0
    var reportedCnt: Int = 0
    var grantCnt: Int = 0
    var progressCnt: Int = 0

    /**
     * Each getter converts its own counter, so an allCnt of 5 gives "5".
     */
    fun all(): String = allCnt.toString()
    fun reported(): String = reportedCnt.toString()
    fun granted(): String = grantCnt.toString()
    fun progress(): String = progressCnt.toString()

}
