package com.quanofen.opence.utils

import com.quanofen.opence.models.UrlRedirect

/**
 * What the app keeps for as long as it runs: the portal's redirect URLs and the sign-in limits,
 * which hold these defaults until the portal sends its own.
 */
class MySession private constructor() {

    var redirectUrls: ArrayList<UrlRedirect> = ArrayList()

    /** Seconds within which sign-in tries are counted. */
    var dur_count_sec: Int = 300

    /** Tries allowed within that time. */
    var max_tries: Int = 5

    /** Seconds a sign-in stays refused once there were more tries. */
    var dur_block_sec: Int = 600

    companion object {
        val instance: MySession by lazy { MySession() }
    }
}
