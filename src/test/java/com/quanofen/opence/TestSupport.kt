package com.quanofen.opence

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.quanofen.opence.activities.LoginActivity
import com.quanofen.opence.activities.MainActivity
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

/** Waits until the stand-in is asked for the path after the action runs. */
fun askedFor(path: String, action: () -> Unit) {
    val before = Portal.server.requests().size
    action()
    waitUntil(path) { path in Portal.server.requests().drop(before) }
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

/** Like waitUntil, drawing the screen's frames meanwhile, as a display does (a sliding pane moves as it draws). */
fun drawnUntil(activity: Activity, condition: () -> Boolean) = waitUntil("the screen") {
    activity.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)))
    condition()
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

fun signIn(login: Activity, nom: String, mdp: String) {
    login.findViewById<android.widget.EditText>(R.id.login_edittext_pseudo).setText(nom)
    login.findViewById<android.widget.EditText>(R.id.login_edittext_password).setText(mdp)
    login.findViewById<View>(R.id.login_button_connexion).performClick()
}

/** Signs in on the login screen and opens the main screen it asks for, its drawer filled. */
fun mainController(nom: String = "claire.martin", mdp: String = "Printemps2026"): ActivityController<MainActivity> {
    val login = launch<LoginActivity>(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)).get()
    signIn(login, nom, mdp)
    val main = launch<MainActivity>(nextIntent(login))
    waitUntil("the menu") { (main.get().mDrawerRecycler.adapter?.itemCount ?: 0) > 0 }
    return main
}

fun mainScreen(nom: String = "claire.martin", mdp: String = "Printemps2026"): MainActivity = mainController(nom, mdp).get()

/** The rows of a list, laid out on a tall screen so that each has its view. */
fun rowViews(recycler: androidx.recyclerview.widget.RecyclerView): List<View> {
    recycler.measure(0, 0)
    recycler.layout(0, 0, 1000, 10000)
    return (0 until recycler.adapter!!.itemCount).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView }
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

fun visibleTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    if (view is android.view.ViewGroup) return (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    return emptyList()
}
