/*
 * Swaps fragments into the activity's single container view, either replacing the current one
 * outright or also recording the change on the back stack, and looks up whichever fragment
 * currently sits in that container. Both start methods use the same four enter, exit, pop-enter
 * and pop-exit animations.
 */
package com.evtevia.eos.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evtevia.eos.global.R;

public abstract class FragmentUtils {
    private static final int MAIN_ACTIVITY_FRAGMENT_CONTAINER_ID =
            R.id.fragmentContainer;

    /**
     * Replaces whatever fragment occupies the container without adding a back-stack entry, so
     * pressing back does not bring the previous fragment back.
     */
    public static void startFragment(FragmentActivity activity, Fragment fragment, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction()
                .setCustomAnimations (com.evtevia.eos.R.anim.abc_grow_fade_in_from_bottom, com.evtevia.eos.R.anim.abc_fade_out,
                        com.evtevia.eos.R.anim.abc_fade_in, com.evtevia.eos.R.anim.abc_shrink_fade_out_from_bottom)
                .replace(MAIN_ACTIVITY_FRAGMENT_CONTAINER_ID, fragment, tag);

        // commitAllowingStateLoss lets the transaction run even after the activity has saved its
        // state, at the cost that this change can be lost if the activity is later restored.
        tx.commitAllowingStateLoss();
    }

    /**
     * Same replace and animations as startFragment, but addToBackStack(null) records an unnamed
     * entry so back reverses the replace with the pop animations.
     */
    public static void startFragmentStack(FragmentActivity activity, Fragment fragment, String tag) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction tx = fragmentManager.beginTransaction()
                .setCustomAnimations (com.evtevia.eos.R.anim.abc_grow_fade_in_from_bottom, com.evtevia.eos.R.anim.abc_fade_out,
                        com.evtevia.eos.R.anim.abc_fade_in, com.evtevia.eos.R.anim.abc_shrink_fade_out_from_bottom)
                .replace(MAIN_ACTIVITY_FRAGMENT_CONTAINER_ID, fragment, tag)
                .addToBackStack(null);
        tx.commitAllowingStateLoss();
    }

    /**
     * Returns null when no fragment is attached to the container.
     */
    public static Fragment getCurrentFragment(FragmentActivity activity) throws IllegalStateException {
        return activity.getSupportFragmentManager().findFragmentById(MAIN_ACTIVITY_FRAGMENT_CONTAINER_ID);
    }


}
