package melrira.bbtv.biobiotv.host

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.widget.TextView
import melrira.bbtv.biobiotv.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs what the main looper has due. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * A press of a TV remote's key, down and up, given to the activity's window as input, so that
 * the D-pad also moves focus. The window has the input focus, as the one in front on a TV.
 */
fun press(activity: Activity, keyCode: Int) {
    val root = activity.window.decorView.viewRootImpl
    if (!activity.window.decorView.hasWindowFocus()) root.windowFocusChanged(true)
    for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
        val now = SystemClock.uptimeMillis()
        root.dispatchInputEvent(KeyEvent(now, now, action, keyCode, 0, 0,
            KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, InputDevice.SOURCE_DPAD))
    }
    idle()
}

/** The text of the last custom toast shown. */
fun lastToast(): CharSequence? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text
