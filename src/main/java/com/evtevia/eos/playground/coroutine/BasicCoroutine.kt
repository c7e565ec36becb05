/*
 * Compares blocking threads with main-thread coroutines by running the same simulated delays and
 * API calls both ways and logging progress through the PlaygroundCallback. Thread versions block
 * each worker with Thread.sleep or a direct gitApi call, then hop back with runOnUiThread to log.
 * Coroutine versions start on Dispatchers.Main, move each wait into withContext(Dispatchers.IO)
 * and resume on the main thread to log. getThreadSignature reports which thread a log line ran on.
 */
package com.evtevia.eos.playground.coroutine

import android.app.Activity
import android.os.Looper
import com.evtevia.eos.playground.PlayGroundUtil
import com.evtevia.eos.playground.PlaygroundCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 테스크는 코루틴으로
// 백그라운드 업무만 쓰레드로

class BasicCoroutine(private val playgroundCallback: PlaygroundCallback) {

    /**
     * Every gitApi call in this class goes through this one instance.
     */
    val pUtil = PlayGroundUtil()

    fun start() {
        // Runs synchronously, so this line is always logged before the launched block's line.
        playgroundCallback.log("start", "${getThreadSignature()}")
        // 즉시 실행되지 않고 런칭된 코루틴은 우선 순위가 밀림
        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("CoroutineScope(Main)", "${getThreadSignature()}")
        }
    }
    /**
     * The three threads' ioOne waits total 4000, 6000 and 5000 ms, so results normally arrive in
     * the order [1], [3], [2]. Each log call is wrapped in runOnUiThread so that it runs on the UI
     * thread rather than on the worker.
     */
    fun mockThread(activity: Activity) {
        // 3개의 쓰레드 작업
        // mockApi 작업은 백그라운트 쓰레드로 (왜백그라운드 쓰레드냐? ... 지연시간이 0이 아니니까)
        // 결과는 메인 쓰레드로 디스패치
        Thread {
            activity.runOnUiThread { playgroundCallback.log("Thread 1", "r1-start") }
            val r1 = ioOne(2000)
            activity.runOnUiThread { playgroundCallback.log("Thread 1", "r2-start") }
            val r2 = ioOne(1000)
            activity.runOnUiThread { playgroundCallback.log("Thread 1", "r3-start") }
            val r3 = ioOne(1000)
            // The template joins the three values with plus signs, giving "1+1+1" rather than
            // their sum.
            activity.runOnUiThread { playgroundCallback.log(" [1] 결과", "$r1+$r2+$r3") }
        }.start()

        Thread {
            activity.runOnUiThread { playgroundCallback.log("Thread 2", "r1-start") }
            val r1 = ioOne(3000)
            activity.runOnUiThread { playgroundCallback.log("Thread 2", "r2-start") }
            val r2 = ioOne(2000)
            activity.runOnUiThread { playgroundCallback.log("Thread 2", "r3-start") }
            val r3 = ioOne(1000)
            activity.runOnUiThread { playgroundCallback.log(" [2] 결과", "$r1+$r2+$r3") }
        }.start()

        Thread {
            activity.runOnUiThread { playgroundCallback.log("Thread 3", "r1-start") }
            val r1 = ioOne(2500)
            activity.runOnUiThread { playgroundCallback.log("Thread 3", "r2-start") }
            val r2 = ioOne(1500)
            activity.runOnUiThread { playgroundCallback.log("Thread 3", "r3-start") }
            val r3 = ioOne(1000)
            activity.runOnUiThread { playgroundCallback.log(" [3] 결과", "$r1+$r2+$r3") }
        }.start()
    }

    // 지연 시간 동안 쓰레드의 상태를 잡아먹는 현상
    internal fun ioOne(ms: Long = 0):Int {
        // Blocks the calling thread for the whole delay, so mockThread calls it only from worker
        // threads.
        Thread.sleep(ms)
        return 1
    }

    /**
     * Same timings as mockThread, but all three coroutines run on the main thread. Each suspends
     * at its first call, so all three r1-start lines log almost at once and the main thread stays
     * free during the waits.
     */
    fun mockCoroutine() {
        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("Main 1", "r1-start")
            val r1 = suspendOneIO(2000)
            playgroundCallback.log("Main 1", "r2-start")
            val r2 = suspendTwoIO(1000)
            playgroundCallback.log("Main 1", "r3-start")
            // Main 1 uses the One, Two and Three helpers, so its result prints as "1+2+3", while
            // the other two print "1+1+1".
            val r3 = suspendThreeIO(1000)
            playgroundCallback.log(" [1] 결과", "$r1+$r2+$r3")
        }

        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("Main 2", "r1-start")
            val r1 = suspendOneIO(3000)
            playgroundCallback.log("Main 2", "r2-start")
            val r2 = suspendOneIO(2000)
            playgroundCallback.log("Main 2", "r3-start")
            val r3 = suspendOneIO(1000)
            playgroundCallback.log(" [2] 결과", "$r1+$r2+$r3")
        }

        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("Main3", "r1-start")
            val r1 = suspendOneIO(2500)
            playgroundCallback.log("Main3", "r2-start")
            val r2 = suspendOneIO(1500)
            playgroundCallback.log("Main3", "r3-End")
            val r3 = suspendOneIO(1000)
            playgroundCallback.log(" [3] 결과", "$r1+$r2+$r3")
        }
    }

    /**
     * Each thread makes its gitApi calls back to back and then posts a single runOnUiThread block,
     * so one thread's lines stay together. Which thread logs first depends on which requests
     * finish first.
     */
    fun threadPreemptionSample(activity: Activity){
        Thread {
            // substring(0,30) throws StringIndexOutOfBoundsException if the response has fewer
            // than 30 characters.
            val response1 = pUtil.gitApi().substring(0,30)
            val response2 = pUtil.gitApi().substring(0,30)
            activity.runOnUiThread {
                playgroundCallback.log("main1", "main1")
                playgroundCallback.log("apiCallBackLess1-1", response1)
                playgroundCallback.log("apiCallBackLess1-2", response2)
            }
        }.start()
        Thread {
            val response1 = pUtil.gitApi().substring(0,10)
            val response2 = pUtil.gitApi().substring(10,20)
            val response3 = pUtil.gitApi().substring(20,30)
            activity.runOnUiThread {
                playgroundCallback.log("main2", "main2")
                playgroundCallback.log("apiCallBackLess2-1", "$response1 $response2 $response3")
            }
        }.start()
        Thread {
            val response1 = pUtil.gitApi().substring(0,30)
            val response2 = pUtil.gitApi().substring(0,30)
            activity.runOnUiThread {
                playgroundCallback.log("main3", "main3")
                playgroundCallback.log("apiCallBackLess3-1", response1)
                playgroundCallback.log("apiCallBackLess3-2", response2)
            }
        }.start()
    }

    /**
     * Each call suspends the coroutine until its result returns, so MainLog1 appears only after
     * Git1's 2000 ms delay plus its request, and the three requests run one after another.
     */
    fun stopExecutionSample(){
        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("main2", "main2")
            playgroundCallback.log("apiCallBackLess2-1", suspendGitAPI2000Ms("Git1").substring(0,20))
            playgroundCallback.log("log", "MainLog1")
            playgroundCallback.log("apiCallBackLess2-2", suspendGitAPI("Git2").substring(0,20))
            playgroundCallback.log("log", "MainLog2")
            playgroundCallback.log("apiCallBackLess2-3", suspendGitAPI("Git3").substring(0,20))
            playgroundCallback.log("log", "MainLog3")
        }
    }
    fun coroutineNonPreemptionSample(){

        // 비선점형
        // 멀티 처리 간 결과가 서로 섞이지 않음
        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("main1", "main1")
            playgroundCallback.log("apiCallBackLess1-1", suspendGitAPI().substring(0,30))
            playgroundCallback.log("apiCallBackLess1-2", suspendGitAPI().substring(0,30))
        }
        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("main2", "main2")
            // This first call waits an extra 2000 ms, so this coroutine's combined line is
            // normally logged after the other two coroutines' lines.
            val response1 = suspendGitAPI2000Ms().substring(0,10)
            val response2 = suspendGitAPI().substring(10,20)
            val response3 = suspendGitAPI().substring(20,30)
            playgroundCallback.log("apiCallBackLess2-1", "$response1 $response2 $response3")
        }
        CoroutineScope(Dispatchers.Main).launch {
            playgroundCallback.log("main3", "main3")
            playgroundCallback.log("apiCallBackLess3-1", suspendGitAPI().substring(0,30))
            playgroundCallback.log("apiCallBackLess3-2", suspendGitAPI().substring(0,30))
        }
    }
    /**
     * Runs the blocking gitApi call on the IO pool and hands its result back to the caller's
     * dispatcher.
     */
    suspend fun suspendGitAPI(tag:String? = null) : String {
        return withContext(Dispatchers.IO) {
            pUtil.gitApi()
        }
    }
    suspend fun suspendGitAPI2000Ms(tag:String? = null) : String {
        return withContext(Dispatchers.IO) {
            // delay suspends instead of sleeping, so the IO thread is free for other work during
            // the 2000 ms.
            delay(2000)
            pUtil.gitApi()
        }
    }
    /**
     * The three IO helpers differ only in the constant they return (1, 2 or 3), which shows in a
     * result string which helper produced each value. With ms = 0, delay returns at once.
     */
    suspend fun suspendOneIO(ms: Long = 0):Int =
        withContext(Dispatchers.IO) {
            delay(ms)
            1
        }
    suspend fun suspendTwoIO(ms: Long = 0):Int =
        withContext(Dispatchers.IO) {
            delay(ms)
            2
        }
    suspend fun suspendThreeIO(ms: Long = 0):Int =
        withContext(Dispatchers.IO) {
            delay(ms)
            3
        }

    // 확인용 유틸 함수 start
    private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
    /**
     * isMainThread compares this thread's Looper with the main Looper, so a worker thread without
     * a Looper reports false.
     */
    fun getThreadSignature():String {
        val t        = Thread.currentThread()
        val name     = t.name
        val id       = t.id
        val priority = t.priority
        val status   = isMainThread()
        val group    = t.threadGroup.name
        return ("\nThreadName : $name\nisMainThread : $status\nid : $id\npriority : $priority\ngroup : $group\n")
    }
    // 확인용 유틸 함수 end
}
