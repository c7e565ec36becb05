/*
 * Builds the navigation drawer inside the given container and keeps its unread badge live. The
 * constructor inflates the layout, collects the four row views and at once starts a background
 * subscription that maps the last-login user of the current corporate to an unread push count.
 * addRowClickListener wires those rows to one listener, and destroy clears the subscription held
 * in the shared CompositeDisposable.
 */
package com.evtevia.eos.app.main.drawer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evtevia.eos.R
import com.evtevia.eos.db.dao.PushDAO
import com.evtevia.eos.db.dao.UserDAO
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.repository.UserRepository
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The drawer's menu: its rows (info, push inbox, refresh, settings) go into the given container,
 * and the inbox row shows the logged-in user's unread push count.
 */
class GNBDrawer(
    private val container: ViewGroup,
    private val pushDAO: PushDAO,
    private val userDAO: UserDAO,
    private val userRepository: UserRepository
) {

    /**
     * onNaviLongClick returns whether the long press was consumed, as View.OnLongClickListener
     * expects.
     */
    interface RowClickListener {
        fun onNaviClick(row: View)
        fun onNaviLongClick(row: View): Boolean
    }

    /**
     * Holds the badge subscription so destroy can cancel it.
     */
    private val dispos = CompositeDisposable()

    private val rows: List<View>

    init {
        // Inflation must come first, because the findViewById calls below look in the views it
        // attaches to the container.
        LayoutInflater.from(container.context).inflate(R.layout.gnb_drawer, container, true)
        // Kept in this order; the click wiring below visits exactly these four rows.
        rows = listOf(R.id.info_group, R.id.notiGroup, R.id.refreshGroup, R.id.settingGroup)
            .map { container.findViewById<View>(it) }
        // Runs from the constructor, so the badge starts updating as soon as the drawer is built.
        observeUnread(container.findViewById(R.id.notiBadge))
    }

    private fun observeUnread(badge: TextView) {
        val context = container.context
        // The corporate company id is read once, when the subscription is built, so a later
        // corporate change is not picked up by this stream. switchMap drops the previous unread
        // stream each time the user list emits again.
        dispos.add(userDAO.getLastLoginOfCorporateFlowable(ServerManager.getCurrentCorporate(context).companyId)
            .switchMap { users ->
                val user = users.firstOrNull()
                // With no user, or a token that fails the check, the count is a fixed 0, which
                // hides the badge.
                if (user == null || !userRepository.isAvailableUserToken(user.accessToken)) {
                    Flowable.just(0)
                } else {
                    // The count is the size of the unread list: three unread messages for the user
                    // in the valid companies give 3.
                    pushDAO.getUnReadMessage(ServerManager.getCurrentValidCompanyIds(context), user.id).map { it.size }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { unread ->
                badge.text = unread.toString()
                // For example, 3 shows "3" and makes the badge visible, while 0 sets the text to
                // "0" but hides it.
                badge.visibility = if (unread > 0) View.VISIBLE else View.GONE
            })
    }

    /**
     * Calling this again replaces the earlier listeners, since each View holds a single click and
     * a single long-click listener.
     */
    fun addRowClickListener(rowClickListener: RowClickListener) {
        rows.forEach { row ->
            row.setOnClickListener { rowClickListener.onNaviClick(it) }
            row.setOnLongClickListener { rowClickListener.onNaviLongClick(it) }
        }
    }

    /**
     * clear disposes the badge subscription but leaves the composite usable.
     */
    fun destroy() {
        dispos.clear()
    }
}
