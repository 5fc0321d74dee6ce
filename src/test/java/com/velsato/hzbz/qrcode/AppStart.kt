package com.velsato.hzbz.qrcode

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README): does the launcher's part under Robolectric, which stands in for the phone.
 * It resolves the MAIN/LAUNCHER activity from the manifest, starts it in SealQrApp, lets the boot
 * delay pass and prints the screen that the app reached. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val launcher = AppDriver.launcherIntent().component!!.className
        val screen = AppDriver.launch<Activity>()
        val name = when (screen.javaClass.simpleName) {
            "PolicyGateActivity" -> "the consent screen"
            "StampHostActivity" -> "the home screen"
            else -> "a screen"
        }
        println("${AppDriver.app.javaClass.simpleName} started $launcher; $name opened: ${screen.javaClass.name}")
    }
}
