package com.cylerex.master.common

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.File

object MediaPlayerHelper {

    private var mediaPlayer: MediaPlayer? = null

    fun playMusic(
        context: Context,
        path: String,
        onCompletionListener: MediaPlayer.OnCompletionListener?,
        onErrorListener: MediaPlayer.OnErrorListener?
    ) {
        // A player still held from an earlier call is stopped and released first. MediaPlayer.create
        // returns null if the file cannot be prepared. In that case nothing plays and neither
        // listener fires.
        stopMusic()
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(File(path)))
        mediaPlayer?.apply {
            setOnCompletionListener(onCompletionListener)
            setOnErrorListener(onErrorListener)
            mediaPlayer?.start()
        }
    }

    fun stopMusic() {
        // stop() is only valid while playing. release() runs either way.
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
        mediaPlayer?.release()
        // Cleared so that later calls do nothing until playMusic runs again.
        mediaPlayer = null
    }
}
