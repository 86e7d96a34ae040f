/*
 * Starts the app the way its launcher would, against a local BackendServer, then reports what
 * appears. It reads the launch intent from the package manager, builds that activity, runs the
 * main looper for a while, and gathers the activity's window together with the windows of any
 * DialogFragments it shows. It prints every visible text in those windows, then paints them into a
 * single bitmap, with each dialog dimmed and centred over the screen, and saves it as a PNG.
 */
package com.velmevio.mapvrui2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.solneto.xbqsdk.XbqSdk
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The start (README): Robolectric creates MapApp from the manifest, then this starts the manifest's
 * launcher activity, with the stand-in backend running and XbqSdk.serverUrl pointing at it. It
 * prints the activity that shows and its visible texts (its dialogs' too), saves the screen to
 * target/start.png and ends; it clicks nothing. Not a test: surefire's default names leave it out;
 * `-Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // Port 0 lets the server take any free port; baseUrl() reports the port it got.
        val server = BackendServer.start(0)
        XbqSdk.serverUrl = server.baseUrl()
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is whatever the manifest declares, so the class is loaded by name
        // from the intent; the !! fails if there is no launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        // Fifty rounds of idling with 10 ms sleeps give about half a second for answers from the
        // server's threads to be posted to the main looper.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }

        // Index 0 is always the activity's own window; a DialogFragment whose dialog has not been
        // created adds nothing.
        val windows = listOf(activity.window.decorView) + ((activity as? FragmentActivity)
            ?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView })
        println("Application: ${app.javaClass.name}, server: ${XbqSdk.serverUrl}")
        println("Activity: ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        windows.forEach { printTexts(it) }

        val screen = windows[0]
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (dialog in windows.drop(1)) {
            // Translucent black over everything drawn so far, which dims the screen under each
            // dialog in turn.
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            // Centres the dialog: with a 1080-wide screen and a 900-wide dialog, it is shifted 90
            // px to the right.
            canvas.translate((screen.width - dialog.width) / 2f, (screen.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start.png")
        // The quality argument has no effect on PNG, which is lossless.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${png.absolutePath}")
        server.stop()
    }

    private fun printTexts(view: View) {
        // A hidden view hides its whole subtree, so the walk stops there.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
