/*
 * Checks the splash screen's two-second delay and its handling of Back, and checks that
 * MainActivity, launched with the brought-to-front flag, sends the user back to the splash. Time
 * is advanced by moving the main looper's clock with idleFor, and started activities are read from
 * the application's shadow.
 */
package melrira.bbtv.biobiotv

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import java.time.Duration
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
class SplashActivityTest {
    @Test
    fun launcherShowsSplashForTwoSecondsThenOpensMainAndIgnoresBack() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The manifest's launcher activity must be the splash.
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()

        // Back is pressed during the splash; the checks below show that it neither finished the
        // activity nor started anything.
        press(splash, KeyEvent.KEYCODE_BACK)
        // At 1.9 s nothing has happened yet; another 0.1 s reaches 2 s, when the main screen is
        // started and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun mainBroughtToFrontStartsTheSplashAgainAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is normally set by the system, not by apps; here it is
        // set by hand.
        val intent = Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        // Only create is run, so onCreate alone must start the splash and finish.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(main.get().isFinishing)
        main.destroy()
    }
}
