/*
 * Binds a History entry to a left-aligned conversation row: source and target text, a collect
 * icon, a control bar whose open state is kept in the view model, and a play button. bind fills
 * the views from the item and from view-model state, then attaches listeners that pass the item
 * and its position to the view model. Only the row whose position equals the view model's
 * currentPlayClickIndex can show the running voice animation. Every other row gets the static play
 * icon.
 */
package com.cylerex.master.ui.main.v2

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.cylerex.master.R
import com.cylerex.master.databinding.MolItemConversationLeftTextBinding
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.MainViewModel
import com.cylerex.master.utils.event.Event

class ConversationLeftHolder(private val binding: MolItemConversationLeftTextBinding) :
    ConversationHolder(binding) {
    override fun bind(itemData: History?, position: Int) {
        // A null item leaves the row as it was, including any listeners from an earlier bind.
        itemData ?: return
        binding.apply {
            molFaceSourceText.text = itemData.source_result
            molFaceDestText.text = itemData.target_result
            updateCollect(this, itemData)
            // The open state comes from the view model, not from the view, so binding this item
            // again restores its control bar.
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
            // The play icon and its tap target are shown or hidden together, based on isVoicePlay.
            if (itemData.isVoicePlay) {
                molFacePlayIcon.visibility = View.VISIBLE
                molFacePlayIconClick.visibility = View.VISIBLE
            } else {
                molFacePlayIcon.visibility = View.GONE
                molFacePlayIconClick.visibility = View.GONE
            }
            molFaceCollectIconClick.setOnClickListener {
                viewModel?.itemCollect(itemData, position)
                // This reads isStartMarker again after itemCollect, so the icon shows whatever
                // state that call left on the item.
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
            // Elvis binds tighter than ==, so a null view model compares against -1, which no row
            // position matches. For example, currentPlayClickIndex 3 lights only row 3.
            if (position == viewModel?.currentPlayClickIndex ?: -1) {
                val playEvent: Event<MainViewModel.VoicePlayStatus>? =
                    viewModel?.voicePlayStatusV2?.value
                val playStatus = playEvent?.peekContent()
                if (playStatus == MainViewModel.VoicePlayStatus.START) {
                    // The cast on the next line holds only while this resource inflates to an
                    // AnimationDrawable. Starting it runs the animation while the status is START.
                    molFacePlayIcon.setImageResource(R.drawable.mol_voice_start_anim)
                    (molFacePlayIcon.drawable as AnimationDrawable).start()
                } else {
                    molFacePlayIcon.setImageResource(R.drawable.mol_face_left_play_normal)
                }
            } else {
                // The icon is set here so that an animation from an earlier bind of this view does
                // not linger.
                molFacePlayIcon.setImageResource(R.drawable.mol_face_left_play_normal)
            }
        }
    }

    /**
     * Picks the left-side collected or plain collect icon from isStartMarker. It runs on every
     * bind and after each collect tap.
     */
    private fun updateCollect(
        binding: MolItemConversationLeftTextBinding,
        itemData: History
    ) {
        if (itemData.isStartMarker) {
            binding.molFaceCollectIcon.setImageResource(R.drawable.mol_face_collected_icon)
        } else {
            binding.molFaceCollectIcon.setImageResource(R.drawable.mol_face_collect_icon)
        }
    }


}
