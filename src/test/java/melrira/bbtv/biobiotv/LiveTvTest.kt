/*
 * Checks the main screen's live-TV players under Robolectric. Each test builds a MainActivity
 * through setup, so it is created, started and resumed, then runs the main looper's queued work
 * with idle before reading views. The first test follows one ExoPlayer through stop and start. The
 * second drives the remote with press, which sends key events through the window so that D-pad
 * focus moves as on a device, and checks which view holds the shared player and what is visible at
 * each step.
 */
package melrira.bbtv.biobiotv

import android.view.KeyEvent
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import melrira.bbtv.biobiotv.host.idle
import melrira.bbtv.biobiotv.host.press
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    /**
     * The URI the activity is expected to give its player; assertPlaysStream compares the current
     * media item's URI with it as a string.
     */
    private val stream = "https://live-stream.example/hls-video/stream/livestream2/chunks.m3u8"
    /**
     * JUnit makes a new instance of the class for each test, so every test starts from its own
     * freshly set-up activity; idle runs the work the activity posted while starting.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
    private val activity = controller.get()
    private val mini = activity.findViewById<PlayerView>(R.id.mini_player_view)
    private val fullscreen = activity.findViewById<PlayerView>(R.id.fullscreen_player_view)

    /**
     * A null player, media item or local configuration fails through the !! operators rather than
     * with an assertion message; playWhenReady only shows that playback was requested, not that
     * the stream reached the ready state.
     */
    private fun assertPlaysStream(player: Player?) {
        assertEquals(stream, player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun miniPlayerPlaysTheStreamIsReleasedOnStopAndBuiltAgainOnStart() {
        val first = mini.player as ExoPlayer
        assertPlaysStream(first)

        controller.pause().stop()
        // A released ExoPlayer quits its playback thread, so a thread still alive after the
        // five-second join means stop kept the player.
        val playbackThread = first.playbackLooper.thread
        playbackThread.join(5000)
        assertFalse(playbackThread.isAlive)

        controller.start()
        idle()
        // Start must build a new player, not reuse the released one, and give it the same stream.
        assertNotSame(first, mini.player)
        assertPlaysStream(mini.player)
    }

    @Test
    fun centerGoesFullscreenAndBackStepsOutToTheMiniPlayer() {
        val container = activity.findViewById<View>(R.id.player_container)
        assertTrue(container.isFocused)
        val player = mini.player!!

        // Center on the focused container moves the same player object into the fullscreen view,
        // empties the mini view and hides the navigation bar.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(View.VISIBLE, fullscreen.visibility)
        assertSame(player, fullscreen.player)
        assertNull(mini.player)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nav_bar).visibility)
        // A programme change while fullscreen leaves the info bar hidden.
        activity.updateCurrentProgram("Noticias")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.program_info).visibility)
        assertTrue(fullscreen.isControllerVisible)

        // The first Back only hides the fullscreen controller; fullscreen itself stays.
        press(activity, KeyEvent.KEYCODE_BACK)
        assertFalse(fullscreen.isControllerVisible)
        assertEquals(View.VISIBLE, fullscreen.visibility)

        // Any key brings the controller back, focused on the button it shows: play, as paused.
        player.pause()
        // The player was paused just before, so the controller shows its play button, and that
        // button is expected to take focus.
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        assertTrue(fullscreen.isControllerVisible)
        assertTrue(fullscreen.findViewById<View>(com.google.android.exoplayer2.ui.R.id.exo_play).isFocused)
        // With the controller shown, center reaches the focused button.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(player.playWhenReady)

        // The first Back hides the controller brought back by DPAD_UP; the second leaves
        // fullscreen, handing the player back to the mini view and focus back to the container.
        press(activity, KeyEvent.KEYCODE_BACK)
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(View.GONE, fullscreen.visibility)
        assertNull(fullscreen.player)
        assertSame(player, mini.player)
        assertTrue(container.isFocused)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nav_bar).visibility)
        // The info bar returns after fullscreen, although the programme changed while it was
        // hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.program_info).visibility)
    }
}
