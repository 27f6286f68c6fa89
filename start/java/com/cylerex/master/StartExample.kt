/*
 * Runs the start example and prints what the screen shows. Each of the properties text, source and
 * target that is set becomes one CommunicationActivity extra, so an absent property sends no extra
 * at all. After idling, the code prints the title, the four language labels and the visible texts
 * of each laid-out chat row. The decor view is then drawn into an ARGB bitmap and written as PNG,
 * which relies on the NATIVE graphics mode to produce real pixels.
 */
package com.cylerex.master

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerex.master.ui.main.CommunicationActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start example: does a host app's part under Robolectric, which plays the device. A host
 * activity calls StartFaceTranslate.startFaceTranslate, and the CommunicationActivity it asks for
 * runs with the extras given as -Dtext, -Dsource and -Dtarget (Host does the device's part). Prints the screen and saves it as
 * target/start-screen.png. Run: mvn -q -Pstart test -Dtext="good morning" -Dsource=en -Dtarget=fr
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        Host.start()

        // mapNotNull keeps only the properties that are set: with only -Dtext="hi" given, extras
        // is [KEY_INPUT_SOURCE_CONTENT to "hi"].
        val extras = listOf("text" to CommunicationActivity.KEY_INPUT_SOURCE_CONTENT,
            "source" to CommunicationActivity.KEY_INPUT_SOURCE_LANGUAGE_CODE,
            "target" to CommunicationActivity.KEY_INPUT_TARGET_LANGUAGE_CODE)
            .mapNotNull { (property, key) -> System.getProperty(property)?.let { key to it } }
        // A host activity calls StartFaceTranslate.startFaceTranslate; the screen it asks for runs.
        val activity = Host.openScreen(*extras.toTypedArray()).get()
        Host.idle(40)

        val root = activity.window.decorView
        println("title: ${activity.title}")
        println("labels: ${text(root, R.id.face_title_src)} <-> ${text(root, R.id.face_title_dst)}" +
            " | I say: ${text(root, R.id.face_i_say_language)} | He says: ${text(root, R.id.face_he_say_language)}")
        val list = root.findViewById<RecyclerView>(R.id.face_list)
        // childCount counts only the rows laid out in the RecyclerView, so rows scrolled off
        // screen are not printed.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // The parity of the view type picks the side: odd types such as 1 or 3 print as left,
            // and even ones such as 2 print as right.
            val side = if (list.adapter!!.getItemViewType(list.getChildAdapterPosition(row)) % 2 == 1) "left" else "right"
            println("row $i ($side): " + texts(row).joinToString(" | "))
        }

        // Bitmap.createBitmap throws for a zero width or height, so the decor view must already be
        // laid out here.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must exist; PNG is
        // lossless, so the quality of 100 is ignored.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved: target/start-screen.png")
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text

    /**
     * Walks the tree depth first: a hidden view drops its whole subtree, TextViews with empty text
     * are dropped, and other leaf views give nothing.
     */
    private fun texts(view: View): List<CharSequence> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
