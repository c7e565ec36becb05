package com.evtevia.eos.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable

abstract class BaseActivity : AppCompatActivity() {

    // Subscriptions that live as long as the activity; disposed when it is destroyed.
    val dispos = CompositeDisposable()

    fun t(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        dispos.dispose()
        super.onDestroy()
    }
}
