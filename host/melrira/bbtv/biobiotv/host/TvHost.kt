package melrira.bbtv.biobiotv.host

import android.app.Activity
import android.content.Intent
import android.media.MediaFormat
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The start: the host's part of a TV, run under Robolectric. It launches the manifest's launcher
 * activity, starts each activity the app asks for, lets the app's time pass, and reads the
 * remote's input from standard input, one a line: a key name (DPAD_CENTER, BACK, ...),
 * `click <view id or text>` or `wait <seconds>`. After each line it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class TvHost {
    private val app = RuntimeEnvironment.getApplication()
    private var front: ActivityController<out Activity>? = null

    @Test
    fun run() {
        installAudioDecoder()
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        pass(2.5)
        show("start")
        generateSequence(::readLine).map(String::trim).filter(String::isNotEmpty).forEach { line ->
            val activity = front!!.get()
            val words = line.split(Regex("\\s+"))
            when (words[0]) {
                "wait" -> pass(words[1].toDouble())
                "click" -> {
                    val target = line.substringAfter(' ')
                    val id = app.resources.getIdentifier(target, "id", app.packageName)
                    var view: View? = if (id != 0) activity.findViewById(id) else null
                    // A view without an id of its own, such as a station's row, is named by its text.
                    visit(activity.window.decorView) {
                        if (view == null && it is TextView && it.text.toString() == target) view = it
                    }
                    view!!.requestFocus()
                    view!!.performClick()
                }
                else -> press(activity, KeyEvent.keyCodeFromString("KEYCODE_" + words[0]))
            }
            pass(0.5)
            show(line)
        }
    }

    /**
     * The TV's AAC decoder, a stand-in for the device's own: a codec that hands the frames on as
     * they come, so that the players' audio renderers take their streams.
     */
    private fun installAudioDecoder() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC) }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("tv.aac.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build())
            .build())
    }

    /** Lets time pass, on the app's clock and the player threads' real one alike. */
    private fun pass(seconds: Double) {
        repeat((seconds * 10).toInt()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
        }
    }

    private fun start(intent: Intent) {
        val previous = front
        previous?.pause()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        front = Robolectric.buildActivity(type, intent).setup()
        previous?.stop()
        if (previous != null && previous.get().isFinishing) previous.destroy()
    }

    /** Starts the activity the app last asked for, if any. */
    private fun follow() {
        shadowOf(app).nextStartedActivity?.let(::start)
    }

    private fun show(input: String) {
        val activity = front!!.get()
        println("> $input")
        println("activity: ${activity.javaClass.simpleName}")
        visit(activity.window.decorView) { view ->
            if (view is TextView && view.id != View.NO_ID) {
                println("  ${name(view)}: ${view.text}${if (view.isSelected) " [selected]" else ""}")
            }
            if (view is PlayerView) printPlayer(name(view), view.player)
        }
        for (field in activity.javaClass.declaredFields.filter { Player::class.java.isAssignableFrom(it.type) }) {
            field.isAccessible = true
            printPlayer(field.name, field.get(activity) as Player?)
        }
        println("focus: ${activity.window.decorView.findFocus()?.let(::name)}")
        println("toast: ${lastToast()}")
        System.out.flush()
    }

    private fun printPlayer(name: String, player: Player?) {
        if (player == null) return println("  $name: no player")
        val state = when (player.playbackState) {
            Player.STATE_IDLE -> "idle"
            Player.STATE_BUFFERING -> "buffering"
            Player.STATE_READY -> "ready"
            else -> "ended"
        }
        val uri = player.currentMediaItem?.localConfiguration?.uri
        val error = player.playerError?.let { ", ${it.errorCodeName}" } ?: ""
        println("  $name: $uri, $state, ${if (player.isPlaying) "playing" else "not playing"}$error")
    }

    private fun visit(view: View, action: (View) -> Unit) {
        if (!view.isShown) return
        action(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i), action)
    }

    private fun name(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(TvHost::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
