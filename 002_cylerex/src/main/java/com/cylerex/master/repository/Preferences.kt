/*
 * Gathers string keys in one companion object so every caller uses the same spelling. They cover
 * permission setup and switches, usage counters, result-button actions and feature names. The two
 * locale keys at the end back the source and target language helpers, which read and write them in
 * the default SharedPreferences.
 */
package com.cylerex.master.repository

class Preferences {
    companion object {
        const val PERMISSION_MIC_SETUP = "MKF_startup"
        const val PERMISSION_MIC_SWITCH = "MKF_switch"
        const val PERMISSION_VIBRATION = "shake_startup"
        const val PERMISSION_NOTIFY_SETUP = "PUSH_startup"
        const val PERMISSION_NOTIFY_SWITCH = "push_switch"

        const val RECORDING_COUNT = "voice_recording_usage_count"
        const val TRANSLATION_USAGE_COUNT = "translation_usage_count"

        const val TRANSLATION_RESULT = "translation_result"
        const val BUTTON_SOUND = "sound_button"
        const val BUTTON_COPY = "copy_button"
        const val BUTTON_EDIT = "edit_button"
        const val BUTTON_ROTATING = "rotating_font"

        const val TB_001 = "TB_001"
        const val TB_002 = "TB_002"
        const val TB_003 = "TB_003"

        const val SPEECH_TO_TEXT = "SPEECH_TO_TEXT"
        const val TRANSLATE = "TRANSLATE"

        const val KEY_LANGUAGE_SOURCE = "sourceLocaleKey"
        const val KEY_LANGUAGE_TARGET = "targetLocaleKey"
    }
}
