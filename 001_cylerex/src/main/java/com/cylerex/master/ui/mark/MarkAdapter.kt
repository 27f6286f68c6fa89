/*
 * Lists the items held in the view model's marks LiveData. The adapter keeps no copy of its own:
 * the item count and every bind read marks.value at that moment, and a null value gives zero rows.
 * Each row gets a background chosen by its display_type and its position, and its source and
 * target texts.
 */
package com.cylerex.master.ui.mark

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.R
import com.cylerex.master.databinding.ItemStarMarkBinding
import com.cylerex.master.ui.main.MainViewModel

class MarkAdapter(private val viewModel: MarkViewModel) : RecyclerView.Adapter<MarkAdapter.MarkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarkViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemStarMarkBinding>(
                layoutInflater,
                R.layout.item_star_mark,
                parent,
                false
            )
        return MarkViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MarkViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so nothing is bound until marks has a value.
        return viewModel.marks.value?.size ?: 0
    }

    inner class MarkViewHolder(private val binding: ItemStarMarkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val history = viewModel.marks.value?.get(position)
            history?.let {
                // list bg: cycle through 4 backgrounds
                when (it.display_type) {
                    MainViewModel.HistoryItemViewType.SOURCE.value -> {
                        // The position wraps modulo 4. For example, position 6 gives 6 rem 4 = 2,
                        // the third background. Any display_type other than SOURCE or TARGET
                        // leaves the background unchanged.
                        binding.markParent.setBackgroundResource(viewModel.sourceBackground[position.rem(4)])
                    }
                    MainViewModel.HistoryItemViewType.TARGET.value -> {
                        binding.markParent.setBackgroundResource(viewModel.targetBackground[position.rem(4)])
                    }
                }
                binding.tvMainResultSource.text = it.source_result
                binding.tvMainResultText.text = it.target_result
            }
        }

    }
}
