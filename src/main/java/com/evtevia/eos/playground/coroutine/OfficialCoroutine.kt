/*
 * Shows how log output interleaves under plain threads versus coroutines sharing one thread.
 * threadPrinter starts two unsynchronized threads writing 500 log lines each, while
 * coroutineBlockPrinter runs two coroutines inside runBlocking that each send 50 lines through the
 * callback on the main dispatcher and to Log. getThreadSignature describes whichever thread calls
 * it.
 */
package com.evtevia.eos.playground.coroutine

import android.os.Looper
import android.util.Log
import com.evtevia.eos.playground.PlayGroundUtil
import com.evtevia.eos.playground.PlaygroundCallback
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class OfficialCoroutine(
    private val playgroundCallback: PlaygroundCallback
) {

    val pUtil = PlayGroundUtil()

    fun threadPrinter() {
        // Both threads start at once with no coordination, so "1" and "2" lines can interleave in
        // any order.
        thread {
            println("Thread: ${Thread.currentThread().name}")
            for (i in 0 until 500) {
                Log.i("officialCoroutine", "1")
            }
        }

        thread {
            println("Thread: ${Thread.currentThread().name}")
            for (i in 0 until 500) {
                Log.i("officialCoroutine", "2")
            }
        }
    }

    fun coroutineBlockPrinter() : Unit{
        runBlocking {
            val jobList = mutableListOf<Job>()

            // Children of runBlocking share its single event-loop thread, so the two jobs only
            // alternate at suspension points such as withContext.
            val job1 = launch {
                println("Thread: ${Thread.currentThread().name}")
                for (i in 0 until 50) {
                    // Each iteration switches to the main dispatcher for the callback, then
                    // resumes on the runBlocking thread for Log.i.
                    withContext(Dispatchers.Main) {
                        playgroundCallback.log("runBlock", "1")
                    }
                    Log.i("runBlock", "1")
                }
                println()
            }.also {
                jobList.add(it)
            }

            val job2 = launch {
                println("Thread: ${Thread.currentThread().name}")
                for (i in 0 until 50) {
                    withContext(Dispatchers.Main) {
                        playgroundCallback.log("runBlock", "2")
                    }
                    Log.i("runBlock", "2")
                }
                println()
            }.also {
                jobList.add(it)
            }

            println("Wating... (${Thread.currentThread().name})")

            // waiting for all jobs to be done
            jobList.forEach {
                // runBlocking would not return before its children finish anyway; these joins make
                // that wait explicit.
                it.join()
            }
        }
    }

    private fun isMainThread(): Boolean {
        // A thread with no Looper gets null from myLooper, which yields false.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    fun getThreadSignature(): String {
        val cT = Thread.currentThread()

        return "\nThreadName : " + cT.name +
                    "\nisMainThread : " + isMainThread() +
                    "\nid : " + cT.id +
                    "\npriority : " + cT.priority +
                    "\ngroup : " + cT.threadGroup.name + "\n"
    }
}
