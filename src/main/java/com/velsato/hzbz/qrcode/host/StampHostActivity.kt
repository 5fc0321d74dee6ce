/*
 * Hosts four tab fragments in one container, with an overlay stack above them and a bottom dock
 * for switching. Each tab fragment is created the first time it is selected, cached by index and
 * tagged "tab_<index>". Tabs are switched by showing and hiding, not by replacing, so each keeps
 * its state. pushOverlay hides the current tab and puts the overlay on the back stack, and the
 * dock and ICP link stay hidden while any overlay is open. Selecting a tab first clears all
 * overlays, and the active index survives recreation through the saved bundle.
 */
package com.velsato.hzbz.qrcode.host

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.databinding.FyStampHostBinding
import com.velsato.hzbz.qrcode.decode.ScanPane
import com.velsato.hzbz.qrcode.forge.ForgePane
import com.velsato.hzbz.qrcode.net.ProtocolSync
import com.velsato.hzbz.qrcode.polish.PolishPane
import com.velsato.hzbz.qrcode.profile.ProfilePane
import com.velsato.hzbz.qrcode.ui.H5ReaderActivity
import kotlinx.coroutines.launch

class StampHostActivity : AppCompatActivity() {

    private lateinit var binding: FyStampHostBinding

    /**
     * Slot order matches the dock: 0 forge, 1 polish, 2 scan, 3 profile; a slot stays null until
     * that tab is first selected.
     */
    private val tabFragments = arrayOfNulls<Fragment>(4)

    private var activeTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FyStampHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // lifecycleScope cancels this refresh if the activity is destroyed first.
        lifecycleScope.launch { ProtocolSync.refresh() }

        binding.fyTabForge.setOnClickListener { selectTab(0) }
        binding.fyTabPolish.setOnClickListener { selectTab(1) }
        binding.fyTabScan.setOnClickListener { selectTab(2) }
        binding.fyTabProfile.setOnClickListener { selectTab(3) }

        binding.fyHomeIcp.setOnClickListener {
            startActivity(H5ReaderActivity.intent(this, getString(R.string.fy_icp), SealQrApp.BEIAN_URL))
        }

        // Popping the last overlay brings the count to 0 and shows the dock again.
        supportFragmentManager.addOnBackStackChangedListener {
            val showDock = supportFragmentManager.backStackEntryCount == 0
            binding.fyBottomDock.visibility = if (showDock) View.VISIBLE else View.GONE
            binding.fyHomeIcp.visibility = if (showDock) View.VISIBLE else View.GONE
        }

        if (savedInstanceState == null) {
            selectTab(0)
        } else {
            // Reattach the tab fragments the fragment manager restored
            for (i in tabFragments.indices) {
                tabFragments[i] = supportFragmentManager.findFragmentByTag("tab_$i")
            }
            // The restored fragments are already attached, so only the highlight is reapplied; a
            // missing key falls back to tab 0.
            activeTab = savedInstanceState.getInt(KEY_TAB, 0)
            highlightTab(activeTab)
        }
    }

    fun selectTab(index: Int) {
        // Clears every overlay synchronously so the show/hide below acts on settled fragments.
        supportFragmentManager.popBackStackImmediate(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        activeTab = index
        highlightTab(index)

        val tx = supportFragmentManager.beginTransaction()
        for (i in tabFragments.indices) {
            val frag = tabFragments[i] ?: continue
            // Only fragments the manager holds can be shown or hidden.
            if (frag.isAdded) {
                if (i == index) tx.show(frag) else tx.hide(frag)
            }
        }

        val target = tabFragments[index]
        if (target == null) {
            val created = createTab(index)
            tabFragments[index] = created
            // The tag lets the restore branch in onCreate find this fragment again.
            tx.add(R.id.fy_slot, created, "tab_$index")
        } else if (!target.isAdded) {
            tx.add(R.id.fy_slot, target, "tab_$index")
        }
        tx.commit()

        binding.fyBottomDock.visibility = View.VISIBLE
        binding.fyHomeIcp.visibility = View.VISIBLE
    }

    fun pushOverlay(fragment: Fragment) {
        // If the active tab was never created, the overlay is not shown.
        val host = tabFragments[activeTab] ?: return
        supportFragmentManager.beginTransaction()
            .hide(host)
            .add(R.id.fy_slot, fragment)
            .addToBackStack("overlay")
            .commit()
        binding.fyBottomDock.visibility = View.GONE
        binding.fyHomeIcp.visibility = View.GONE
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // This pop is asynchronous, so the host tab is shown explicitly in case it stays
            // hidden.
            supportFragmentManager.popBackStack()
            val host = tabFragments[activeTab]
            if (host != null && host.isHidden) {
                supportFragmentManager.beginTransaction().show(host).commit()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Any index other than 0, 1 or 2 yields the profile pane.
     */
    private fun createTab(index: Int): Fragment = when (index) {
        0 -> ForgePane()
        1 -> PolishPane()
        2 -> ScanPane()
        else -> ProfilePane()
    }

    private fun highlightTab(index: Int) {
        val views = arrayOf<TextView>(
            binding.fyTabForge,
            binding.fyTabPolish,
            binding.fyTabScan,
            binding.fyTabProfile
        )
        // The selected tab gets the selected state and vermilion text, and the others get mist.
        views.forEachIndexed { i, text ->
            text.isSelected = i == index
            text.setTextColor(
                getColor(if (i == index) R.color.fy_vermilion else R.color.fy_mist)
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, activeTab)
    }

    companion object {
        private const val KEY_TAB = "tab"
    }
}
