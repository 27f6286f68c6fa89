/*
 * Shows the live recording row on the left: a countdown while listening, then the recognized text
 * or a tip. bind ignores its item, so all content comes from bindCount and recordTipMessage. Each
 * of these decides which of the countdown, divider and destination text are visible.
 */
package com.cylerex.master.ui.main.v2

import android.util.Log
import android.view.View
import com.cylerex.master.R
import com.cylerex.master.common.getString
import com.cylerex.master.databinding.MolItemConversationLeftSayingBinding
import com.cylerex.master.repository.room.model.History
import java.util.Locale

class ConversationLeftSayingHolder(private val binding: MolItemConversationLeftSayingBinding) :
    ConversationHolder(binding) {
    override fun bind(itemData: History?, position: Int) {
    }

    override fun bindCount(timeCount: Int) {
        // Formats the count, so 5 gives "( 5s )". The same string goes to the view model's
        // timeCount and to the countdown text.
        val count = "( ${timeCount}s )"
        Log.i("FaceToFace", "bindCount: timeCount:$count")
        binding.molFaceDestText.visibility = View.GONE
        binding.molFaceLine.visibility = View.GONE
        binding.viewModel?.timeCount?.value = count
        binding.molFaceCountDown.text = count
        binding.molFaceCountDown.visibility = View.VISIBLE
        var sourceLanguage =
            binding.viewModel?.sourceLanguageLiveData?.value?.toLanguageTag()
        // A missing source language falls back to the device default tag, such as
        // "en-US".
        if (sourceLanguage.isNullOrEmpty()) {
            sourceLanguage = Locale.getDefault().toLanguageTag()
        }
        // The listen prompt is looked up for the source language tag. An empty result leaves the
        // prompt blank instead of a bare "...".
        val msg =
            R.string.v_listen.getString(binding.root.context, sourceLanguage).let {
                if (it.isNullOrEmpty()) {
                    ""
                } else {
                    "$it..."
                }
            }
        binding.molFaceIWantSaying.text = msg
    }

    override fun recordTipMessage(contentMsg: String?, tipMessage: String?) {
        Log.i("FaceToFace", "recordError, left, contentMsg:$contentMsg, tipMessage:$tipMessage")
        binding.molFaceCountDown.visibility = View.GONE
        // When only one message is present, it shows alone with the divider hidden. For example,
        // content null and tip "retry" shows "retry", and both null shows an empty string.
        if (tipMessage.isNullOrEmpty() || contentMsg.isNullOrEmpty()) {
            binding.molFaceDestText.visibility = View.GONE
            binding.molFaceLine.visibility = View.GONE
            binding.molFaceIWantSaying.text = if (contentMsg.isNullOrEmpty()) tipMessage ?: "" else contentMsg
        } else {
            // When both are present, the content fills the main line and the tip appears below the
            // divider.
            binding.molFaceIWantSaying.text = contentMsg
            binding.molFaceDestText.text = tipMessage
            binding.molFaceDestText.visibility = View.VISIBLE
            binding.molFaceLine.visibility = View.VISIBLE
        }
    }

}
