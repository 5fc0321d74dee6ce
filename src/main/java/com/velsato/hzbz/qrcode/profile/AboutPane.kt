/*
 * Shows the about screen: a toolbar with title and a back button that hands off to the activity's
 * back handling, plus a version label built from the app's version name. The view binding exists
 * only between onCreateView and onDestroyView, where it is cleared.
 */
package com.velsato.hzbz.qrcode.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.BuildConfig
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.databinding.FyAboutPaneBinding

class AboutPane : Fragment() {

    private var _binding: FyAboutPaneBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FyAboutPaneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fyToolBar.fyToolTitle.setText(R.string.fy_about)
        binding.fyToolBar.fyBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.fyAboutVersion.text = getString(R.string.fy_version_label, BuildConfig.VERSION_NAME)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
