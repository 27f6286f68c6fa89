/*
 * Shows the view model's language list as checkbox rows and turns a tap into a source or target
 * language choice. Selection state lives in the view model: `vm.langCheck` is read by position to
 * set each checkbox. `vm.currentLangType` decides whether a pick updates the source or the target
 * language. The position is then passed to `onItemClick`.
 */
package com.cylerex.master.ui.main.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.databinding.MolItemChoiceLanguageBinding
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.ui.main.MainViewModel

class ChoiceLanguageAdapter(
    private val vm: MainViewModel,
    private val onItemClick: OnItemClickListener
) : RecyclerView.Adapter<ChoiceLanguageAdapter.ItemViewHolder>() {
    private var isFirstLoad = true

    inner class ItemViewHolder(private val bind: MolItemChoiceLanguageBinding) :
        RecyclerView.ViewHolder(bind.root) {
        private lateinit var currentData: LanguageModel.LanguageList

        /**
         * Tapping the row runs the same selection as checking the box, then forces the checkbox
         * on.
         */
        private val itemClick: View.OnClickListener = View.OnClickListener {
            click(it)
            bind.cbCheckLanguage.isChecked = true
        }

        /**
         * A `CheckBox` toggles before its click listener runs, so `isChecked` is already the new
         * state. Unchecking is reverted only when `langCheck` is true for this position; a null or
         * false entry lets it stay unchecked.
         */
        private val itemCheck: View.OnClickListener = View.OnClickListener {
            if ((it as CheckBox).isChecked) {
                click(it)
            } else if (vm.langCheck[adapterPosition] != null) {
                // An already selected language cannot be unchecked
                if (vm.langCheck[adapterPosition] == true) {
                    it.isChecked = true
                }
            }
        }

        /**
         * Marks the item selected and tags it with the current language type. It posts the name to
         * the matching LiveData and then updates the view model. If `currentLangType` is neither
         * `SOURCE` nor `TARGET`, only `selected` is set, but the listener is still called.
         */
        fun click(view: View) {
            currentData.selected = true
            if (vm.currentLangType == MainViewModel.LanguageType.SOURCE) {
                currentData.languageType = MainViewModel.LanguageType.SOURCE.value
                vm.sourceLang.postValue(currentData.name)
                vm.updateSourceLanguage(currentData.key, currentData.name)
            } else if (vm.currentLangType == MainViewModel.LanguageType.TARGET) {
                currentData.languageType = MainViewModel.LanguageType.TARGET.value
                vm.targetLang.postValue(currentData.name)
                vm.updateTargetLanguage(currentData.key, currentData.name)
            }
            onItemClick.onItemClick(view, adapterPosition)
        }

        /**
         * Holders are recycled, so the data, the check state and both listeners are set again on
         * every bind.
         */
        fun bind(data: LanguageModel.LanguageList) {
            currentData = data
            bind.language = data.name
            bind.key = data.key
            // A position with no `langCheck` entry shows as unchecked.
            val isCheck = (vm.langCheck[adapterPosition]) ?: false
            if (bind.cbCheckLanguage.isChecked != isCheck) {
                bind.cbCheckLanguage.isChecked = isCheck
            }
            bind.mItemClickListener = itemClick
            bind.cbCheckLanguage.setOnClickListener(itemCheck)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(v: View, index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MolItemChoiceLanguageBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        vm.languageList?.let { holder.bind(it[position]) }
    }

    override fun getItemCount(): Int {
        return vm.languageList.size
    }

    /**
     * Adds `space` pixels below every item, the last one included.
     */
    class SpaceItemDecoration(var space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.bottom = space
        }
    }
}
