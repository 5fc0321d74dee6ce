/*
 * Splash screen that waits one second on the first launch of the process. It then opens
 * StampHostActivity if the vault reports the policy accepted, or PolicyGateActivity otherwise, and
 * finishes itself. The routed flag and the saved-state key stop it from routing twice or replaying
 * the delay after recreation.
 */
package com.velsato.hzbz.qrcode.boot

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.databinding.FyBootFlashBinding
import com.velsato.hzbz.qrcode.gate.PolicyGateActivity
import com.velsato.hzbz.qrcode.host.StampHostActivity

class BootFlashActivity : AppCompatActivity() {

    private lateinit var binding: FyBootFlashBinding
    private val handler = Handler(Looper.getMainLooper())
    private var routed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FyBootFlashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Example: a fresh process with no saved state gives restored false and bootDone false, so
        // the one-second delay runs. After a rotation, restored is true and routing happens at
        // once.
        val restored = savedInstanceState?.getBoolean(KEY_ROUTED, false) == true
        val firstBoot = !SealQrApp.get().bootDone && !restored
        if (firstBoot) {
            handler.postDelayed({
                SealQrApp.get().bootDone = true
                routeNow()
            }, 1000L)
        } else {
            routeNow()
        }
    }

    private fun routeNow() {
        if (routed || isFinishing) return
        routed = true
        val next = if (SealQrApp.get().vault.policyAccepted) {
            Intent(this, StampHostActivity::class.java)
        } else {
            Intent(this, PolicyGateActivity::class.java)
        }
        startActivity(next)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ROUTED, routed || SealQrApp.get().bootDone)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        private const val KEY_ROUTED = "routed"
    }
}
