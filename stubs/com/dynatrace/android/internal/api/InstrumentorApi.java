/*
 * Stand-in for the Dynatrace agent's InstrumentorApi (not served by any registry): session replay
 * is not rebuilt here, so the call only lets MyApplication start.
 */
package com.dynatrace.android.internal.api;

import android.app.Application;

public final class InstrumentorApi {

    private InstrumentorApi() {
    }

    public static void startReplayProcess(Application application) {
        // no session replay on this host
    }
}
