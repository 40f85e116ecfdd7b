/*
 * Checks MainActivity's navigation bar and clock. Each test builds a set-up activity, clicks nav
 * views or presses keys, and runs the main looper with idle. It then reads which activity was
 * started from the application's shadow, and reads the text of the last custom toast through
 * lastToast.
 */
package melrira.bbtv.biobiotv

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
class NavBarTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Clicks the view directly, without moving focus to it, then runs what the click posted.
     */
    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun clockShowsTwelveHourTimeWithMarker() {
        // hh gives the hour from 01 to 12 and a gives AM or PM in English, so 14:05 is expected as
        // 02:05 PM.
        val expected = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Date())
        assertEquals(expected, activity.findViewById<TextView>(R.id.clock_text).text.toString())
    }

    @Test
    fun radioOpensRadioActivityWithTheLoadingOverlayAndFinishes() {
        click(R.id.nav_radio)
        // The click must start RadioActivity, finish this one and leave the loading overlay and
        // the radio button showing.
        assertEquals(RadioActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_overlay).visibility)
        assertTrue(activity.findViewById<View>(R.id.nav_radio).isSelected)
    }

    @Test
    fun currentScreensButtonDoesNothingAndVodShowsItsToast() {
        assertTrue(activity.findViewById<View>(R.id.nav_live).isSelected)
        click(R.id.nav_live)
        // nextStartedActivity removes the intent it returns from the shadow's list, so null means
        // the click on the current screen's button started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(activity.isFinishing)

        click(R.id.nav_vod)
        assertEquals("V.O.D próximamente", lastToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun firstBackShowsTheExitToast() {
        // The second Back would exit the JVM, so it is never pressed here.
        press(activity, KeyEvent.KEYCODE_BACK)
        // The first Back only shows the toast; the activity stays open.
        assertEquals("Presione otra vez para salir", lastToast())
        assertFalse(activity.isFinishing)
    }
}
