package com.velsato.hzbz.qrcode

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.host.StampHostActivity
import java.time.Duration
import java.util.WeakHashMap
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Drives the app as Android does: the launcher activity from the manifest, then each activity it starts. */
object AppDriver {
    val app: SealQrApp get() = RuntimeEnvironment.getApplication() as SealQrApp

    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private val controllers = WeakHashMap<Activity, ActivityController<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> start(intent: Intent): T {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        controllers[controller.get()] = controller
        return controller.get() as T
    }

    /** Pauses and resumes [activity] as leaving the app and coming back does. */
    fun pauseAndResume(activity: Activity) {
        controllers.getValue(activity).pause().resume()
        idle()
    }

    fun idle(millis: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Starts the activity that [from] started last, or returns null when it started none. */
    fun <T : Activity> follow(from: Activity): T? = shadowOf(from).nextStartedActivity?.let { start(it) }

    /** Launches the app from the launcher and lets the boot delay pass; returns the screen reached. */
    fun <T : Activity> launch(): T {
        val boot = start<Activity>(launcherIntent())
        idle(1000)
        return follow(boot)!!
    }

    /** The home screen, reached from the launcher with the policy already accepted. */
    fun home(): StampHostActivity {
        app.vault.policyAccepted = true
        return launch()
    }

    fun StampHostActivity.tab(id: Int): StampHostActivity {
        findViewById<View>(id)!!.performClick()
        idle()
        return this
    }

    /** The fragment that is shown in the host's slot: the active tab or the overlay on top. */
    fun StampHostActivity.shown(): Fragment =
        supportFragmentManager.fragments.last { it.isAdded && !it.isHidden }

    fun View.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    fun View.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun clip(): String? = app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text?.toString()
}
