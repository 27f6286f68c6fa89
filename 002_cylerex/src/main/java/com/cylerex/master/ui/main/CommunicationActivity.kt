/*
 * Reads optional source text, source language code and target language code from the launching
 * intent, then applies them to the inherited view model once the base view is set up. A coroutine
 * waits for the view model's language loading to finish. It then switches each language only if
 * its code matches a key in the loaded language list. Finally it starts translating the supplied
 * text, if any.
 */
package com.cylerex.master.ui.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.lifecycleScope

import com.cylerex.lib.language.util.Logger
import com.cylerex.master.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunicationActivity : CommunicationActivityV2() {

    // 用于外部传递原始字符
    private var mInputSourceContent: String? = null

    // 用于外部传递原始字符语言code，可不填
    private var mInputSourceLanguageCode: String? = null

    // 用于外部传递要翻译的语言code，要填对应的
    private var mInputTargetLanguageCode: String? = null

    companion object {

        /**
         * Extra keys read by parseParam; all three extras are optional strings.
         */
        const val KEY_INPUT_SOURCE_CONTENT = "_key_input_source_content"
        const val KEY_INPUT_SOURCE_LANGUAGE_CODE = "_key_input_source_code"
        const val KEY_INPUT_TARGET_LANGUAGE_CODE = "_key_input_target_code"

        const val TAG = "FaceToFace"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Parsing runs before super.onCreate so the fields are filled before any base-class setup
        // that follows.
        parseParam(getIntent())
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        // A new intent replaces the stored values but does not by itself rerun initInputContent.
        parseParam(intent)
        super.onNewIntent(intent)
    }

    override fun initView() {
        super.initView()
        // use initInputContent() for initializing input content.
        lifecycleScope.launch(Dispatchers.Main) {
            initInputContent()
        }
    }

    /**
     * 按外部传入的参数设置源/目标语言（仅当本地存在该语言时），并自动翻译传入的内容。
     */
    private suspend fun initInputContent() {
        // Suspends until initLanguageJob completes, so languageList is read and languages are
        // changed only after that job.
        viewModel.initLanguageJob.join()
        val sourceCode = mInputSourceLanguageCode
        // A null or empty code is skipped; a code absent from the list also leaves the current
        // source language unchanged.
        if (!sourceCode.isNullOrEmpty()) {
            val hasLocalSource = localCheck(sourceCode)
            // 语言存在
            if (hasLocalSource) {
                // set source code
                viewModel.updateSourceLanguage(sourceCode)
            }
        }
        val targetCode = mInputTargetLanguageCode
        if (!targetCode.isNullOrEmpty()) {
            val hasLocalTarget = localCheck(targetCode)
            if (hasLocalTarget) {
                viewModel.updateTargetLanguage(targetCode)
            }
        }
        val sourceContent = mInputSourceContent
        if (!sourceContent.isNullOrEmpty()) {
            // Launched as a separate coroutine, so initInputContent returns without waiting for
            // the translation.
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.startTranslateText(sourceContent, true)
            }
        }
    }

    /**
     * 本地存在校验
     * @param code String
     * @return Boolean true: 本地存在，false:本地不存在
     */
    private suspend fun localCheck(code: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val list = viewModel.languageList
            // Any match is enough: for example, if some item has key "en", checking "en" gives
            // true. Any exception while reading the list gives false.
            var item = list.findLast {
                it.key == code
            }
            return@withContext item != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return@withContext false
    }

    // 解析参数
    private fun parseParam(intent: Intent?) {
        // A null intent keeps the previous values. A non-null intent overwrites all three, so any
        // missing extra becomes null.
        if(intent!=null) {
            mInputSourceContent = intent.getStringExtra(KEY_INPUT_SOURCE_CONTENT)
            mInputSourceLanguageCode = intent.getStringExtra(KEY_INPUT_SOURCE_LANGUAGE_CODE)
            mInputTargetLanguageCode = intent.getStringExtra(KEY_INPUT_TARGET_LANGUAGE_CODE)
        }
        Log.i(TAG, "input param:srcCode:$mInputSourceLanguageCode, dstCode:$mInputTargetLanguageCode, content:$mInputSourceContent")
    }

    enum class SpeechType {
        SOURCE, TARGET
    }

    override fun finish() {
        super.finish()
        // Logs the stack at the finish call to show which code path closed the activity.
        Log.i(
            "MOL_SDK",
            "face_finish:" + Log.getStackTraceString(Throwable())
        )
    }
    enum class TranslateStatus(val stringRes: Int) {
        LISTENER(R.string.main_status_listening),
        RECORD_TIMEOUT(R.string.main_status_record_timeout),
        NETWORK_ERROR(R.string.main_net_error),
        EMPTY(R.string.empty_text),
        COMPLATE(R.string.empty_text)
    }

    override fun onMultiWindowModeChanged(
        isInMultiWindowMode: Boolean,
        newConfig: Configuration
    ) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        Logger.d("FaceToFace", "--------------onMultiWindowModeChanged--------------")
    }
}
