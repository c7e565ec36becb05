/*
 * Inflates the subclass layout through data binding in onCreateView and keeps the result in
 * binding; when isbindingCache is set, the first inflated view is reused for later view creations
 * instead of inflating again.
 */
package com.evtevia.eos.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<T : ViewDataBinding> : BaseFragment() {


    @LayoutRes
    abstract fun getLayoutResId(): Int

    protected lateinit var binding: T
        private set

    private var bindingCacheHit = false


    var isbindingCache = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With caching on, the call that finds bindingCacheHit false inflates and sets it; every
        // later call returns that same root without inflating.
        if (isbindingCache) {
            if (!bindingCacheHit) {
                bindingCacheHit = true
                binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)

                return binding.root
            }

            return binding.root
        } else {
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
            return binding.root

        }


    }


}
