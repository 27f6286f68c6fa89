/*
 * Makes sure two guide entries exist in the history table and keeps them in leftGuide and
 * rightGuide. initGuide runs on the IO dispatcher and loads any stored guide by its reserved pid.
 * It then builds and inserts only the ones still missing. The private builders make blocking DAO
 * calls, so they rely on being reached from there. The left guide is a SOURCE-type welcome that
 * names the app, and the right guide is a TARGET-type tip, each holding text in both the source
 * and the destination language.
 */
package com.cylerex.master.ui.main.v2

import android.content.Context
import com.cylerex.master.R
import com.cylerex.master.common.getString
import com.cylerex.master.framework.RoomHelper
import com.cylerex.master.repository.room.model.History
import com.cylerex.master.ui.main.MainViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuideUtil {
    companion object {
        /**
         * Reserved pids at the top of the Int range mark guide rows: the left guide is
         * Int.MAX_VALUE and the right guide is one below it.
         */
        const val LEFT_GUIDE_PID = Int.MAX_VALUE
        const val RIGHT_GUIDE_PID = LEFT_GUIDE_PID - 1
    }

    var leftGuide: History? = null
    var rightGuide: History? = null
    suspend fun initGuide(context: Context, srcCode: String, dstCode: String, appName: String) =
        withContext(Dispatchers.IO) {
            RoomHelper.historyDao.queryGuideByPid(LEFT_GUIDE_PID)?.let {
                leftGuide = it
            }
            RoomHelper.historyDao.queryGuideByPid(RIGHT_GUIDE_PID)?.let {
                rightGuide = it
            }
            // A guide is created only when neither the lookup above nor an earlier call filled its
            // field, so once a row is stored, later calls insert nothing.
            if (leftGuide == null) {
                initLeft(context, srcCode, dstCode, appName)
            }
            if (rightGuide == null) {
                initRight(context, srcCode, dstCode)
            }
        }

    private fun initRight(context: Context, srcCode: String, dstCode: String) {
        val srcGuide = R.string.v_guide_tip2.getString(
            context, srcCode, "Press the button below to speak."
        )
        // The same resource is fetched once per language code, so the row carries the tip in both
        // languages.
        val destGuide = R.string.v_guide_tip2.getString(
            context, dstCode, "R\u00e4\u00e4kimiseks vajutage allolevat nuppu."
        )
        // Language names come from the tags through Locale and are rendered in the device's
        // default display locale.
        val srcLanguageName = Locale.forLanguageTag(srcCode).displayName
        val destLanguageName = Locale.forLanguageTag(dstCode).displayName
        val history = History(
            source_result = srcGuide,
            target_result = destGuide,
            display_type = MainViewModel.HistoryItemViewType.TARGET.value,
            mills = System.currentTimeMillis(),
            end_mills = 0,
            sourcelanguage_tag = srcCode,
            sourcelanguage_name = srcLanguageName,
            targetlanguage_tag = dstCode,
            targetlanguage_name = destLanguageName,
            isVoicePlay = false,
            pid = RIGHT_GUIDE_PID
        )
        RoomHelper.historyDao.insert(history)
        // The row is read back after the insert so rightGuide holds it as the DAO returns it. If
        // that lookup yields null, the field keeps its old value.
        RoomHelper.historyDao.queryGuideByPid(RIGHT_GUIDE_PID)?.let {
            rightGuide = it
        }
    }

    private fun initLeft(context: Context, srcCode: String, dstCode: String, appName: String) {
        val srcGuide = R.string.v_guide_tip1.getString(
            context, srcCode, "Welcome to *, click to button above to switch languages.",
            formatString = appName
        )
        val destGuide = R.string.v_guide_tip1.getString(
            context, dstCode, "Tere tulemast *! Keelte vahetamiseks kl\u00f5psake \u00fclaloleval nupul.",
            formatString = appName
        )
        // Any "*" still in the text is replaced by the app name. For appName "Demo", "Welcome to
        // *, ..." becomes "Welcome to Demo, ...".
        val srcText = srcGuide.replace("*", appName)
        val destText = destGuide.replace("*", appName)
        val srcLanguageName = Locale.forLanguageTag(srcCode).displayName
        val destLanguageName = Locale.forLanguageTag(dstCode).displayName
        val history = History(
            source_result = srcText,
            target_result = destText,
            display_type = MainViewModel.HistoryItemViewType.SOURCE.value,
            mills = System.currentTimeMillis(),
            end_mills = 0,
            sourcelanguage_tag = srcCode,
            sourcelanguage_name = srcLanguageName,
            targetlanguage_tag = dstCode,
            targetlanguage_name = destLanguageName,
            isVoicePlay = false,
            pid = LEFT_GUIDE_PID
        )
        RoomHelper.historyDao.insert(history)
        // As with the right guide, the stored row is read back, and a null result leaves leftGuide
        // unchanged.
        RoomHelper.historyDao.queryGuideByPid(LEFT_GUIDE_PID)?.let {
            leftGuide = it
        }
    }
}
