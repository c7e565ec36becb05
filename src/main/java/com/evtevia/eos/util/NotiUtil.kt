/*
 * Produces NotificationCompat builders that share one set of defaults, but never posts a
 * notification; the caller receives the builder. bigPicture loads the image with Glide as a bitmap
 * and hands its callback either a picture-style builder or, if loading fails, the bigText builder.
 * Both variants start from defaultNotification and then add their own style and priority.
 */
package com.evtevia.eos.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.evtevia.eos.R

class NotiUtil(var context: Context) {

    /**
     * Runs asynchronously. complete gets the picture notification once the image has loaded, or
     * the plain big-text one if it does not load.
     */
    fun bigPicture(title: String, body: String, imgUrl: String, complete: (NotificationCompat.Builder) -> Unit) {
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        complete(bigText(title, body))
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // This setPriority replaces the PRIORITY_HIGH from defaultNotification
                        // because the later setter wins, so only the picture variant uses MAX.
                        val builder: NotificationCompat.Builder = defaultNotification(title, body)
                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))

                        complete(builder)
                    }
                })
    }

    fun bigText(title: String, body: String) : NotificationCompat.Builder{
        return defaultNotification(title, body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body)) // If body message is too long, and long to show in device screen. You can use this
    }

    /**
     * Every builder uses the channel id "channel" unless another is passed, cancels itself when
     * tapped and uses DEFAULT_ALL for sound, vibration and lights.
     */
    private fun defaultNotification(title : String, body : String, channel: String = "channel"): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setTicker(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
    }

}
