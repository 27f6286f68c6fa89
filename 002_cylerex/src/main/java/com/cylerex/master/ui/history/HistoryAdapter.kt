/*
 * Shows translation history from the view model's historys list, with one empty-state row when
 * that list is empty and no rows while it is null. Each history row shows the source and target
 * text, a star icon, a voice icon and a control group that can be expanded or collapsed. Clicks go
 * back to HistoryViewModel. Playback icons depend on currentPlayClickIndex and lastPlayIndex in
 * the view model, and the expanded state is stored there through enlarge and isEnlarge. Because of
 * that, recycled holders rebuild both from view-model state on every bind.
 */
package com.cylerex.master.ui.history

import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.cylerex.master.R
import com.cylerex.master.databinding.MolItemHistoryBinding
import com.cylerex.master.databinding.MolItemHistoryEmptyBinding
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.AppUtil
import com.cylerex.master.utils.ViewOutlineProviderImpl

class HistoryAdapter(private val viewModel: HistoryViewModel, private val type: String) :
        RecyclerView.Adapter<HistoryAdapter.BaseViewHolder>() {

    inner class HistoryViewHolder(private val binding: MolItemHistoryBinding) : BaseViewHolder(binding) {
        /**
         * Assigned at the start of every bind, before the listeners are attached, so clicks always
         * act on the row's current item.
         */
        private lateinit var mHistory: History

        /**
         * One listener serves all five clickable views and dispatches on the clicked view's id.
         */
        private val itemClick = View.OnClickListener {
            when (it.id) {
                R.id.tv_main_result_copy -> viewModel.copyText(mHistory, it)
                R.id.tv_main_result_start -> viewModel.starMark(mHistory, type, adapterPosition, it as ImageView)
                R.id.tv_main_result_voice -> {
                    // The previous index is saved before it is overwritten, so a later rebind can
                    // reset the old row's icon to the normal image.
                    viewModel.lastPlayIndex = viewModel.currentPlayClickIndex
                    viewModel.currentPlayClickIndex = adapterPosition
                    viewModel.playTranslateVoice(mHistory)
                }
                R.id.history_parent -> {
                    // The visibility is toggled at once and the new state is recorded in the view
                    // model, so bind can restore it when the holder is recycled.
                    binding.molFaceControlGroup.apply {
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                            viewModel.enlarge(mHistory, false)
                            Log.i("Sky_Test", "mHistory:" + mHistory + ", localParamEnlarge = false")
                        } else {
                            visibility = View.VISIBLE
                            viewModel.enlarge(mHistory, true)
                            Log.i("Sky_Test", "mHistory:" + mHistory + ", localParamEnlarge = true")
                        }
                    }
                }
                R.id.mol_face_enlarge_icon -> {
                    viewModel.itemEnlarge(mHistory, 0)
                }
            }
        }

        override fun bind(position: Int) {
            // Only a null list is skipped here. An empty list never reaches this holder because it
            // gets view type 1.
            viewModel.historys.value?.get(position)?.apply {
                mHistory = this
                // The id is compared as a trimmed string. On a match, this row's star state is
                // copied into viewModel.isStarMark.
                if (id.toString().trim() == viewModel.translateHistoryId) {
                    viewModel.isStarMark = isStartMarker
                }
                binding.tvMainResultSource.text = source_result
                binding.tvMainResultText.text = target_result
                binding.historyParent.clipToOutline = true
                // The corner radius is 14dp on HiOS and 8dp otherwise, converted to pixels. The
                // outline clips the row's corners because clipToOutline is set.
                var radiusDp = 14f
                if (!AppUtil.isHiOS()) {
                    radiusDp = 8f
                }
                val radius = SizeUtils.dp2px(radiusDp).toFloat()
                binding.historyParent.outlineProvider = ViewOutlineProviderImpl(radius)

                if (isStartMarker) {
                    binding.tvMainResultStart
                            .setImageResource(R.drawable.mol_face_collected_icon)
                } else {
                    binding.tvMainResultStart
                            .setImageResource(R.drawable.mol_face_collect_icon)
                }

                if (isVoicePlay) {
                    binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_normal)
                    binding.tvMainResultVoice.isEnabled = true
                } else {
                    binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_disable)
                    binding.tvMainResultVoice.isEnabled = false
                }

                // These checks override the isVoicePlay icon chosen above. The clicked row
                // animates while the status is START, and the previously clicked row is set back
                // to the normal icon. If both indices are equal, this first branch wins.
                if (position == viewModel.currentPlayClickIndex) {
                    if (viewModel.currentPlayStatus == MainViewModel.VoicePlayStatus.START) {
                        binding.tvMainResultVoice.setImageResource(R.drawable.mol_voice_start_anim)
                        ((binding.tvMainResultVoice.drawable) as AnimationDrawable).start()
                    } else {
                        binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_normal)
                    }
                } else if (position == viewModel.lastPlayIndex) {
                    binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_normal)
                }

                // The expanded state comes from the view model rather than the view, so a recycled
                // view never carries over another item's state.
                val isEnlarge = viewModel.isEnlarge(this)
                Log.v("Sky_Test", "mHistory:" + mHistory + ", isEnlarge = " + isEnlarge)
                if (isEnlarge) {
                    binding.molFaceControlGroup.visibility = View.VISIBLE
                } else {
                    binding.molFaceControlGroup.visibility = View.GONE
                }

                binding.tvMainResultStart.setOnClickListener(itemClick)
                binding.tvMainResultCopy.setOnClickListener(itemClick)
                binding.tvMainResultVoice.setOnClickListener(itemClick)
                binding.historyParent.setOnClickListener(itemClick)
                binding.molFaceEnlargeIcon.setOnClickListener(itemClick)
            }
        }
    }

    /**
     * The empty-state layout needs no data, so bind does nothing.
     */
    inner class EmptyViewHolder(private val binding: MolItemHistoryEmptyBinding) : BaseViewHolder(binding) {
        override fun bind(position: Int) {

        }
    }

    /**
     * A common base lets onBindViewHolder call bind without knowing which row kind it holds.
     */
    abstract inner class BaseViewHolder(private val binding: ViewDataBinding)
        : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // View type 1 comes from getItemViewType when the list is empty.
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<MolItemHistoryEmptyBinding>(layoutInflater, R.layout.mol_item_history_empty, parent, false)
            EmptyViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<MolItemHistoryBinding>(layoutInflater, R.layout.mol_item_history, parent, false)
            HistoryViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A null list counts as zero items; an empty one as one, the empty-state row.
     */
    override fun getItemCount(): Int {
        var count = 0
        viewModel.historys.value?.apply {
            count = size.coerceAtLeast(1)
        }
        return count
    }

    // View type 1 is the empty-list layout
    override fun getItemViewType(position: Int): Int {
        viewModel.historys.value?.apply {
            if (size == 0) {
                return 1
            }
        }
        // The default type is 0, so every row of a non-empty list uses HistoryViewHolder.
        return super.getItemViewType(position)
    }

    /**
     * Adds bottom spacing under every item and firstTop spacing above adapter position 0 only.
     */
    class SpaceItemDecoration(var bottom: Int, var firstTop: Int = 0) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
        ) {
            // This can be RecyclerView.NO_POSITION (-1) for a view being removed. In that case
            // only the bottom offset is applied.
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) {
                outRect.top = firstTop
            }
            outRect.bottom = bottom
        }
    }
}
