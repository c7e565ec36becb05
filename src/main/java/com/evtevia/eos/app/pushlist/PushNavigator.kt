/*
 * Performs the push screen's navigation on the FragmentActivity stored in activity. The fragment
 * builders swap a fragment into the shared container through one transaction helper, which reuses
 * an instance already registered under the same tag. goActMain leaves for MainActivity. Every
 * public call except getCurrentFragment dereferences activity with !!, so it must be assigned
 * first, as ActPushList does in onCreate.
 */
package com.evtevia.eos.app.pushlist

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Fade
import com.evtevia.eos.app.main.MainActivity
import com.evtevia.eos.app.pushlist.group.FmtPushGroupList
import com.evtevia.eos.app.pushlist.listchat.FmtPushListChat
import com.evtevia.eos.global.R
import com.evtevia.eos.util.anim.DetailsTransition
import kotlin.jvm.Throws

class PushNavigator {

    var activity: FragmentActivity? = null

    fun pushListChat(
            startSharedElement: View? = null
            , companyId: Long
            , channelName: String) {

        val fragment = FmtPushListChat.newInstance(
            companyId = companyId
            , channelName = channelName
        )
        // If a FmtPushListChat is already registered under its tag, that instance is shown, and
        // the one built above with these companyId and channelName values is not used.
        cachedFragmentTransition(
                startSharedElement = startSharedElement
                , fragment = fragment
                , tag = FmtPushListChat.TAG
        )
                .commit()
    }

    fun groupList(startSharedElement: View? = null) {

        val fragment = FmtPushGroupList.newInstance("IntroNavigator Arg Start")
        cachedFragmentTransition(
                startSharedElement = startSharedElement
                , fragment = fragment
                , tag = FmtPushGroupList.TAG
        )
                .commit()
    }

    fun goActMain(url: String) {
        val intent = Intent(activity, MainActivity::class.java).apply {
            // MainActivity receives the URL under the EXTRA_SPECIFIED_URL key.
            putExtra("EXTRA_SPECIFIED_URL", url)
        }
        activity!!.startActivity(intent)
    }

    private fun fragmentTransition(startSharedElement: View?
                                   , toFragment: Fragment
                                   , tag: String? = null): FragmentTransaction {
        return activity!!
                .supportFragmentManager
                .beginTransaction()
                .addToBackStack(tag)
                .apply {
                    if (startSharedElement != null) {
                        toFragment.apply {
                            sharedElementEnterTransition = DetailsTransition()
                            sharedElementReturnTransition = DetailsTransition()
                            enterTransition = Fade()
                            exitTransition = Fade()
                        }
                        addSharedElement(startSharedElement, startSharedElement.transitionName)
                    }
                    replace(R.id.fragmentContainer, toFragment)
                }
    }

    /**
     * Builds the transaction but does not commit it; callers commit. Fade is set on every fragment
     * shown. The shared-element transitions and the view mapping, keyed by the view's
     * transitionName, are added only when startSharedElement is non-null.
     */
    private fun cachedFragmentTransition(startSharedElement: View?, fragment: Fragment, tag: String? = null): FragmentTransaction {
        var fragment = fragment
        val fm = activity!!.supportFragmentManager
        // Reuse an already added fragment with the same tag
        val cachedFragment = fm.findFragmentByTag(tag)
        if (cachedFragment != null) {
            fragment = cachedFragment
        }
        val transaction = fm.beginTransaction()

        fragment.apply {
            enterTransition = Fade()
            exitTransition = Fade()
            if (startSharedElement != null) {
                sharedElementEnterTransition = DetailsTransition()
                sharedElementReturnTransition = DetailsTransition()
                transaction.addSharedElement(startSharedElement, startSharedElement.transitionName)
            }
        }

        transaction
                .replace(R.id.fragmentContainer, fragment, tag)
                .addToBackStack(null)
        return transaction
    }

    @Throws(IllegalStateException::class)
    fun getCurrentFragment(activity: FragmentActivity): Fragment? {
        return activity
                .supportFragmentManager
                .findFragmentById(R.id.fragmentContainer)
    }
}
