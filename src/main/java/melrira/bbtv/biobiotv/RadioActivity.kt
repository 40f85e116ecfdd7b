/*
 * Plays a fixed list of live audio streams through one ExoPlayer, with a station list for choosing
 * a stream and buttons to pause, resume and restart it. onCreate builds the player first, then the
 * list and navigation, and finally restores the last chosen station from SharedPreferences, which
 * starts playback at once. Each choice, whether tapped or restored, goes through playStation,
 * which saves the station name, moves the adapter's highlight and swaps the player's media item.
 * The player is released in onDestroy, and the back key must be pressed twice within two seconds
 * to exit.
 */
package melrira.bbtv.biobiotv

import android.os.Bundle
import android.os.Handler
import melrira.bbtv.biobiotv.base.BaseActivity
import melrira.bbtv.biobiotv.databinding.ActivityRadioBinding
import melrira.bbtv.biobiotv.utils.ToastUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

class RadioActivity : BaseActivity() {
    private lateinit var binding: ActivityRadioBinding
    /**
     * Nullable so onDestroy can drop it; every use goes through ?. so calls after release do
     * nothing.
     */
    private var player: ExoPlayer? = null
    private lateinit var radioAdapter: RadioStationsAdapter
    private var currentStation: RadioStation? = null
    private var doubleBackToExitPressedOnce = false

    /**
     * A saved station is found again by name, so names must stay unique; renaming one makes its
     * saved choice stop restoring.
     */
    private val radioStations = listOf(
        RadioStation("Santiago 99.7", "https://unlimited11-cl.dps.live/biobiosantiago/aac/icecast.audio"),
        RadioStation("Valparaíso 94.5", "https://unlimited3-cl.dps.live/biobiovalparaiso/aac/icecast.audio"),
        RadioStation("Concepción 98.1", "https://unlimited11-cl.dps.live/biobioconcepcion/aac/icecast.audio"),
        RadioStation("Los Ángeles 96.7", "https://unlimited3-cl.dps.live/biobiolosangeles/aac/icecast.audio"),
        RadioStation("Temuco 88.1", "https://unlimited3-cl.dps.live/biobiotemuco/aac/icecast.audio"),
        RadioStation("Valdivia 88.9", "https://unlimited3-cl.dps.live/biobiovaldivia/aac/icecast.audio"),
        RadioStation("Osorno 106.5", "https://unlimited11-cl.dps.live/biobioosorno/aac/icecast.audio"),
        RadioStation("Puerto Montt 94.9", "https://unlimited3-cl.dps.live/biobiopuertomontt/aac/icecast.audio")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRadioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before loadLastStation, which can call playStation and needs both the player
        // and the adapter built by setupUI.
        setupPlayer()
        setupUI()
        setupNavigation()
        loadLastStation()
    }

    private fun setupPlayer() {
        player = ExoPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF
            playWhenReady = true
        }
    }

    private fun setupNavigation() {
        setupNavBar(binding.navBar)
        updateNavSelection(Screen.RADIO)
    }

    private fun setupUI() {
        radioAdapter = RadioStationsAdapter(radioStations) { station ->
            playStation(station)
        }

        binding.radioStationsList.apply {
            adapter = radioAdapter
        }

        binding.playPauseButton.setOnClickListener {
            // The local val gives a stable value, so the smart cast lets pause be called without
            // ?.
            val player = player
            // isPlaying is also false while buffering or before any station is set, so the else
            // branch runs and shows the pause icon even if nothing loads.
            if (player?.isPlaying == true) {
                player.pause()
                binding.playPauseButton.setImageResource(R.drawable.ic_play)
            } else {
                player?.play()
                binding.playPauseButton.setImageResource(R.drawable.ic_pause)
            }
        }

        binding.restartButton.setOnClickListener {
            player?.apply {
                seekTo(0)
                play()
            }
        }
    }

    private fun playStation(station: RadioStation) {
        currentStation = station
        
        // Guardar la última estación seleccionada
        val prefs = getSharedPreferences("RadioPrefs", MODE_PRIVATE)
        // apply writes in the background; the value is readable at once from the same prefs
        // object.
        prefs.edit().putString("last_station", station.name).apply()
        
        radioAdapter.updatePlayingStation(station)
        
        player?.apply {
            // The old stream is stopped before the new item is set, prepared and started.
            stop()
            setMediaItem(MediaItem.fromUri(station.url))
            prepare()
            play()
        }
        
        binding.currentStationName.text = "Radio Bío-Bío ${station.name}"
        binding.playPauseButton.setImageResource(R.drawable.ic_pause)
    }

    private fun loadLastStation() {
        val prefs = getSharedPreferences("RadioPrefs", MODE_PRIVATE)
        val lastStationName = prefs.getString("last_station", null)
        
        if (lastStationName != null) {
            // If no station matches the saved name, nothing plays and the screen keeps its initial
            // state.
            val station = radioStations.find { it.name == lastStationName }
            if (station != null) {
                playStation(station)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }

    override fun onBackPressed() {
        // Second press within the window: for example, presses at 0 ms and 1500 ms exit, but a
        // press at 2500 ms only arms the flag again.
        if (doubleBackToExitPressedOnce) {
            finishAndRemoveTask()
            finishAffinity()
            System.exit(0)
            return
        }

        doubleBackToExitPressedOnce = true
        ToastUtils.showCustomToast(this, "Presione otra vez para salir")

        // Clears the flag 2000 ms after the first press.
        Handler(mainLooper).postDelayed({
            doubleBackToExitPressedOnce = false
        }, 2000)
    }
}
