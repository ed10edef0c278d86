package com.quanofen.opence

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import portal.PortalServer
import java.time.Duration

/** The portal stand-in of stubs/, started once on a free port of 127.0.0.1, and the app pointed at it. */
object Portal {
    val server: PortalServer by lazy {
        PortalServer.start(0).also { System.setProperty("opence.portal", it.url()) }
    }
}

/** Lets the app run, its clock included, until the condition holds; its requests get real time. */
fun waitUntil(what: String = "the app", condition: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(25)
    }
    throw AssertionError("timed out waiting for $what")
}

/** The next screen that the activity starts, once it has started one. */
fun nextIntent(activity: Activity): Intent {
    var intent: Intent? = null
    waitUntil("a new screen") {
        intent = shadowOf(activity).nextStartedActivity
        intent != null
    }
    return intent!!
}

/** Starts the screen an intent names, as Android does. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(intent: Intent): ActivityController<T> {
    val type = Class.forName(intent.component!!.className) as Class<T>
    return Robolectric.buildActivity(type, intent).setup()
}

/** The app's launcher screen, found through the manifest. */
fun launcherIntent(): Intent {
    val context = RuntimeEnvironment.getApplication()
    return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

fun visibleTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    if (view is android.view.ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    return emptyList()
}
