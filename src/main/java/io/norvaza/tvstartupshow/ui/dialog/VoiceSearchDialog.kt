package io.norvaza.tvstartupshow.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.VoiceSearchDialogLayoutBinding

/**
 * Shown while speech recognition listens: the halo behind the microphone circle grows with the
 * loudness of the input.
 */
class VoiceSearchDialog(context: Context) : Dialog(context, R.style.Theme_MyTheme_FullscreenDialog) {

    private val binding = VoiceSearchDialogLayoutBinding.inflate(LayoutInflater.from(context))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    /**
     * [volume] is the recognizer's RMS level in dB; silence and below keep the halo at its own
     * size, [MAX_VOLUME] and above double it.
     */
    fun animateVolume(volume: Float) {
        val scale = 1f + volume.coerceIn(0f, MAX_VOLUME) / MAX_VOLUME
        binding.voiceCircleBackground.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }

    companion object {
        private const val MAX_VOLUME = 10f
        private const val ANIMATION_DURATION_MS = 100L
    }
}
