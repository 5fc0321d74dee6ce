/*
 * Lists saved QR records from the app's vault in a vertical RecyclerView and copies a record's
 * payload when its row is tapped. The list is read once, when the view is created, so records
 * added while the screen is open appear only after it is recreated. An empty list shows a
 * placeholder. The binding follows the onCreateView/onDestroyView window.
 */
package com.velsato.hzbz.qrcode.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsato.hzbz.qrcode.R
import com.velsato.hzbz.qrcode.SealQrApp
import com.velsato.hzbz.qrcode.databinding.FyHistoryPaneBinding
import com.velsato.hzbz.qrcode.databinding.FyHistoryRowBinding
import com.velsato.hzbz.qrcode.store.QrRecord
import com.velsato.hzbz.qrcode.ui.RouteKit
import java.util.Locale

class HistoryPane : Fragment() {

    private var _binding: FyHistoryPaneBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FyHistoryPaneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.fyToolBar.fyToolTitle.setText(R.string.fy_history_title)
        binding.fyToolBar.fyBtnBack.setOnClickListener { requireActivity().onBackPressed() }

        val list = SealQrApp.get().vault.qrHistory()
        // The recycler itself is not hidden; with an empty list it just has no rows beside the
        // placeholder.
        binding.fyHistoryEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.fyHistoryFull.layoutManager = LinearLayoutManager(requireContext())
        binding.fyHistoryFull.adapter = Adapter(list) { r ->
            RouteKit.copyText(requireContext(), r.payload)
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Wraps a list fixed at construction with no change notifications. The tap action is passed
     * in, so rows never touch the fragment directly.
     */
    private class Adapter(
        private val data: List<QrRecord>,
        private val onTap: (QrRecord) -> Unit,
    ) : RecyclerView.Adapter<Adapter.Holder>() {

        class Holder(val row: FyHistoryRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val row = FyHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(row)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = data[position]
            // Locale.ROOT keeps the uppercase form independent of the device language.
            holder.row.fyRowTitle.text = item.kind.uppercase(Locale.ROOT)
            // The subtitle shows at most the first 64 characters; a tap still copies the full
            // payload.
            holder.row.fyRowSub.text = item.payload.take(64)
            holder.row.fyRowTime.text = item.time
            // The dot's background uses fg as a color value.
            holder.row.fyRowDot.setBackgroundColor(item.fg)
            // The listener is set again on every bind, so a recycled holder always acts on the
            // item now bound to it.
            holder.itemView.setOnClickListener { onTap(item) }
        }

        override fun getItemCount(): Int = data.size
    }
}
