/*
 * Drives screen flow inside one activity's fragmentContainer. login, list and detail each build
 * their target fragment, pass it through fragmentTransition and commit the result. That helper
 * puts every transaction on the back stack under a tag and gives the new fragment fade
 * transitions. When a start view is supplied, it also sets up a shared-element transition keyed by
 * that view's transitionName, then adds or replaces the fragment in the container. activity must
 * be set before navigating, because fragmentTransition requires it; the back-stack helpers do
 * nothing when it is null.
 */
package com.evtevia.eos.app.order

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Fade

import com.evtevia.eos.api.dto.PurchaseOrderDTO
import com.evtevia.eos.app.login.FmtLogin
import com.evtevia.eos.app.order.detail.FmtOrderDetail
import com.evtevia.eos.app.order.list.FmtOrderList
import com.evtevia.eos.define.OrderState
import com.evtevia.eos.global.R
import com.evtevia.eos.util.anim.DetailsTransition

class NativeNavigator {
    var activity: FragmentActivity? = null

    fun login(returnTag: String? = null, returnParamBundle: Bundle? = null, isReplace: Boolean = false){
        val destFragment = FmtLogin.newInstance(returnTag, returnParamBundle)
        val transaction: FragmentTransaction = fragmentTransition(toFragment = destFragment, tag = "FmtOrderList", isReplace = isReplace)
        transaction.commit()
    }

    fun list(startSharedElement: View? = null, isReplace: Boolean = false) {
        val destFragment = FmtOrderList.newInstance()
        val transaction: FragmentTransaction = fragmentTransition(startSharedElement, destFragment, "FmtOrderList", isReplace)
        transaction.commit()
    }


    /**
     * The detail screen is built either from an order id with its state or from a full
     * PurchaseOrderDTO; both overloads use the FmtOrderDetail back-stack tag.
     */
    fun detail(orderId:Long, orderState: OrderState, startSharedElement: View? = null, isReplace: Boolean = false) {
        val destFragment = FmtOrderDetail.newInstance(orderId = orderId, orderState)
        val transaction: FragmentTransaction = fragmentTransition(startSharedElement, destFragment, "FmtOrderDetail", isReplace)
        transaction.commit()
    }

    fun detail(purchaseOrderDTO: PurchaseOrderDTO, startSharedElement: View? = null, isReplace: Boolean = false) {
        val destFragment = FmtOrderDetail.newInstance(purchaseOrderDTO = purchaseOrderDTO)
        val transaction: FragmentTransaction = fragmentTransition(startSharedElement, destFragment, "FmtOrderDetail", isReplace)
        transaction.commit()
    }



    /**
     * Pops one entry only when more than lastStackLimit entries exist. With the default 1, a stack
     * of 2 pops down to 1, while a stack of 1 stays, keeping the base screen.
     */
    fun backPop(lastStackLimit: Int = 1) {
        activity?.supportFragmentManager?.run {
            if(lastStackLimit < getBackStackEntryCount())
                this.popBackStack()
        }
    }

    /**
     * Removes each attached fragment in its own transaction, then passes null with
     * POP_BACK_STACK_INCLUSIVE to pop every back-stack entry.
     */
    fun clearPopAll(){
        activity?.supportFragmentManager?.run {
            this.fragments
                .forEach () { fragment ->
                    this
                        .beginTransaction()
                        .remove(fragment)
                        .commit()
                }

            this
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    /**
     * Yields 0 when no activity is attached.
     */
    fun getBackStackCount() = activity?.supportFragmentManager?.run { getBackStackEntryCount() } ?: 0

    private fun fragmentTransition(startSharedElement: View? = null, toFragment: Fragment, tag: String? = null, isReplace: Boolean = false): FragmentTransaction {

        // Adding every navigation to the back stack under its tag lets backPop and the system back
        // button undo it.
        val transaction: FragmentTransaction = activity!!.supportFragmentManager
            .beginTransaction()
            .addToBackStack(tag)

        // Enable transition to new fragment
        toFragment.enterTransition = Fade()
        toFragment.exitTransition = Fade()

        // The shared element is paired only when a start view is given, and its transitionName
        // must match a view in the destination for the animation to link them.
        if(startSharedElement != null) {
            toFragment.sharedElementEnterTransition = DetailsTransition()
            toFragment.sharedElementReturnTransition = DetailsTransition()
            transaction.addSharedElement(startSharedElement, startSharedElement.transitionName)
        }

        // replace removes the container's current fragments first; add stacks the new fragment
        // over them, leaving the old view in place.
        if(isReplace)
            transaction.replace(R.id.fragmentContainer, toFragment)
        else
            transaction.add(R.id.fragmentContainer, toFragment)

        return transaction
    }

    /**
     * Looks in the given activity, not the stored one, and returns null when the container is
     * empty.
     */
    @Throws(IllegalStateException::class)
    fun getCurrentFragment(activity: FragmentActivity) : Fragment? {
        return activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
    }
}
