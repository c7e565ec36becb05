/*
 * Lets layouts set an ImageView's flag image from a locale code via the flagDrawable attribute,
 * with LocaleManager supplying the drawable.
 */
package com.evtevia.eos.app.corplist

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.evtevia.eos.util.LocaleManager

object BindingAdapters {
    @BindingAdapter("flagDrawable")
    @JvmStatic
    fun setFlagDrawable(imageView: ImageView, localeCode:String) {
        imageView.setImageDrawable(LocaleManager.getFlagDrawableByLocale(imageView.context,localeCode))
    }
}
