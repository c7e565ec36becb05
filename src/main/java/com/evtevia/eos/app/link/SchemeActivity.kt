/*
 * Acts as a pass-through activity that turns the launching Intent's data URI into a target Intent,
 * starts it and finishes itself. When it is the only activity in its task, it builds a back stack
 * so Back from the target leads to the intro screen.
 */
package com.evtevia.eos.app.link

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import com.evtevia.eos.app.intro.ActIntro
import com.evtevia.eos.util.DLog

class SchemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
    }

    private fun handleDeepLink() {
        val deepLinkIntentProvider = DeepLinkIntentProvider()
        val deepLinkUri = intent.data
        DLog.i("deepLinkUri: $deepLinkUri")

        val intentToStart = when (deepLinkUri) {
            /* deepLinkUri not defined ===> start intro */
            null -> ActIntro.getIntent(this)
            else -> deepLinkIntentProvider.getIntent(this, deepLinkUri)
        }

        // Without a parent stack, pressing Back on a screen opened cold from a link would leave
        // the app instead of reaching intro.
        if (isTaskRoot) {
            val taskBuilder = TaskStackBuilder.create(this)

            /* intent is launcher Intent ? */
            if (needAddMainForParent(intentToStart))
                taskBuilder.addNextIntentWithParentStack(ActIntro.getIntent(this))

            taskBuilder.addNextIntent(intentToStart)
            taskBuilder.startActivities()
        } else
            startActivity(intentToStart)
        finish()
    }

    private fun needAddMainForParent(intent: Intent): Boolean {
        // Also true when the Intent has no explicit component, since null never equals the class
        // name.
        return intent.component?.className != ActIntro::class.java.name  // Intro not need parent
    }


}
