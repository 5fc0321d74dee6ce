/*
 * Shows the vault's stored secret memo in an editable field and, on save, writes the text back to
 * the app-wide vault unless SensitiveGuard flags it, in which case nothing is stored and a warning
 * toast appears.
 */
package com.velsato.hzbz.qrcode.vault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.databinding.FySecretPaneBinding
import com.velsato.hzbz.qrcode.guard.SensitiveGuard

class SecretPane : Fragment() {

    private var _binding: FySecretPaneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FySecretPaneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fyToolBar.fyToolTitle.setText(R.string.fy_secret_title)
        binding.fyToolBar.fyBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.fySecretBody.setText(SealQrApp.get().vault.secretMemo)
        binding.fySecretSave.setOnClickListener {
            val content = binding.fySecretBody.text?.toString().orEmpty()
            // A blocked memo leaves the stored value unchanged; an empty field is checked as an
            // empty string.
            if (SensitiveGuard.hasBlocked(content)) {
                Toast.makeText(requireContext(), R.string.fy_banned, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            SealQrApp.get().vault.secretMemo = content
            Toast.makeText(requireContext(), R.string.fy_saved, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        // Cleared because the fragment can outlive its destroyed view.
        _binding = null
        super.onDestroyView()
    }
}
