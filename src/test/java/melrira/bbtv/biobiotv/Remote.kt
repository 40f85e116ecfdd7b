package melrira.bbtv.biobiotv

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Runs what the main looper has due. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A press of a remote's key, down and up, through the activity's window. */
fun press(activity: Activity, keyCode: Int) {
    activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
    activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
    idle()
}

/** The text of the last custom toast shown. */
fun lastToast(): CharSequence? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text
