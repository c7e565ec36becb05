/*
 * Shows the corporate server entries stored in the local database, lets the user filter them from
 * a toolbar search view, and switches the app to the one picked. Once the container's reveal
 * animation ends, every corporate row is loaded on an IO thread, mapped to DTOs and shown in a
 * one-column grid with scale-in item animation, and then a search tutorial may be shown. What a
 * tap does depends on the "from" argument given to newInstance. From the main screen the user must
 * confirm, and cookies are cleared and the user logged out first; from the intro the switch
 * happens at once. In both cases the locale and current corporate are set, the container is hidden
 * by animation, and only then is the tap forwarded to the host activity, which onAttach requires
 * to implement CorporateSelectListener.
 */
package com.evtevia.eos.app.corplist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtevia.eos.EosApplication
import com.evtevia.eos.R
import com.evtevia.eos.base.BaseFragment
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.db.SharedObjectPreference
import com.evtevia.eos.db.entity.CorporateUrlEntity
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.dimension.remote.CorporateDTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.MaterialUtil
import com.evtevia.eos.util.dialog.DialogUtil
import com.evtevia.eos.util.ext.delayTutorial
import com.evtevia.eos.util.recyclerview.anim.ScaleInAnimationAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt

/**
 * Acts as the adapter's row-tap listener as well as the search view's text and close listener.
 */
class FmtCorporateList : BaseFragment(), SearchView.OnQueryTextListener, SearchView.OnCloseListener, CorporateListAdapter.CorporateSelectListener{

    /**
     * Holds the database subscription; onDetach clears it so a late query result no longer reaches
     * a detached view.
     */
    var dispos = CompositeDisposable()

    /**
     * database
     */
    val fluxDatabase by inject<FluxDatabase>()

    val userRepository by inject<UserRepository>()

    /**
     * Taken from the host context in onAttach; being lateinit, any use before attach throws.
     */
    private lateinit var corporateSelectListener: CorporateListAdapter.CorporateSelectListener

    /**
     * Stays null until the database query emits, so typing in the search view before then filters
     * nothing.
     */
    var corporateAdapter: CorporateListAdapter? = null

    /**
     * onCreate overwrites the default with the argument; a null there matches neither branch in
     * onCorporateItemSelect, so taps are then ignored.
     */
    private var from: String? = FROM_INTRO

    companion object {
        val TAG = "FmtCorporateList"
        const val FROM_MAIN = "FROM_MAIN"
        const val FROM_INTRO = "FROM_INTRO"
        const val KEY_FROM = "KEY_FROM"

        @JvmStatic
        fun newInstance(from: String) =
                FmtCorporateList().apply {
                    // Stored under KEY_FROM, which onCreate reads back into from.
                    arguments = Bundle().apply {
                        putString(KEY_FROM, from)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            from = it.getString(KEY_FROM)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach time surfaces a wrong host at once rather than on the first tap.
        if (context is CorporateListAdapter.CorporateSelectListener) {
            corporateSelectListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnCorporateListener")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fmt_comporate_list, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home is consumed without action; back navigation goes through the toolbar navigation
            // listener instead.
            android.R.id.home -> {
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }



    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_back_black)
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

        // Expects the toolbar menu to hold app_bar_search with a SearchView action view, as the
        // cast below requires.
        val menuItem = requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.app_bar_search)
        val mSearchView = menuItem.actionView as SearchView
        mSearchView.setOnQueryTextListener(this)
        mSearchView.setOnCloseListener(this)
        // Tapping the collapsed view expands it into the text field.
        mSearchView.setOnClickListener {
            mSearchView.onActionViewExpanded()
        }
        // Fades the root background from white to primary, the reverse of the fade played on
        // selection.
        MaterialUtil.backgroundColorFadeInByResId(context, requireView().findViewById(R.id.rootCorp), R.color.white, R.color.colorPrimary, 250)

        // Posting delays the reveal until the container has been laid out; the null check covers a
        // view gone by then.
        requireView().findViewById<CoordinatorLayout>(R.id.containerCorp).post {
            if (requireView().findViewById<CoordinatorLayout>(R.id.containerCorp) != null) {
                MaterialUtil.showRevealCenter(requireView().findViewById(R.id.containerCorp), object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // Loading waits for the reveal to finish, so the rows animate in on a
                        // fully shown container; the cast assumes the DAO emits an ArrayList.
                        dispos.add(fluxDatabase.corporateDAO.getAll()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe { it ->
                                    corporateAdapter = CorporateListAdapter(MapperUtil.toDTO(it as ArrayList<CorporateUrlEntity>), this@FmtCorporateList)

                                    // Only wraps for animation; filtering still goes to
                                    // corporateAdapter directly.
                                    val scaleInAnimationAdapter = ScaleInAnimationAdapter(corporateAdapter)
                                    scaleInAnimationAdapter.setDuration(100)

                                    requireView().findViewById<RecyclerView>(R.id.corporateRecyclerView).adapter = scaleInAnimationAdapter
                                    // A span count of 1 makes the grid a single-column list.
                                    requireView().findViewById<RecyclerView>(R.id.corporateRecyclerView).layoutManager = GridLayoutManager(context, 1)

                                    // Called after each emission; the stored tutorial flag decides
                                    // whether it actually shows.
                                    showSearchTutorial()
                                })

                    }
                })
            }
        }
    }

    override fun onCorporateItemSelect(view: View,corporate: CorporateDTO, position: Int) {

        // The main-screen path needs confirmation because switching also logs the current user
        // out.
        if(from == FROM_MAIN) {
            DialogUtil.buildPositiveNegative(context!!
                    , true
                    , getString(R.string.corporate_alert_change_title)
                    , getString(R.string.corporate_alert_change_body)
                    , getString(R.string.change_server_to)
                    , DialogInterface.OnClickListener { dialog, which ->

                CookieManager.getInstance().removeAllCookies({
                    // The callback gets true only when cookies were removed; session cookies are
                    // then removed too.
                    if (it) {
                        CookieManager.getInstance().removeSessionCookies {  }
                    }})
                userRepository.appLogout( false)

                // Locale and current corporate are saved before the hide animation, so both are
                // set when the host receives the selection.
                EosApplication.localeManager.setNewLocale(context, corporate.lang)

                ServerManager.setCurrentCorporate(activity!!.applicationContext,corporate)

                MaterialUtil.backgroundColorFadeInByResId(context, requireView().findViewById(R.id.rootCorp), R.color.colorPrimary, R.color.white, 600)

                MaterialUtil.hideRevealCenter(requireView().findViewById(R.id.containerCorp), object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // The host is told only after the hide animation ends; the container is
                        // then made invisible so it does not flash back.
                        corporateSelectListener.onCorporateItemSelect(view, corporate, position)
                        requireView().findViewById<CoordinatorLayout>(R.id.containerCorp).visibility = View.INVISIBLE
                    }
                })
            }
                    , getString(R.string.cancel)
                    , DialogInterface.OnClickListener { dialog, which -> })

                    .show()
        } else if (from == FROM_INTRO){

            // Same switch as the confirmed main path, but without dialog, cookie removal or
            // logout.
            EosApplication.localeManager.setNewLocale(context, corporate.lang)

            ServerManager.setCurrentCorporate(activity!!.applicationContext,corporate)

            MaterialUtil.backgroundColorFadeInByResId(context, requireView().findViewById(R.id.rootCorp), R.color.colorPrimary, R.color.white, 600)

            MaterialUtil.hideRevealCenter(requireView().findViewById(R.id.containerCorp), object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    corporateSelectListener.onCorporateItemSelect(view, corporate, position)
                    requireView().findViewById<CoordinatorLayout>(R.id.containerCorp).visibility = View.INVISIBLE
                }
            })
        }
    }

    /**
     * Returning false keeps the SearchView's default clear-and-collapse behaviour.
     */
    override fun onClose(): Boolean {
        return false

    }

    /**
     * Submitting does nothing extra, since the list is already filtered on every keystroke.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // String newText is a string entered by user to filter the recycleview
        corporateAdapter?.filter?.filter(newText)
        return false
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }


    /**
     * clear, unlike dispose, leaves the composite usable if the fragment attaches again.
     */
    override fun onDetach() {
        super.onDetach()
        dispos.clear()
    }
    /**
     * Shows a tap-target prompt on the search view unless the corporate tutorial flag is already
     * set, or always when isAlwaysTutorial is on. Dismissing it marks the flag and saves the whole
     * tutorial object back as JSON.
     */
    private fun showSearchTutorial() {

        try {
            context?.let {
                val sharedPreferences = SharedObjectPreference
                val tutorial = sharedPreferences.getTutorial(it)

                if (!tutorial.corporate || EosApplication.isAlwaysTutorial()) {
                    delayTutorial {
                        // delayTutorial runs the block later, by which time the fragment may have
                        // left its activity.
                        if (activity != null) {

                            val menuItem = requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.app_bar_search)
                            val mSearchView = menuItem.actionView as SearchView
                            MaterialTapTargetPrompt.Builder(activity!!)
                                    .setTarget(mSearchView)
                                    .setPrimaryText(activity?.getString(R.string.tutorial_corplist_search_title))
                                    .setSecondaryText(activity?.getString(R.string.tutorial_corplist_search_secondary))
                                    .setPromptStateChangeListener(object : MaterialTapTargetPrompt.PromptStateChangeListener {
                                        override fun onPromptStateChanged(prompt: MaterialTapTargetPrompt, state: Int) {
                                            if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                                // Only dismissal counts as seen; other prompt states
                                                // leave the flag unchanged.
                                                tutorial.corporate = true
                                                DLog.i("t::class.java  :: " + SharedObjectPreference.Tutorial::class.java.toString())
                                                val changedJson = MapperUtil.gson.toJson(tutorial)

                                                // The key is the class's toString form, such as
                                                // "class " plus its full name; commit writes
                                                // synchronously.
                                                sharedPreferences.getSharedPreferences(it).edit().putString(SharedObjectPreference.Tutorial::class.java.toString(), changedJson).commit()
                                            }
                                        }
                                    })
                                    .show()
                        }
                    }
                }
            }

        } catch (ex: Exception) {
            // Any failure while showing the tutorial is printed and swallowed, so the list itself
            // stays usable.
            ex.printStackTrace()
        }
    }

}
