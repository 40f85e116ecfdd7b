/*
 * Base for screens that share a navigation bar with live, VOD and radio buttons and a clock. A
 * subclass passes its bound bar to setupNavBar, which adds a full-screen loading overlay, marks
 * the button of the current screen, wires the clicks and starts a clock that the main-thread
 * handler refreshes every minute. Moving to the live or radio screen shows the overlay, starts
 * that activity and finishes this one. onResume hides the overlay, and onDestroy removes the
 * pending clock update.
 */
package melrira.bbtv.biobiotv.base

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import melrira.bbtv.biobiotv.MainActivity
import melrira.bbtv.biobiotv.R
import melrira.bbtv.biobiotv.RadioActivity
import melrira.bbtv.biobiotv.databinding.LayoutNavBarBinding
import melrira.bbtv.biobiotv.utils.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Assigned only by setupNavBar; reading it earlier throws because it is lateinit.
     */
    protected lateinit var navBarBinding: LayoutNavBarBinding
    /**
     * Created in setupNavigation, so setupNavBar must run before the first onResume, which hides
     * it.
     */
    private lateinit var loadingOverlay: View
    private val clockHandler = Handler(Looper.getMainLooper())
    /**
     * 12-hour time with an English AM/PM marker, e.g. 09:05 gives "09:05 AM" and 21:05 "09:05 PM".
     */
    private val clockFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
    /**
     * Each run reposts itself, so the clock keeps ticking until onDestroy removes the callback.
     */
    private val updateClockRunnable = object : Runnable {
        override fun run() {
            updateClock()
            clockHandler.postDelayed(this, 60000) // Actualizar cada minuto
        }
    }

    /**
     * Stores the binding first because both setupNavigation and the clock read the field.
     */
    protected fun setupNavBar(navBarBinding: LayoutNavBarBinding) {
        this.navBarBinding = navBarBinding
        setupNavigation()
        startClock()
    }

    private fun startClock() {
        // Actualizar inmediatamente
        updateClock()
        // Iniciar el ciclo de actualización
        clockHandler.post(updateClockRunnable)
    }

    private fun updateClock() {
        val currentTime = clockFormat.format(Date())
        navBarBinding.clockText.text = currentTime.uppercase()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Limpiar el handler para evitar memory leaks
        clockHandler.removeCallbacks(updateClockRunnable)
    }

    private fun setupNavigation() {
        // Inflar y añadir el overlay de carga
        loadingOverlay = layoutInflater.inflate(R.layout.loading_overlay, null)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window.addContentView(loadingOverlay, params)

        // Determinar qué botón debe estar seleccionado basado en la instancia actual
        when (this) {
            is MainActivity -> updateNavSelection(Screen.LIVE)
            is RadioActivity -> updateNavSelection(Screen.RADIO)
        }

        // Configurar clicks
        navBarBinding.navLive.setOnClickListener {
            // Tapping the current screen's button does nothing; from RadioActivity it opens
            // MainActivity and finishes the radio screen so it is not kept on the back stack.
            if (this !is MainActivity) {
                showLoading()
                navBarBinding.navLive.isSelected = true
                navBarBinding.navRadio.isSelected = false
                navBarBinding.navVod.isSelected = false
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        navBarBinding.navVod.setOnClickListener {
            // VOD has no screen, so the selection is left unchanged.
            ToastUtils.showCustomToast(this, "V.O.D próximamente")
        }

        navBarBinding.navRadio.setOnClickListener {
            if (this !is RadioActivity) {
                showLoading()
                navBarBinding.navRadio.isSelected = true
                navBarBinding.navLive.isSelected = false
                navBarBinding.navVod.isSelected = false
                startActivity(Intent(this, RadioActivity::class.java))
                finish()
            }
        }

        // Configurar foco
        navBarBinding.navLive.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && this !is MainActivity) {
                v.requestFocus()
            }
        }

        navBarBinding.navVod.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) v.requestFocus()
        }

        navBarBinding.navRadio.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && this !is RadioActivity) {
                v.requestFocus()
            }
        }
    }

    private fun showLoading() {
        loadingOverlay.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        loadingOverlay.visibility = View.GONE
    }

    /**
     * Hides the overlay each time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    /**
     * Exactly one button is selected per value, e.g. RADIO sets live and VOD to false and radio to
     * true.
     */
    protected fun updateNavSelection(selectedScreen: Screen) {
        navBarBinding.navLive.isSelected = selectedScreen == Screen.LIVE
        navBarBinding.navVod.isSelected = selectedScreen == Screen.VOD
        navBarBinding.navRadio.isSelected = selectedScreen == Screen.RADIO
    }

    enum class Screen {
        LIVE, VOD, RADIO
    }
}
