/*
 * Shows one saved media item from MediaDbViewModel.receivedMedia, either as an image loaded
 * through Glide or as a video in an ExoPlayer, and offers back, share and delete actions. A new
 * player is built for each video item that arrives. The player's position, item index and
 * play-when-ready flag are saved in onDestroyView and applied to the next player, so a recreated
 * view resumes where playback stopped. Both the system back action and the back button pop the
 * navigation back stack; the button and delete also clear the data in the shared
 * NavigationViewModel.
 */
package com.gardevex.funswap.presentation.ui.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import bindings.AiEnhancerBinding
import app.ui2.BackPressCallback
import com.gardevex.funswap.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer as MediaPlayerInstance
import app.locale.runSafely
import app.locale.show
import app.generation.MediaDbViewModel
import app.generation.NavigationViewModel
import app.ui.actions.FragmentStoreLambda
import app.ui.actions.ShareClickListener
import com.bumptech.glide.Glide
import com.facebook.applinks.b_2

@AndroidEntryPoint
class ShowSavedImageFragment : Fragment() {
    var binding: AiEnhancerBinding? = null

    // The ViewModel
    val viewModel: MediaDbViewModel by b_2.b(this, MediaDbViewModel::class, FragmentStoreLambda(this, 0), FragmentStoreLambda(this, 1), FragmentStoreLambda(this, 2))
    /**
     * This holds the Lazy itself rather than the view model, which is why callers go through
     * .value.
     */
    val sharedViewModel = activityViewModels<NavigationViewModel>()
    var backPressedCallback: BackPressCallback? = null

    var player: MediaPlayerInstance? = null
    /**
     * These three fields carry playback state across view recreation. They start at autoplay on,
     * item 0 and position 0 ms.
     */
    var playWhenReady = true
    var currentWindowIndex = 0
    var playbackPosition = 0L
    val playerListener = PlaybackStateListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        binding = AiEnhancerBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        runSafely {
            // Back pops this screen. The callback is tied to
            // viewLifecycleOwner.
            backPressedCallback = object : BackPressCallback() {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
            // Registering against viewLifecycleOwner ties the callback to the view's lifecycle.
            // onDestroyView also disables and removes it explicitly.
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                backPressedCallback as OnBackPressedCallback
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view lifecycle scope, so it stops with the view. A null item,
            // or an avatarFor value other than "image" or "video", changes nothing on screen.
            viewModel.receivedMedia.collect { mediaItem ->
                binding?.apply {
                    mediaItem?.let {
                        when (it.avatarFor) {
                            "image" -> {
                                Glide.with(imageView).load(it.displayMedia).into(imageView)
                                imageView.show()
                                videoView.isVisible = false
                                unlockButton.isVisible = false
                                buttonBar.moreButton.isVisible = false
                                lock.isVisible = false
                            }

                            "video" -> {
                                try {
                                    videoView.show()
                                    imageView.isVisible = false
                                    unlockButton.isVisible = false
                                    buttonBar.moreButton.isVisible = false
                                    lock.isVisible = false
                                    // Any earlier player is detached and released before the new
                                    // one is built, so at most one player is bound to videoView.
                                    player?.removeListener(playerListener)
                                    player?.release()
                                    player = MediaPlayerInstance.Builder(requireActivity()).build()
                                    videoView.player = player
                                    val mediaItem =
                                        MediaItem.Builder().setUri(it.displayMedia.toUri().toString())
                                            .build()
                                    player?.setMediaItem(mediaItem)
                                    player?.playWhenReady = playWhenReady
                                    // On a first view this seeks to item 0 at 0 ms. After
                                    // recreation it uses the index and position captured in
                                    // onDestroyView.
                                    player?.seekTo(currentWindowIndex, playbackPosition)
                                    player?.addListener(playerListener)
                                    // prepare is called last, after the media item, start flag,
                                    // seek position and listener are all set.
                                    player?.prepare()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
        binding!!.buttonBar.backButton.setOnClickListener {
            // The shared navigation data is cleared before the screen is popped.
            sharedViewModel.value.clearData()
            findNavController().popBackStack()
        }

        binding!!.shareButton.setOnClickListener(ShareClickListener(this, 1))

        binding!!.deleteButton.setOnClickListener {
            viewModel.deleteButtonClicked(requireActivity())
            sharedViewModel.value.clearData()
        }
        binding!!.moreButton.setOnClickListener {
        }
    }


    class PlaybackStateListener : Player.Listener

    override fun onDestroyView() {
        super.onDestroyView()

        backPressedCallback?.isEnabled = false
        backPressedCallback?.remove() // Release callback to prevent leaks

        // The state is read before release, because a released player no longer reports it. The
        // next video collected reuses these values.
        player?.let {
            playbackPosition = it.currentPosition
            currentWindowIndex = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.removeListener(playerListener)
            it.release()
        }
        player = null
        // The player and binding are both nulled so that no reference to the destroyed view or the
        // released player remains.
        binding = null
    }
}
