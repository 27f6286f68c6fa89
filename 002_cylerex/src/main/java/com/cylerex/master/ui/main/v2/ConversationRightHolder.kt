/*
 * Binds a History entry to a right-aligned conversation row with the right-side icon set: source
 * and target text, a collect icon, a toggleable control bar and a play button. bind copies the
 * item's text and view-model state into the views. It then attaches listeners that pass the item
 * and its position to the view model for collect, copy, enlarge and play. The running voice
 * animation appears only on the row at the view model's currentPlayClickIndex while the play
 * status is START.
 */
package com.cylerex.master.ui.main.v2

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.cylerex.master.R
import com.cylerex.master.databinding.MolItemConversationRightTextBinding
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.event.Event

class ConversationRightHolder(private val binding: MolItemConversationRightTextBinding) :
    ConversationHolder(binding) {

    override fun bind(itemData: History?, position: Int) {
        // A null item leaves the row untouched, including listeners attached by an earlier bind.
        itemData ?: return
        binding.apply {
            molFaceSourceText.text = itemData.source_result
            molFaceDestText.text = itemData.target_result
            updateCollect(this, itemData)
            // The open state comes from the view model, so binding the same item again shows its
            // control bar as the user left it.
            if (viewModel?.isEnlarge(itemData) == true) {
                molFaceControlGroup.visibility = View.VISIBLE
            } else {
                molFaceControlGroup.visibility = View.GONE
            }
            // Tapping the item toggles its control bar and remembers the state in the view model
            root.setOnClickListener {
                if (molFaceControlGroup.visibility == View.VISIBLE) {
                    molFaceControlGroup.visibility = View.GONE
                    viewModel?.enlarge(itemData, false)
                } else {
                    molFaceControlGroup.visibility = View.VISIBLE
                    viewModel?.enlarge(itemData, true)
                }
            }
            // isVoicePlay shows or hides the play icon and its tap target as a pair.
            if (itemData.isVoicePlay) {
                molFacePlayIcon.visibility = View.VISIBLE
                molFacePlayIconClick.visibility = View.VISIBLE
            } else {
                molFacePlayIcon.visibility = View.GONE
                molFacePlayIconClick.visibility = View.GONE
            }
            molFaceCollectIconClick.setOnClickListener {
                viewModel?.itemCollect(itemData, position)
                // isStartMarker is read after itemCollect, so the icon reflects whatever state
                // that call set on the item.
                updateCollect(this, itemData)
            }
            molFaceCopyIconClick.setOnClickListener {
                viewModel?.itemCopy(itemData, position)
            }
            molFaceEnlargeIconClick.setOnClickListener {
                viewModel?.itemEnlarge(itemData, position)
            }
            molFacePlayIconClick.setOnClickListener {
                viewModel?.itemPlay(itemData, position)
            }
            // Elvis binds tighter than ==, so a null view model yields -1, which matches no row.
            // With currentPlayClickIndex 2, only row 2 reaches the status check.
            if (position == viewModel?.currentPlayClickIndex ?: -1) {
                val playEvent: Event<MainViewModel.VoicePlayStatus>? =
                    viewModel?.voicePlayStatusV2?.value
                val playStatus = playEvent?.peekContent()
                if (playStatus == MainViewModel.VoicePlayStatus.START) {
                    // The cast on the next line requires this resource to be an AnimationDrawable.
                    // The animation runs only while the status is START.
                    molFacePlayIcon.setImageResource(R.drawable.mol_voice_start_anim_black)
                    (molFacePlayIcon.drawable as AnimationDrawable).start()
                } else {
                    molFacePlayIcon.setImageResource(R.drawable.mol_face_right_play_normal)
                }
            } else {
                // Every row that is not playing gets the static icon, so an animation set in an
                // earlier bind of this view is replaced.
                molFacePlayIcon.setImageResource(R.drawable.mol_face_right_play_normal)
            }

        }
    }

    private fun updateCollect(
        binding: MolItemConversationRightTextBinding,
        itemData: History
    ) {
        // Chooses the right-side collected or plain icon from isStartMarker, both on bind and
        // after each collect tap.
        if (itemData.isStartMarker) {
            binding.molFaceCollectIcon.setImageResource(R.drawable.mol_face_collected_right_icon)
        } else {
            binding.molFaceCollectIcon.setImageResource(R.drawable.mol_face_collect_right_icon)
        }
    }
}
