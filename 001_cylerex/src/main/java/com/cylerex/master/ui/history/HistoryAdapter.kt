/*
 * Shows a list of translation history records in a RecyclerView, reading the list and all per-row
 * state from a HistoryViewModel. When the list is loaded but empty, a single placeholder row is
 * shown. Each history row displays the source and target text, the star state, the voice-play
 * state and an expandable control group. Taps on the row's views are passed back to the view
 * model, which also keeps the play indices and the expanded state that later binds read. An item
 * decoration adds vertical spacing between rows.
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

/**
 * The type string is not used for display; it is only passed on to starMark when a row's star view
 * is tapped.
 */
class HistoryAdapter(
    private val viewModel: HistoryViewModel,
    private val type: String
) : RecyclerView.Adapter<HistoryAdapter.BaseViewHolder>() {
    /**
     * The layout is chosen from the view type, so the empty-state layout appears only when
     * getItemViewType returns TYPE_EMPTY.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_EMPTY -> {
                val binding: MolItemHistoryEmptyBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.mol_item_history_empty,
                    parent,
                    false
                )
                EmptyViewHolder(binding)
            }
            else -> {
                val binding: MolItemHistoryBinding =
                    DataBindingUtil.inflate(inflater, R.layout.mol_item_history, parent, false)
                HistoryViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * A null list gives 0 rows. Sizes of 0, 1 and 3 give 1, 1 and 3 rows.
     */
    override fun getItemCount(): Int {
        // A loaded but empty list still has one row: the empty-state view.
        return viewModel.historys.value?.size?.coerceAtLeast(1) ?: 0
    }

    /**
     * The default view type is 0 and TYPE_EMPTY is 1, so the two layouts never share a view type.
     * A null list also falls through to the default type, but getItemCount then reports no rows.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            viewModel.historys.value?.size == 0 -> TYPE_EMPTY
            else -> super.getItemViewType(position)
        }
    }

    abstract inner class BaseViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(position: Int)
    }


    inner class HistoryViewHolder(private val binding: MolItemHistoryBinding) : BaseViewHolder(binding) {

        /**
         * This is assigned in bind before any listener is attached, so a click handler never reads
         * it unset.
         */
        private lateinit var mHistory: History

        /**
         * One listener per holder handles all five clickable views by switching on the tapped
         * view's id.
         */
        private val itemClick = View.OnClickListener {
            when (it.id) {
                R.id.tv_main_result_copy -> {
                    //单词复制
                    viewModel.copyText(mHistory, it)
                }
                R.id.tv_main_result_start -> {
                    viewModel.starMark(mHistory,type, adapterPosition, it as ImageView)
                }
                R.id.tv_main_result_voice -> {
                    //单词语音播放
                    viewModel.lastPlayIndex = viewModel.currentPlayClickIndex
                    viewModel.currentPlayClickIndex = adapterPosition
                    viewModel.playTranslateVoice(mHistory)
                }
                // The expanded state is stored in the view model as well as on the view, so a
                // recycled holder shows the right state when bind reads isEnlarge.
                R.id.history_parent -> {
                    if (binding.molFaceControlGroup.visibility == View.VISIBLE) {
                        binding.molFaceControlGroup.visibility = View.GONE
                        viewModel.enlarge(mHistory, false)
                        Log.i(TAG, "mHistory:$mHistory, localParamEnlarge = false")
                    } else {
                        binding.molFaceControlGroup.visibility = View.VISIBLE
                        viewModel.enlarge(mHistory, true)
                        Log.i(TAG, "mHistory:$mHistory, localParamEnlarge = true")
                    }
                }
                R.id.mol_face_enlarge_icon -> {
                    viewModel.itemEnlarge(mHistory, 0)
                }
            }
        }

        override fun bind(position: Int) {
            // The elvis return only covers a null list. It lets an empty-state row bind without
            // crashing.
            val history = viewModel.historys.value?.get(position) ?: return
            mHistory = history
            // The id is turned into a trimmed string so it can be compared with the view model's
            // translateHistoryId. On a match, that row's star flag is copied into the view model.
            if (history.id.toString().trim() == viewModel.translateHistoryId) {
                viewModel.starMark = mHistory.isStartMarker
            }
            binding.tvMainResultSource.text = history.source_result
            binding.tvMainResultText.text = history.target_result
            binding.historyParent.clipToOutline = true
            // For example, HiOS devices get 14dp rounded corners and other devices get 8dp, both
            // converted to pixels.
            val radius = SizeUtils.dp2px(if (AppUtil.isHiOS) 14F else 8F).toFloat()
            binding.historyParent.outlineProvider = ViewOutlineProviderImpl(radius)

            if (history.isStartMarker) {
                binding.tvMainResultStart.setImageResource(R.drawable.mol_face_collected_icon)
            } else {
                binding.tvMainResultStart.setImageResource(R.drawable.mol_face_collect_icon)
            }

            if (history.isVoicePlay) {
                binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_normal)
                binding.tvMainResultVoice.isEnabled = true
            } else {
                binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_disable)
                binding.tvMainResultVoice.isEnabled = false
            }

            //查询Item是否处于语音播放状态，对语音播放按钮设置动效
            if (position == viewModel.currentPlayClickIndex) {
                if (viewModel.currentPlayStatus == MainViewModel.VoicePlayStatus.START) {
                    binding.tvMainResultVoice.setImageResource(R.drawable.mol_voice_start_anim)
                    (binding.tvMainResultVoice.drawable as AnimationDrawable).start()
                } else {
                    binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_normal)
                }
            } else if (position == viewModel.lastPlayIndex) {
                binding.tvMainResultVoice.setImageResource(R.drawable.mol_face_left_play_normal)
            }

            val isEnlarge = viewModel.isEnlarge(history)

            Log.v(TAG, "mHistory:$mHistory, isEnlarge = $isEnlarge")

            if (isEnlarge) {
                binding.molFaceControlGroup.visibility = View.VISIBLE//显示
            } else {
                binding.molFaceControlGroup.visibility = View.GONE//隐藏
            }

            // The listeners are attached on every bind. They always point to this holder's single
            // listener, which reads the current mHistory.
            binding.tvMainResultStart.setOnClickListener(itemClick)
            binding.tvMainResultCopy.setOnClickListener(itemClick)
            binding.tvMainResultVoice.setOnClickListener(itemClick)
            binding.historyParent.setOnClickListener(itemClick)
            binding.molFaceEnlargeIcon.setOnClickListener(itemClick)
        }
    }

    inner class EmptyViewHolder(private val binding: MolItemHistoryEmptyBinding) : BaseViewHolder(binding) {
        override fun bind(position: Int) {

        }
    }

    /**
     * Every item gets bottom pixels of space below it. Only adapter position 0 also gets firstTop
     * above it, so with bottom=10 and firstTop=20 the first row has 20 pixels above and 10 below.
     */
    class SpaceItemDecoration(
        var bottom: Int,
        var firstTop: Int = 0
    ) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) { //第一个如果设置了topSpace，直接设置top，来设置topSpace
                outRect.top = firstTop
            }
            outRect.bottom = bottom
        }
    }

    companion object {
        private const val TAG = "Sky_Test"
        /**
         * This must differ from 0, the type returned by super.getItemViewType for normal rows.
         */
        private const val TYPE_EMPTY = 1
    }

}
