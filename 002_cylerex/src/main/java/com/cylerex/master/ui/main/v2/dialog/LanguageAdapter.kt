/*
 * Feeds a RecyclerView of language rows from a list of LanguageInfo and picks a title, content or
 * unknown holder by each entry's type. When a search text is set, only content entries whose
 * LanguageList name contains it, ignoring case, are counted and shown, so title rows drop out.
 * getItemCount, itemInfo and getItemViewType all walk the list by the same rule, which keeps
 * positions consistent between them. updateList and searchText replace that state and redraw every
 * row.
 */
package com.cylerex.master.ui.main.v2.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.R
import com.cylerex.master.databinding.MolFaceItemItemLanguageBinding
import com.cylerex.master.databinding.MolFaceItemTitleLanguageBinding
import com.cylerex.master.databinding.MolItemLanguageUnknownBinding
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.ui.main.v2.CommunicationViewModelV2

class LanguageAdapter(
    private var list: List<LanguageInfo>?,
    private val viewModel: CommunicationViewModelV2,
) : RecyclerView.Adapter<LangBaseHolder>() {

    companion object {
        const val VIEW_TYPE_TITLE = 1
        const val VIEW_TYPE_CONTENT = 2
        const val VIEW_TYPE_UNKNOWN = 3
    }

    /**
     * Null or empty turns search mode off. Setting this directly does not notify the adapter,
     * while searchText does.
     */
    var mSearchText: String? = null

    private val isSearchMode: Boolean
        get() = !mSearchText.isNullOrEmpty()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangBaseHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val binding = DataBindingUtil.inflate<MolFaceItemTitleLanguageBinding>(
                    inflater,
                    R.layout.mol_face_item_title_language,
                    parent,
                    false
                )
                TitleLangBaseHolder(binding)
            }
            VIEW_TYPE_CONTENT -> {
                val binding = DataBindingUtil.inflate<MolFaceItemItemLanguageBinding>(
                    inflater,
                    R.layout.mol_face_item_item_language,
                    parent,
                    false
                )
                // Only content rows get the view model, because their click listener calls it.
                binding.vm = viewModel
                ContentLangBaseHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<MolItemLanguageUnknownBinding>(
                    inflater,
                    R.layout.mol_item_language_unknown,
                    parent,
                    false
                )
                UnknownLangBaseHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: LangBaseHolder, position: Int) {
        holder.bind(itemInfo(position), position)
    }

    override fun getItemCount(): Int {
        // In search mode this counts matches with a linear scan. For example, entries English,
        // Spanish and Danish with search "AN" count 2, since the match ignores case.
        if (isSearchMode) {
            var matchCount = 0
            list?.forEach {
                if (isSearchTargetInfo(it)) {
                    matchCount += 1
                }
            }
            return matchCount
        }
        return list?.size ?: 0
    }

    private fun isSearchTargetInfo(info: LanguageInfo): Boolean {
        return when (val data = info.info) {
            is LanguageModel.LanguageList -> if (info.type == VIEW_TYPE_CONTENT) {
                // A null search text makes the whole function return false. Title entries and
                // non-LanguageList data never match.
                data.name.contains(mSearchText ?: return false, true)
            } else {
                false
            }
            else -> false
        }
    }

    /**
     * Maps an adapter position to an entry. In search mode the position counts only matches, so
     * position 1 with matches at list indices 2 and 5 returns index 5. Passing false for
     * checkSearchMode indexes the raw list.
     */
    fun itemInfo(position: Int, checkSearchMode: Boolean = true): LanguageInfo? {
        if (checkSearchMode && isSearchMode) {
            var matchCount = 0
            list?.forEach {
                if (isSearchTargetInfo(it)) {
                    if (matchCount == position) {
                        return it
                    }
                    matchCount += 1
                }
            }
            return null
        }
        // An out-of-range position gives null instead of throwing.
        return if (position in 0 until (list?.size ?: 0)) list?.get(position) else null
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry falls back to VIEW_TYPE_UNKNOWN.
        return itemInfo(position)?.type ?: VIEW_TYPE_UNKNOWN
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<LanguageInfo>?) {
        this.list = null
        this.list = list
        // The passed list is kept by reference, and every row is rebound.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun searchText(name: String?) {
        mSearchText = name
        notifyDataSetChanged()
    }

    /**
     * Returns the whole list, not the search-filtered view.
     */
    fun list() = list
}
