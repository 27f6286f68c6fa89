/*
 * Binds a History into the left text row: source and target text, the collect icon, an expandable
 * control group and a play icon. Clicks are forwarded to the view model together with the History
 * and the position captured at bind time. Expanded, collected and playing states are recomputed on
 * every bind, so recycled views do not keep state from an earlier row.
 */
package com.cylerex.master.ui.main.v2

import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.cylerex.master.R
import com.cylerex.master.databinding.MolItemConversationLeftTextBinding
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.MainViewModel

class ConversationLeftHolder(private val binding: MolItemConversationLeftTextBinding) : ConversationHolder(binding) {

    override fun bind(history: History?, position: Int) {
        // A null History, as given for the trailing saying row, leaves the views unchanged.
        history ?: return
        binding.molFaceSourceText.text = history.source_result
        binding.molFaceDestText.text = history.target_result
        updateCollect(binding, history)
        // The expanded state is read from the view model; the root click toggles both the
        // visibility and the view model's flag, so they stay in step.
        if (binding.viewModel?.isEnlarge(history) == true) {
            binding.molFaceControlGroup.visibility = View.VISIBLE
        } else {
            binding.molFaceControlGroup.visibility = View.GONE
        }
        binding.root.setOnClickListener {
            if (binding.molFaceControlGroup.visibility == View.VISIBLE) {
                binding.molFaceControlGroup.visibility = View.GONE
                binding.viewModel?.enlarge(history, false)
            } else {
                binding.molFaceControlGroup.visibility = View.VISIBLE
                binding.viewModel?.enlarge(history, true)
            }
        }
        if (history.isVoicePlay) {
            binding.molFacePlayIcon.visibility = View.VISIBLE
            binding.molFacePlayIconClick.visibility = View.VISIBLE
        } else {
            binding.molFacePlayIcon.visibility = View.GONE
            binding.molFacePlayIconClick.visibility = View.GONE
        }
        binding.molFaceCollectIconClick.setOnClickListener {
            binding.viewModel?.itemCollect(history, position)
            // The icon is re-read from the same History object after itemCollect, so it shows any
            // change itemCollect made to isStartMarker.
            updateCollect(binding, history)
        }
        binding.molFaceCopyIconClick.setOnClickListener {
            binding.viewModel?.itemCopy(history, position)
        }
        binding.molFaceEnlargeIconClick.setOnClickListener {
            binding.viewModel?.itemEnlarge(history, position)
        }
        binding.molFacePlayIconClick.setOnClickListener {
            binding.viewModel?.itemPlay(history, position)
        }
        // The animated icon is used only for the row at currentPlayClickIndex while the status is
        // START. The -1 fallback never matches a bound position.
        if (position == (binding.viewModel?.currentPlayClickIndex ?: -1)
            && binding.viewModel?.voicePlayStatusV2?.value?.peekContent() == MainViewModel.VoicePlayStatus.START) {
            binding.molFacePlayIcon.setImageResource(R.drawable.mol_voice_start_anim)
            (binding.molFacePlayIcon.drawable as AnimationDrawable).start()
        } else {
            binding.molFacePlayIcon.setImageResource(R.drawable.mol_face_left_play_normal)
        }
    }

    private fun updateCollect(binding: MolItemConversationLeftTextBinding, history: History) {
        if (history.isStartMarker) {
            binding.molFaceCollectIcon.setImageResource(R.drawable.mol_face_collected_icon)
        } else {
            binding.molFaceCollectIcon.setImageResource(R.drawable.mol_face_collect_icon)
        }
    }

}
