/*
 * Shows the diary entries kept in the app-wide vault and lets the user add one. On view creation
 * it fills the list from vault.diaryLines(), joined with blank lines, or shows a placeholder
 * string when that text is blank. The save button trims the input and ignores empty text. It
 * rejects text that SensitiveGuard.hasBlocked flags, with a toast. Otherwise it appends the text,
 * clears the field, re-renders the list and confirms with a toast.
 */
package com.velsato.hzbz.qrcode.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.databinding.FyMemoPaneBinding
import com.velsato.hzbz.qrcode.guard.SensitiveGuard

class MemoPane : Fragment() {

    /**
     * The binding is set only between onCreateView and onDestroyView, so reading b outside that
     * window throws.
     */
    private var _b: FyMemoPaneBinding? = null
    private val b get() = _b!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _b = FyMemoPaneBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        b.fyToolBar.fyToolTitle.setText(R.string.fy_memo_title)
        b.fyToolBar.fyBtnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        b.fyMemoList.text = SealQrApp.get().vault.diaryLines().joinToString("\n\n")
            .ifBlank { getString(R.string.fy_empty) }
        b.fyMemoSave.setOnClickListener {
            val raw = b.fyMemoInput.text?.toString()?.trim().orEmpty()
            // Whitespace-only input is trimmed to empty and silently dropped here.
            if (raw.isEmpty()) return@setOnClickListener
            if (SensitiveGuard.hasBlocked(raw)) {
                Toast.makeText(requireContext(), R.string.fy_banned, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            SealQrApp.get().vault.appendDiary(raw)
            b.fyMemoInput.text?.clear()
            b.fyMemoList.text = SealQrApp.get().vault.diaryLines().joinToString("\n\n")
            Toast.makeText(requireContext(), R.string.fy_saved, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        _b = null
        super.onDestroyView()
    }
}
