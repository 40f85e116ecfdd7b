/*
 * Checks RadioActivity: its station list, playing a chosen station, the play-pause and restart
 * buttons, reopening on the station saved in preferences, and leaving for the live screen. The
 * activity's ExoPlayer is private, so player reads it by reflection from the field named player.
 * icon reads, through the drawable's shadow, which resource the play-pause button was given. The
 * tests share the RadioPrefs preferences the activity is expected to write, and seed them before
 * open where the saved station matters.
 */
package melrira.bbtv.biobiotv

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import melrira.bbtv.biobiotv.host.idle
import melrira.bbtv.biobiotv.host.lastToast
import melrira.bbtv.biobiotv.host.press
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadioTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Robolectric gives each test a fresh application, so preferences written in one test are not
     * seen by the next.
     */
    private val prefs = app.getSharedPreferences("RadioPrefs", Context.MODE_PRIVATE)

    /**
     * Each call builds, creates, starts and resumes a new activity and runs its posted work, so a
     * test can reopen the screen by calling it again.
     */
    private fun open() = Robolectric.buildActivity(RadioActivity::class.java).setup().get().also { idle() }

    /**
     * Reflection on the field named player; renaming that field makes this throw instead of
     * failing an assertion.
     */
    private fun player(activity: RadioActivity) =
        RadioActivity::class.java.getDeclaredField("player").apply { isAccessible = true }.get(activity) as ExoPlayer

    /**
     * Null when the player has no media item, as after a saved name that matches no station.
     */
    private fun uri(player: Player) = player.currentMediaItem?.localConfiguration?.uri?.toString()

    private fun icon(activity: RadioActivity) =
        shadowOf(activity.findViewById<ImageButton>(R.id.play_pause_button).drawable).createdFromResId

    private fun stationName(activity: RadioActivity) =
        activity.findViewById<TextView>(R.id.current_station_name).text.toString()

    @Test
    fun choosingAStationPlaysItAndTheButtonsPlayAndRestart() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.radio_stations_list)
        // Eight stations are expected; position 4, the fifth row, is Temuco 88.1.
        assertEquals(8, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !!
        // then fails the test.
        val row = list.findViewHolderForAdapterPosition(4)!!.itemView as TextView
        assertEquals("Temuco 88.1", row.text.toString())

        row.performClick()
        idle()
        assertEquals("Radio Bío-Bío Temuco 88.1", stationName(activity))
        // The filter collects every position whose row is selected, so exactly one row, 4, may be
        // selected; rows not laid out count as unselected.
        assertEquals(listOf(4), (0 until 8).filter { list.findViewHolderForAdapterPosition(it)?.itemView?.isSelected == true })
        // The station is saved under its list name, the row's text, not the longer name shown on
        // screen.
        assertEquals("Temuco 88.1", prefs.getString("last_station", null))
        val player = player(activity)
        assertEquals("https://unlimited3-cl.dps.live/biobiotemuco/aac/icecast.audio", uri(player))

        // Pausing first means the click must resume playback, after which the button shows the
        // pause icon.
        player.pause()
        activity.findViewById<View>(R.id.play_pause_button).performClick()
        assertTrue(player.playWhenReady)
        assertEquals(R.drawable.ic_pause, icon(activity))

        // Only seek discontinuities are recorded, so restart must cause exactly one seek, to
        // position 0.
        val seeks = mutableListOf<Long>()
        player.addListener(object : Player.Listener {
            override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks += new.positionMs
            }
        })
        activity.findViewById<View>(R.id.restart_button).performClick()
        idle()
        assertEquals(listOf(0L), seeks)
    }

    @Test
    fun openingRadioPlaysTheSavedStationOnlyWhenOneHasItsName() {
        // commit writes synchronously, so the saved name is in place before open builds the
        // activity.
        prefs.edit().putString("last_station", "Valdivia 88.9").commit()
        var activity = open()
        assertEquals("https://unlimited3-cl.dps.live/biobiovaldivia/aac/icecast.audio", uri(player(activity)))
        assertEquals("Radio Bío-Bío Valdivia 88.9", stationName(activity))
        assertEquals(R.drawable.ic_pause, icon(activity))

        // A name that matches no station leaves the player without a media item and the station
        // name empty.
        prefs.edit().putString("last_station", "Valdivia 90.1").commit()
        activity = open()
        assertNull(player(activity).currentMediaItem)
        assertEquals("", stationName(activity))
    }

    @Test
    fun navLiveOpensMainAndFinishesAndTheFirstBackShowsTheExitToast() {
        val activity = open()
        // The radio button is marked selected on the radio screen.
        assertTrue(activity.findViewById<View>(R.id.nav_radio).isSelected)
        // The second Back would exit the JVM, so it is never pressed here.
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals("Presione otra vez para salir", lastToast())
        assertFalse(activity.isFinishing)

        // Choosing live must start MainActivity and finish the radio screen.
        activity.findViewById<View>(R.id.nav_live).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
