/*
 * Checks how the launcher entry routes: to the consent gate after a wait on a first launch, or
 * straight to the host once consent is stored. app.bootDone records that a launch has completed,
 * and a recreated boot screen routes at once even with that flag cleared.
 */
package com.velsato.hzbz.qrcode

import com.velsato.hzbz.qrcode.AppDriver.app
import com.velsato.hzbz.qrcode.AppDriver.follow
import com.velsato.hzbz.qrcode.AppDriver.idle
import com.velsato.hzbz.qrcode.AppDriver.launch
import com.velsato.hzbz.qrcode.AppDriver.launcherIntent
import com.velsato.hzbz.qrcode.AppDriver.start
import com.velsato.hzbz.qrcode.boot.BootFlashActivity
import com.velsato.hzbz.qrcode.gate.PolicyGateActivity
import com.velsato.hzbz.qrcode.host.StampHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: launch and route. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun firstLaunchWaitsOneSecondThenOpensTheGate() {
        // The manifest's launcher intent must point at BootFlashActivity.
        assertEquals(BootFlashActivity::class.java.name, launcherIntent().component!!.className)
        val boot = start<BootFlashActivity>(launcherIntent())
        // After 900 ms nothing has started, but at 1000 ms the gate has, so the wait ends after
        // 900 ms and no later than 1000 ms.
        idle(900)
        assertNull(follow(boot))
        idle(100)
        assertTrue(follow<android.app.Activity>(boot) is PolicyGateActivity)
        assertTrue(boot.isFinishing)
        assertTrue(app.bootDone)
    }

    @Test
    fun acceptedPolicyRoutesToTheHostAndLaterLaunchesRouteAtOnce() {
        app.vault.policyAccepted = true
        assertTrue(launch<android.app.Activity>() is StampHostActivity)
        // The second boot start is followed with no idle, so a later launch must route without
        // waiting.
        val again = start<BootFlashActivity>(launcherIntent())
        assertTrue(follow<android.app.Activity>(again) is StampHostActivity)
    }

    @Test
    fun recreationRoutesAtOnce() {
        val controller = Robolectric.buildActivity(BootFlashActivity::class.java, launcherIntent()).setup()
        idle(1000)
        // The flag is cleared before recreating, so the immediate route comes from the recreation
        // itself, not from bootDone.
        app.bootDone = false
        val recreated = controller.recreate().get()
        assertTrue(follow<android.app.Activity>(recreated) is PolicyGateActivity)
    }
}
