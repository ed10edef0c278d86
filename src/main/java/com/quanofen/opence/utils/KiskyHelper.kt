package com.quanofen.opence.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import java.util.UUID

/**
 * Guards the sign-in: counts the tries and refuses once more than MySession.max_tries of them fall
 * within MySession.dur_count_sec seconds, for MySession.dur_block_sec seconds. The tries are kept in
 * their own preferences, so every helper of the app sees them.
 */
class KiskyHelper {

    private var prefs: SharedPreferences? = null

    fun initKisky(context: Context) {
        prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
    }

    /**
     * Counts this try; false while the sign-in is blocked.
     */
    fun testSecure(context: Context): Boolean {
        if (prefs == null) initKisky(context)
        val prefs = prefs!!
        val session = MySession.instance
        // time since the device started: times kept from before a restart are later than now and
        // no longer count
        val now = SystemClock.elapsedRealtime()
        val blockedUntil = prefs.getLong(BLOCKED_UNTIL, 0)
        if (now < blockedUntil && blockedUntil - now <= session.dur_block_sec * 1000L) {
            return false
        }
        val tries = prefs.getString(TRIES, "")!!.split(",")
            .mapNotNull { it.toLongOrNull() }
            .filter { it <= now && now - it < session.dur_count_sec * 1000L } + now
        if (tries.size > session.max_tries) {
            prefs.edit().putLong(BLOCKED_UNTIL, now + session.dur_block_sec * 1000L).remove(TRIES).apply()
            return false
        }
        prefs.edit().putString(TRIES, tries.joinToString(",")).apply()
        return true
    }

    /**
     * A new value for each try, sent as appareil[taken_one]: the portal takes each one once.
     */
    fun getOne(): String = UUID.randomUUID().toString()

    companion object {
        private const val FILE = "opence_kisky"
        private const val TRIES = "tries"
        private const val BLOCKED_UNTIL = "blocked_until"
    }
}
