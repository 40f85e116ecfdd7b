/*
 * Hosts the live TV fragment, the navigation bar, a banner with the current and next program, and
 * a full-screen player view that borrows the fragment's ExoPlayer. Program names come from two
 * paths: the program manager's change listener, and a runnable that polls the manager every 60
 * seconds while the activity is resumed. The isFullScreen and isControllerVisible flags control
 * key routing. In full screen, back hides the controller or leaves full screen, and D-pad keys
 * first reveal the controller before they reach its buttons. Outside full screen, back must be
 * pressed twice within two seconds to end the process.
 */
package melrira.bbtv.biobiotv

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import melrira.bbtv.biobiotv.base.BaseActivity
import melrira.bbtv.biobiotv.databinding.ActivityMainBinding
import melrira.bbtv.biobiotv.utils.ProgramacionManager
import melrira.bbtv.biobiotv.utils.ToastUtils
import com.google.android.exoplayer2.ExoPlayer
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Stays true for two seconds after the first back press outside full screen.
     */
    private var doubleBackToExitPressedOnce = false
    private lateinit var programacionManager: ProgramacionManager
    /**
     * Bound to the main looper so the runnable can update views.
     */
    private val programUpdateHandler = Handler(Looper.getMainLooper())
    private var isFullScreen = false
    private var currentFragment: Fragment? = null
    
    /**
     * Reposts itself every 60000 ms; onPause removes it, and onResume runs it immediately again.
     */
    private val updateProgramRunnable = object : Runnable {
        override fun run() {
            actualizarProgramaActual()
            programUpdateHandler.postDelayed(this, 60000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Si la actividad fue traída al frente, reiniciar desde el splash
        if ((intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupProgramacion()
        setupNavigation()
        setupFullscreenPlayer()
        
        // On a fresh start the fragment is loaded here; after recreation the fragment manager has
        // restored it, so only the reference is looked up again.
        if (savedInstanceState == null) {
            loadFragment(LiveTvFragment())
            binding.navBar.navLive.isSelected = true
            binding.programInfo.visibility = View.VISIBLE
        } else {
            currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        }
    }

    private fun setupProgramacion() {
        programacionManager = ProgramacionManager(this)
        programacionManager.setOnProgramaChangeListener { nombrePrograma ->
            updateCurrentProgram(nombrePrograma)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::programacionManager.isInitialized) programacionManager.onDestroy()
    }

    private fun actualizarProgramaActual() {
        // The next-program label is updated only when a current program exists; the second
        // component of each pair is ignored.
        programacionManager.getProgramaActual()?.let { (nombreActual, _) ->
            updateCurrentProgram(nombreActual)
            programacionManager.getProgramaSiguiente()?.let { (nombreSiguiente, _) ->
                binding.nextProgram.text = nombreSiguiente
            }
        }
    }

    override fun onResume() {
        super.onResume()
        programUpdateHandler.post(updateProgramRunnable)
    }

    override fun onPause() {
        super.onPause()
        programUpdateHandler.removeCallbacks(updateProgramRunnable)
    }

    /**
     * Set by the controller visibility listener and read by the key and back handlers.
     */
    private var isControllerVisible = false

    private fun setupFullscreenPlayer() {
        binding.fullscreenPlayerView.apply {
            this.setControllerVisibilityListener { visibility ->
                this@MainActivity.isControllerVisible = visibility == View.VISIBLE
                // The custom overlay follows the controller's visibility.
                this.findViewById<View>(R.id.control_overlay)?.visibility = visibility
                if (visibility == View.VISIBLE) {
                    // Focus moves to a playback button each time the controller appears, so the
                    // D-pad works at once.
                    focusPlaybackControl()
                }
            }
        }
    }

    private fun focusPlaybackControl() {
        val playbackControls = binding.fullscreenPlayerView.findViewById<View>(R.id.playback_controls)
        // The playing state is read now; the posted focus request uses this value.
        val isPlaying = binding.fullscreenPlayerView.player?.isPlaying == true
        
        // When playing, the pause button gets focus, otherwise the play button.
        playbackControls?.post {
            if (isPlaying) {
                binding.fullscreenPlayerView.findViewById<ImageButton>(com.google.android.exoplayer2.ui.R.id.exo_pause)?.requestFocus()
            } else {
                binding.fullscreenPlayerView.findViewById<ImageButton>(com.google.android.exoplayer2.ui.R.id.exo_play)?.requestFocus()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Keys are intercepted only in full screen.
        if (isFullScreen) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Only key-down acts: the first press hides the controller and the next
                        // press leaves full screen. Up events reach the final return, which
                        // consumes them while the controller is hidden, so they do not reach the
                        // default back handling.
                        if (isControllerVisible) {
                            binding.fullscreenPlayerView.hideController()
                        } else {
                            hideFullscreenPlayer()
                        }
                        return true
                    }
                }
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (!isControllerVisible) {
                            binding.fullscreenPlayerView.showController()
                            return true // Consume the event when showing controller
                        }
                        // Let the event propagate to the focused button if controller is visible
                        return super.dispatchKeyEvent(event)
                    }
                }
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (!isControllerVisible) {
                            binding.fullscreenPlayerView.showController()
                            return true // Consume the event when showing controller
                        }
                        // When controller is visible, let the event propagate to handle navigation between controls
                        return super.dispatchKeyEvent(event)
                    }
                }
            }
            // Only consume events if controller is not visible
            return !isControllerVisible || super.dispatchKeyEvent(event)
        }
        return super.dispatchKeyEvent(event)
    }

    private fun setupNavigation() {
        setupNavBar(binding.navBar)
        // Live is marked as the selected screen at startup.
        updateNavSelection(BaseActivity.Screen.LIVE)
    }

    private fun loadFragment(fragment: Fragment) {
        currentFragment = fragment
        // Replaces whatever is in the container; the commit runs asynchronously.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    fun updateCurrentProgram(programName: String) {
        // The banner is shown only outside full screen, but the overlay text is updated in both
        // modes.
        if (!isFullScreen) binding.programInfo.visibility = View.VISIBLE
        binding.currentProgram.text = programName
        // También actualizar el nombre del programa en el overlay de pantalla completa
        binding.fullscreenPlayerView.findViewById<TextView>(R.id.current_program_overlay)?.apply {
            text = programName
        }
    }

    fun setProgramInfoVisibility(visible: Boolean) {
        binding.programInfo.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setFullscreenPlayer(player: ExoPlayer) {
        // Only attaches the player; visibility and the full-screen flag are left unchanged.
        binding.fullscreenPlayerView.player = player
    }

    fun showFullscreenPlayer(player: ExoPlayer) {
        isFullScreen = true
        binding.fullscreenPlayerView.apply {
            this.player = player
            visibility = View.VISIBLE
            // Focus and the controller are shown so D-pad input works immediately.
            requestFocus()
            showController()
        }
        binding.navBar.root.visibility = View.GONE
        binding.programInfo.visibility = View.GONE
        
        // Ocultar la barra de estado para pantalla completa
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )
    }

    fun hideFullscreenPlayer() {
        // The flags are reset first, so dispatchKeyEvent stops intercepting keys.
        isFullScreen = false
        isControllerVisible = false
        binding.fullscreenPlayerView.apply {
            // Detaches the player; the fragment reattaches it to the mini view in
            // requestMiniPlayerFocus.
            player = null
            visibility = View.GONE
        }
        binding.navBar.root.visibility = View.VISIBLE
        binding.programInfo.visibility = View.VISIBLE
        
        // Restaurar la barra de estado
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        
        // Restaurar el foco al mini player
        (currentFragment as? LiveTvFragment)?.requestMiniPlayerFocus()
    }

    override fun onBackPressed() {
        when {
            // Same order as the back-key branch in dispatchKeyEvent: hide the controller first,
            // then leave full screen.
            isFullScreen -> {
                if (isControllerVisible) {
                    binding.fullscreenPlayerView.hideController()
                } else {
                    hideFullscreenPlayer()
                }
            }
            doubleBackToExitPressedOnce -> {
                // Ends the task and its affinity, then exits the process with status 0.
                finishAndRemoveTask()
                finishAffinity()
                exitProcess(0)
            }
            else -> {
                // The flag resets after 2000 ms, so only a second press within that time exits.
                doubleBackToExitPressedOnce = true
                ToastUtils.showCustomToast(this, "Presione otra vez para salir")
                Handler(mainLooper).postDelayed({
                    doubleBackToExitPressedOnce = false
                }, 2000)
            }
        }
    }
}
