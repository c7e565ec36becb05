/*
 * An IntentService whose only work is to write one fixed debug log line under the tag "Global" for
 * each intent it handles.
 */
package com.evtevia.eos.dimension.message;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

public class PushInitIntentService extends IntentService {

    public PushInitIntentService() {
        // IntentService uses this name for its worker thread.
        super("PushInitIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.d("Global","FCM은 App설치 시 자동으로 EOSFirebaseInstanceIdService.onNewToken() 이 호출됨.");
    }
}
