/*
 * Shows a short toast built from the custom_toast layout, with the message in its toast_text view,
 * placed at the bottom centre and raised 64 pixels.
 */
package melrira.bbtv.biobiotv.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import melrira.bbtv.biobiotv.R

object ToastUtils {
    fun showCustomToast(context: Context, message: String) {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent, so the root layout params from the XML are not
        // applied.
        val layout = inflater.inflate(R.layout.custom_toast, null)
        
        val text = layout.findViewById<TextView>(R.id.toast_text)
        text.text = message

        val toast = Toast(context)
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 64)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }
}
