/*
 * Stand-in for the Dynatrace monitoring agent's Callback (not served by any registry): the agent
 * and its server are not rebuilt here, so the call only lets MyApplication start.
 */
package com.dynatrace.android.callback;

import android.app.Application;

public final class Callback {

    private Callback() {
    }

    public static void onCreate(Application application) {
        // no monitoring agent on this host
    }
}
