/*
 * Row holder for the right-hand speaking slot of the conversation list. bind leaves the row
 * untouched. bindCount shows a recording countdown with a listening prompt, and recordTipMessage
 * swaps that countdown for a result or a tip. Both calls drive the same three views, each hiding
 * what the other shows, so the one that ran last decides what the row displays.
 */
package com.cylerex.master.ui.main.v2

import android.util.Log
import android.view.View
import com.cylerex.master.R
import com.cylerex.master.common.getString
import com.cylerex.master.databinding.MolItemConversationRightSayingBinding
import com.cylerex.master.repository.room.model.History
import java.util.Locale

class ConversationRightSayingHolder(
    private val binding: MolItemConversationRightSayingBinding
) : ConversationHolder(binding) {

    override fun bind(itemData: History?, position: Int) {
        //空实现

    }

    override fun bindCount(timeCount: Int) {
        // For a timeCount of 5 this gives "( 5s )", which is written both to the view model and
        // straight to the countdown view.
        val txt = "( ${timeCount}s )"
        Log.i("FaceToFace", "bindCount: timeCount:$txt")
        binding.molFaceDestText.visibility = View.GONE
        binding.molFaceLine.visibility = View.GONE
        binding.viewModel?.timeCount?.value = txt
        binding.molFaceCountDown.text = txt
        binding.molFaceCountDown.visibility = View.VISIBLE
        // The prompt follows the chosen target language and falls back to the device locale when
        // no target is set.
        var key = binding.viewModel?.targetLanguageLiveData?.value?.toLanguageTag()
        if (key.isNullOrEmpty()) {
            key = Locale.getDefault().toLanguageTag()
        }
        val value = R.string.v_listen.getString(binding.root.context, key)
        val text = if (value.isNullOrEmpty()) {
            ""
        } else {
            "$value..."
        }
        binding.molFaceIWantSaying.text = text
    }

    override fun recordTipMessage(contentMsg: String?, tipMessage: String?) {
        Log.i("FaceToFace", "recordError, right, contentMsg:$contentMsg, tipMessage:$tipMessage")
        binding.molFaceCountDown.visibility = View.GONE
        // Both the divider and the second text line appear only when the content and the tip are
        // both non-empty.
        if (!tipMessage.isNullOrEmpty() && !contentMsg.isNullOrEmpty()) {
            binding.molFaceIWantSaying.text = contentMsg
            binding.molFaceDestText.text = tipMessage
            binding.molFaceDestText.visibility = View.VISIBLE
            binding.molFaceLine.visibility = View.VISIBLE
        } else {
            binding.molFaceDestText.visibility = View.GONE
            binding.molFaceLine.visibility = View.GONE
            // At most one message is present here: the content wins, then the tip, and with
            // neither the row gets an empty string.
            val sequence = if (contentMsg.isNullOrEmpty()) tipMessage ?: "" else contentMsg
            binding.molFaceIWantSaying.text = sequence
        }
    }
}
