/*
 * Delegates to the shared TranslateService instance's stopSpeak; as a suspend function it needs a
 * coroutine caller.
 */
package com.cylerex.master.ui.history

import com.cylerex.master.translate.TranslateService

/**
 * 停止播放
 */
suspend fun stopSpeakForInitView() {
    TranslateService.instance.stopSpeak()
}
