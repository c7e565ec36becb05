/*
 * Sets the activity's content through data binding from the layout id a subclass supplies, and
 * keeps the generated binding for subclasses.
 */
package com.evtevia.eos.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingActivity<T : ViewDataBinding>: BaseActivity() {


    protected lateinit var binding: T
        private set

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so subclasses must not read it before super.onCreate has run.
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
    }



}
