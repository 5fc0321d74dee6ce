/*
 * Shows the consent screen. On creation it starts a background protocol refresh bound to this
 * activity's lifecycle. The two links open the policy and agreement pages in an in-app web reader.
 * Agreeing records acceptance and moves on to the host screen, while disagreeing exits.
 */
package com.velsato.hzbz.qrcode.gate

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.databinding.FyPolicyGateBinding
import com.velsato.hzbz.qrcode.host.StampHostActivity
import com.velsato.hzbz.qrcode.net.ProtocolSync
import com.velsato.hzbz.qrcode.ui.H5ReaderActivity
import kotlinx.coroutines.launch

/**
 * Shows the privacy policy and user agreement and asks the user to accept them.
 */
class PolicyGateActivity : AppCompatActivity() {

    private lateinit var binding: FyPolicyGateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FyPolicyGateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 后台刷新协议数据
        lifecycleScope.launch { ProtocolSync.refresh() }
        binding.fyLinkPrivacy.setOnClickListener {
            openWeb(getString(R.string.fy_privacy), SealQrApp.get().privacyUrl)
        }
        binding.fyLinkUser.setOnClickListener {
            openWeb(getString(R.string.fy_agreement), SealQrApp.get().userUrl)
        }
        // The flag is set before the host activity starts, and finish() takes this gate off the
        // back stack so Back cannot return to it.
        binding.fyBtnAgree.setOnClickListener {
            SealQrApp.get().vault.policyAccepted = true
            startActivity(Intent(this, StampHostActivity::class.java))
            finish()
        }
        // finishAffinity closes this activity and those below it in the task, so declining leaves
        // the app.
        binding.fyBtnDisagree.setOnClickListener { finishAffinity() }
    }

    private fun openWeb(title: String, url: String) {
        startActivity(H5ReaderActivity.intent(this, title, url))
    }
}
