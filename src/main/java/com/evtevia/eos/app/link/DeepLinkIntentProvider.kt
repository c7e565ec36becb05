/*
 * Maps an incoming deep-link URI to the Intent of the screen it should open. getIntent picks a
 * Hosts entry by searching the URI path, then hands off to intro, arch or push, and anything
 * unmatched opens the intro screen.
 */
package com.evtevia.eos.app.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.app.pushlist.ActPushList
import com.evtevia.eos.playground.architecture.ActPlayGroundArch
import com.evtevia.eos.util.DLog

class DeepLinkIntentProvider{

    enum class Hosts {
        INTRO,
        PDF,
        ARCH,
        PUSH
    }

    fun getIntent(context: Context, deepLinkUri: Uri): Intent {
        // Scans the entries in declaration order and returns the first whose uppercase name occurs
        // anywhere in the path, case-sensitively; for "/app/ARCH/PUSH" ARCH wins because it is
        // declared before PUSH.
        val curHost = run {
            deepLinkUri.path?.let { path ->
                Hosts.values().forEach { registeredHost ->
                    if (path.contains(registeredHost.toString())) {
                        return@run registeredHost
                    }
                }
            }
            DLog.i("Not registered deep link host")
            return@run Hosts.INTRO
        }

        // PDF and INTRO both fall through to the intro screen.
        return when (curHost) {
            Hosts.PUSH -> push(context, deepLinkUri)
            Hosts.ARCH -> arch(context, deepLinkUri)
            else -> intro(context)
        }
    }

    fun intro(context: Context): Intent {
        return ActIntro.getIntent(context)
    }

    fun arch(context: Context, deepLinkUri: Uri): Intent {
        return  Intent(context, ActPlayGroundArch::class.java)
    }

    fun push(context: Context, deepLinkUri: Uri): Intent {
        return Intent(context, ActPushList::class.java)
    }
}
