/*
 * Starts instrumentation and Firebase when the process launches, then asks Firebase Messaging for
 * the device token and stores it in Preferences so other code can read it later.
 */
package com.quanofen.opence

import android.app.Application
import android.util.Log
import com.quanofen.opence.utils.Preferences
import com.dynatrace.android.callback.Callback
import com.dynatrace.android.internal.api.InstrumentorApi
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class MyApplication: Application() {

    override fun onCreate() {
        InstrumentorApi.startReplayProcess(this)
        Callback.onCreate(this)
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // The token arrives asynchronously; on failure it is only logged and nothing is stored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) {
                Log.w("ERROR", "getInstanceId failed", it.exception)
                return@addOnCompleteListener
            }
            // we get the token
            val token = it.result
            Preferences(this).firebaseToken = token

        }
    }
}
