package com.evtevia.eos.dimension.message

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evtevia.eos.R
import com.evtevia.eos.db.SharedPreferenceHelper
import com.evtevia.eos.db.dao.PushBtnDAO
import com.evtevia.eos.db.dao.PushDAO
import com.evtevia.eos.db.entity.PushEntity
import com.evtevia.eos.define.ExtraKey
import com.evtevia.eos.define.ServerManager
import com.evtevia.eos.dimension.messsage.dto.PushDataDTO
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.MapperUtil
import com.evtevia.eos.util.NotiUtil
import com.evtevia.eos.util.ext.mainThread
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject

/**
 * The app's FCM receiver. The token is kept for register-device (pushKey); each data message goes
 * into the push inbox of the current company's last logged-in user and is shown as a notification
 * whose tap opens the app with the message as the DataDTO extra.
 */
class EOSFirebaseInstanceIdService : FirebaseMessagingService() {

    private val pushDAO: PushDAO by inject()
    private val pushBtnDAO: PushBtnDAO by inject()
    private val userRepository: UserRepository by inject()

    override fun onNewToken(token: String) {
        SharedPreferenceHelper.setDeviceToken(applicationContext, token)
    }

    // Called on the library's worker thread, so the database is written here directly.
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val pushDataDTO = MapperUtil.pushDataToDataDTO(remoteMessage.data)
        // The inbox shows only a logged-in user's rows; without one the message is only notified.
        userRepository.getLastUserOfCorporate()?.let { user ->
            pushDAO.insert(PushEntity(
                id = pushDataDTO.id,
                userId = user.id,
                userCompanyId = pushDataDTO.companyId ?: ServerManager.getCurrentCorporate(applicationContext).companyId,
                title = pushDataDTO.notification?.title ?: "",
                body = pushDataDTO.notification?.body ?: "",
                channelName = pushDataDTO.channelName ?: "",
                requireLoginPage = pushDataDTO.requireLoginPage ?: false,
                landingType = pushDataDTO.landingType,
                targetUrl = pushDataDTO.targetUrl,
                imageUrl = pushDataDTO.imageUrl,
            ))
            pushBtnDAO.insertAll(MapperUtil.toEntities(pushDataDTO.id, pushDataDTO.buttons))
        }
        notify(pushDataDTO)
    }

    private fun notify(pushDataDTO: PushDataDTO) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotiUtil posts on the channel with id "channel".
            manager.createNotificationChannel(NotificationChannel("channel", getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val intent = packageManager.getLaunchIntentForPackage(packageName)!!
            .putExtra(ExtraKey.DataDTO.name, pushDataDTO)
        val contentIntent = PendingIntent.getActivity(this, pushDataDTO.id.toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val title = pushDataDTO.notification?.title ?: ""
        val body = pushDataDTO.notification?.body ?: ""
        val show = { builder: NotificationCompat.Builder ->
            manager.notify(pushDataDTO.id.toInt(), builder.setContentIntent(contentIntent).build())
        }
        val imageUrl = pushDataDTO.imageUrl
        if (imageUrl.isNullOrEmpty()) {
            show(NotiUtil(this).bigText(title, body))
        } else {
            // Glide loads only from the main thread.
            mainThread { NotiUtil(this).bigPicture(title, body, imageUrl, show) }
        }
    }
}
