package com.galdador.wjlltaqbf

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.module.main.MainActivity
import com.galdador.wjlltaqbf.module.main.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): launches the manifest's launcher activity with the real App, agrees
 * on the splash as a user would, prints what the main screen shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val translate = server.TranslateServer.start(0)
        System.setProperty("translate.baseUrl", "http://127.0.0.1:${translate.address.port}/")
        println("Translation stand-in: ${System.getProperty("translate.baseUrl")}")
        val launcher = AppRobot.app.packageManager.getLaunchIntentForPackage(AppRobot.app.packageName)!!
        println("Launching ${launcher.component!!.className}")
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        idle()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.let {
            println("Agreement: ${it.findViewById<android.widget.TextView>(android.R.id.message)?.text}")
            println("Tapping 同意")
            it.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        }
        val main = AppRobot.follow<MainActivity>()
        val tabs = main.binding.radioGroup
        println("Main screen tabs: " + (0 until tabs.childCount).joinToString(" | ") {
            val radio = tabs.getChildAt(it) as RadioButton
            radio.text.toString() + if (radio.isChecked) " (selected)" else ""
        })
        val visible = main.supportFragmentManager.fragments.filter { it.isVisible }
        println("Visible page: " + visible.joinToString { "${it.tag} (${it.javaClass.simpleName})" })
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screenshot", "target/main-screen.png")).absoluteFile
        png.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
        translate.stop(0)
    }
}
