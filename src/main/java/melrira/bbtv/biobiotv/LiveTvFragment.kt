/*
 * Plays an HLS live stream in a small embedded player and hands that same ExoPlayer to
 * MainActivity for full-screen viewing when the D-pad center key is pressed on the player
 * container. The player is built when the view is created, or in onStart if none exists, and is
 * released in onStop and in onDestroyView. The view binding is usable only between onCreateView
 * and onDestroyView. MainActivity calls requestMiniPlayerFocus after leaving full screen to give
 * focus back to the container and reattach the player to the mini view.
 */
package melrira.bbtv.biobiotv

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import melrira.bbtv.biobiotv.databinding.FragmentLiveTvBinding
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class LiveTvFragment : Fragment() {
    private var _binding: FragmentLiveTvBinding? = null
    /**
     * Non-null accessor that throws if used after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!
    /**
     * The same instance is shown by MainActivity's full-screen view; null after release or before
     * a successful build.
     */
    private var player: ExoPlayer? = null
    private val streamUrl = "https://live-stream.example/hls-video/stream/livestream2/chunks.m3u8"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLiveTvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayerView()
        initializePlayer()
        // Posted so the focus request runs after layout, letting the container receive D-pad
        // events.
        view.post { binding.playerContainer.requestFocus() }
    }

    private fun setupPlayerView() {
        binding.playerContainer.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                toggleFullScreen()
                true
            } else false
        }
    }

    private fun initializePlayer() {
        try {
            // If the fragment is not attached, context is null and no player is built.
            context?.let { ctx ->
                player = ExoPlayer.Builder(ctx)
                    .setRenderersFactory(
                        DefaultRenderersFactory(ctx).apply {
                            setEnableAudioTrackPlaybackParams(true)
                        }
                    )
                    .build().apply {
                        // Forzar el volumen al máximo
                        volume = 4.0f
                        // The new player is attached to the mini view as soon as it is built.
                        binding.miniPlayerView.setPlayer(this)
                    }

                // HTTP source with 15-second connect and read timeouts, allowing redirects between
                // http and https.
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setUserAgent("MelriRaTV-Android")
                    .setConnectTimeoutMs(15000)
                    .setReadTimeoutMs(15000)
                    .setAllowCrossProtocolRedirects(true)

                // The playlist and its segments are fetched through the HTTP factory above.
                val mediaSource = HlsMediaSource.Factory(httpDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(streamUrl))

                player?.apply {
                    setMediaSource(mediaSource)
                    playWhenReady = true
                    volume = 1.0f
                    // Passing true lets ExoPlayer manage audio focus for this playback.
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                            .setUsage(C.USAGE_MEDIA)
                            .build(),
                        true
                    )
                    // prepare starts loading; because playWhenReady is true, playback starts once
                    // enough is buffered.
                    prepare()
                }
            }
        } catch (e: Exception) {
            // Any setup exception is reported only with a short toast.
            Toast.makeText(context, "Error al inicializar el reproductor", Toast.LENGTH_SHORT).show()
        }
    }

    private fun toggleFullScreen() {
        // With no player (released or never built) there is nothing to show full screen.
        val currentPlayer = player ?: return
        // The mini view is detached first so that only the full-screen view renders this player.
        binding.miniPlayerView.setPlayer(null)
        (activity as? MainActivity)?.showFullscreenPlayer(currentPlayer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released while the binding is still set; the binding is cleared after
        // that.
        releasePlayer()
        _binding = null
    }

    fun requestMiniPlayerFocus() {
        binding.playerContainer.requestFocus()
        // Reattaches the player that was removed from the mini view in toggleFullScreen.
        player?.let { binding.miniPlayerView.setPlayer(it) }
    }

    private fun releasePlayer() {
        try {
            player?.release()
            // Setting null lets onStart build a fresh player.
            player = null
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        // Because the full-screen view uses this same player, full-screen playback also stops
        // here.
        releasePlayer()
    }

    override fun onStart() {
        super.onStart()
        // Skips rebuilding when onViewCreated has already built a player during this start.
        if (player == null) {
            initializePlayer()
        }
    }
}
