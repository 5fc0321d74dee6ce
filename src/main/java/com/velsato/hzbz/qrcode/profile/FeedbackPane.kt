/*
 * Collects feedback text and an optional contact, turns away empty or blocked text with a toast,
 * and otherwise sends it on the IO dispatcher. It then shows the outcome and closes the screen on
 * success. The request runs in the view lifecycle scope, so it is cancelled if the view is
 * destroyed first. The binding lives between onCreateView and onDestroyView.
 */
package com.velsato.hzbz.qrcode.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.velsato.hzbz.qrcode.BuildConfig
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.databinding.FyFeedbackPaneBinding
import com.velsato.hzbz.qrcode.guard.SensitiveGuard
import com.velsato.hzbz.qrcode.net.ApiGateway
import com.velsato.hzbz.qrcode.net.FeedbackPayload
import com.velsato.hzbz.qrcode.ui.ContactServiceDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackPane : Fragment() {

    private var _binding: FyFeedbackPaneBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FyFeedbackPaneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fyToolBar.fyToolTitle.setText(R.string.fy_feedback)
        binding.fyToolBar.fyBtnBack.setOnClickListener { requireActivity().onBackPressed() }
        binding.fyFeedbackSubmit.setOnClickListener { submit() }
        binding.fyContactService.setOnClickListener { ContactServiceDialog.show(this) }
    }

    private fun submit() {
        // Null text becomes empty, and trimming makes whitespace-only input count as empty, so it
        // gets the hint toast.
        val raw = binding.fyFeedbackContent.text?.toString()?.trim().orEmpty()
        if (raw.isEmpty()) {
            Toast.makeText(requireContext(), R.string.fy_feedback_hint, Toast.LENGTH_SHORT).show()
            return
        }
        // Only the content is screened; the contact field is sent trimmed but unchecked.
        if (SensitiveGuard.hasBlocked(raw)) {
            Toast.makeText(requireContext(), R.string.fy_banned, Toast.LENGTH_SHORT).show()
            return
        }
        val contact = binding.fyFeedbackContact.text?.toString()?.trim().orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                runCatching {
                    val r = ApiGateway.submitFeedback(
                        FeedbackPayload(
                            content = raw,
                            contact = contact.ifBlank { null },
                            appSource = BuildConfig.APP_SOURCE,
                            channel = BuildConfig.CHANNEL,
                        ),
                    )
                    // A response code of 0 or 200 counts as success. Any other code, or any
                    // exception from the call, yields false through getOrElse.
                    r.code == 0 || r.code == 200
                }.getOrElse { false }
            }
            Toast.makeText(
                requireContext(),
                if (ok) R.string.fy_feedback_ok else R.string.fy_feedback_fail,
                Toast.LENGTH_SHORT,
            ).show()
            // The screen is left only on success; on failure the typed text stays so the user can
            // resend.
            if (ok) requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
