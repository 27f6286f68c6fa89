/*
 * Shows the view model's language list as rows, each with a name, a key and a radio-style
 * CheckBox, and turns a tap into a source or target language choice. Each row takes its checked
 * state from vm.langCheck, looked up by adapter position. A tap on the row or the box marks the
 * item selected and writes it to the view model as source or target, depending on
 * vm.currentLangType. It then tells the listener which position was picked. SpaceItemDecoration
 * adds a gap under every row.
 */
package com.cylerex.master.ui.main.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.R
import com.cylerex.master.databinding.MolItemChoiceLanguageBinding
import com.cylerex.master.repository.room.model.LanguageModel
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.AppUtil

class ChoiceLanguageAdapter(private val vm: MainViewModel, private val onItemClick: OnItemClickListener) :
    RecyclerView.Adapter<ChoiceLanguageAdapter.ItemViewHolder>() {
    /**
     * Called with the clicked view and its position, after the choice has been written to the view
     * model.
     */
    interface OnItemClickListener {
        fun onItemClick(v: View, index: Int)
    }


    private var isFirstLoad = true

    inner class ItemViewHolder(private val bind: MolItemChoiceLanguageBinding) :
        RecyclerView.ViewHolder(bind.root) {
        private lateinit var currentData: LanguageModel.LanguageList

        /**
         * A tap anywhere on the row acts like a tap on the box: it selects the item and then
         * forces the box checked.
         */
        private val itemClick = View.OnClickListener {
            click(it)
            bind.cbCheckLanguage.isChecked = true
        }

        // An already selected radio button stays checked when clicked again
        private val itemCheck = View.OnClickListener { v ->
            if ((v as CheckBox).isChecked) {
                click(v)
            } else {
                // A null entry in langCheck counts as not selected, so the box is left unchecked.
                if (null != vm.langCheck[adapterPosition]) {
                    if (vm.langCheck[adapterPosition]!!) {
                        v.isChecked = true
                    }
                }
            }
        }


        /**
         * If currentLangType is neither SOURCE nor TARGET, only isSelected changes, and the
         * listener is still notified.
         */
        private fun click(v: View) {
            currentData.isSelected = true
            if (vm.currentLangType == MainViewModel.LanguageType.SOURCE) {
                currentData.languageType = MainViewModel.LanguageType.SOURCE.value
                vm.sourceLang.postValue(currentData.name)
                vm.updateSourceLanguage(currentData.key, currentData.name)
            } else if (vm.currentLangType == MainViewModel.LanguageType.TARGET) {
                currentData.languageType = MainViewModel.LanguageType.TARGET.value
                vm.targetLang.postValue(currentData.name)
                vm.updateTargetLanguage(currentData.key, currentData.name)
            }
            // adapterPosition gives the holder's position at click time, not the position it had
            // when it was bound.
            onItemClick.onItemClick(v, adapterPosition)
        }

        fun bind(data: LanguageModel.LanguageList) {
            currentData = data
            bind.language = data.name
            bind.key = data.key

            // Rows with no langCheck entry show as unchecked.
            var isCheck = vm.langCheck[adapterPosition]
            if (isCheck == null) {
                isCheck = false
            }
            // The state is only assigned when it differs, so a recycled row that already shows the
            // right state is not touched.
            if (bind.cbCheckLanguage.isChecked != isCheck) bind.cbCheckLanguage.isChecked = isCheck
            bind.mItemClickListener = itemClick
            bind.cbCheckLanguage.setOnClickListener(itemCheck)
            val drawable =
                bind.cbCheckLanguage.context.resources.getDrawable(R.drawable.mol_btn_radio_material_anim, null)
            val drawableXos =
                bind.cbCheckLanguage.context.resources.getDrawable(R.drawable.mol_btn_radio_material_anim_xos, null)
            // isHiOS chooses which radio drawable goes at the end of the box.
            if (AppUtil.isHiOS()) {
                bind.cbCheckLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
            } else {
                bind.cbCheckLanguage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableXos, null)
            }

        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = MolItemChoiceLanguageBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The position indexes vm.languageList directly, so the list order must match the positions
     * used in langCheck.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val languageList = vm.languageList
        languageList?.let {
            holder.bind(it[position])
        }
    }

    override fun getItemCount(): Int {
        return vm.languageList.size
    }


    /**
     * Adds space pixels below every item, including the last one.
     */
    class SpaceItemDecoration(var space: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.bottom = space
        }
    }


}
