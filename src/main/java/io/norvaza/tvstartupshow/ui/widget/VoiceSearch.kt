/*
 * Wraps Android speech recognition for one screen: it checks the record-audio permission, creates
 * a SpeechRecognizer when needed, and hands the first recognized phrase to the caller's callback.
 * It observes the given lifecycle, so lifecycle events drive setup and teardown. ON_CREATE
 * attaches the dialog, ON_PAUSE marks any running recognition as canceled and destroys the
 * recognizer, and ON_DESTROY releases both. The two flags are shared between
 * startSpeechRecognition and the lifecycle methods, and they decide whether a recognizer is
 * rebuilt and whether late results are dropped.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.norvaza.core.utils.PermissionsUtil
import io.norvaza.core.utils.showQuickSnackBar
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.objects.SearchDialog
import timber.log.Timber

/**
 * The context is cast to AppCompatActivity for the permission request, the snackbar and the
 * package name, so any other Context type fails at those casts.
 */
class VoiceSearch(
    internal val context: Context,
    lifecycleOwner: LifecycleOwner
) : LifecycleObserver {

    private var voiceSearchDialog: SearchDialog? = null

    private var speechRecognizer: SpeechRecognizer? = null

    /**
     * True at first and again after onPause destroys the recognizer, so the next start builds a
     * fresh one instead of reusing a destroyed instance.
     */
    private var shouldCreateSpeechRecognizer = true

    /**
     * Set by onPause and cleared in onReadyForSpeech, so results that arrive after the screen
     * pauses are ignored.
     */
    private var recognitionIsCanceled = false

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        voiceSearchDialog = SearchDialog
    }

    /**
     * Without the permission, the action is not run; it only requests the permission, so
     * startSpeechRecognition has to be called again after it is granted.
     */
    private fun runWithSpeechPermission(speechRecognition: () -> Unit) {
        if (PermissionsUtil.hasPermission(context, PermissionsUtil.Permission.RECORD_AUDIO)) {
            speechRecognition.invoke()
        } else {
            PermissionsUtil.requestPermission(
                context as AppCompatActivity,
                PermissionsUtil.Permission.RECORD_AUDIO,
                PermissionsUtil.Permission.RECORD_AUDIO.requestCode
            )
        }
    }

    fun startSpeechRecognition(onResultAction: (String) -> Unit) {

        runWithSpeechPermission {
            // Cleared from the dialog's callback so that an intended stop shows no error
            var isRecognitionError = true
            if (shouldCreateSpeechRecognizer) {
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
                shouldCreateSpeechRecognizer = false
            }

            // The listener is set again on every start so that it captures this call's
            // onResultAction and its own isRecognitionError flag.
            speechRecognizer?.setRecognitionListener(
                object : RecognitionListener {
                    override fun onReadyForSpeech(p0: Bundle?) {
                        recognitionIsCanceled = false
                        voiceSearchDialog?.showVoiceSearchDialog(context) {
                            isRecognitionError = false
                            speechRecognizer?.stopListening()
                        }
                    }

                    override fun onRmsChanged(p0: Float) {
                        // The dialog is driven by the recognizer's input level on each RMS update.
                        voiceSearchDialog?.animateVoiceInput(p0)
                    }

                    override fun onBeginningOfSpeech() {
                    }

                    override fun onBufferReceived(p0: ByteArray?) {
                    }

                    override fun onEndOfSpeech() {
                    }

                    override fun onError(error: Int) {
                        voiceSearchDialog?.destroyDialog()
                        if (isRecognitionError) {
                            (context as AppCompatActivity).showQuickSnackBar(
                                R.string.search_voice_recognition_fail
                            )
                        }
                    }

                    override fun onResults(results: Bundle?) {
                        voiceSearchDialog?.destroyDialog()
                        // Results are passed on only when the bundle carries the recognition list
                        // and no pause happened since listening became ready.
                        if (!recognitionIsCanceled && results?.containsKey(SpeechRecognizer.RESULTS_RECOGNITION) == true) {

                            val ret =
                                results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                            val scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES)

                            // Only the top candidate is used: for the list ["weather today",
                            // "whether today"], the callback receives "weather today".
                            ret?.get(0)?.let {
                                Timber.tag("voice: ").v(it)
                                onResultAction.invoke(it)
                            }
                        }
                    }

                    override fun onPartialResults(p0: Bundle?) {
                    }

                    override fun onEvent(p0: Int, p1: Bundle?) {
                    }
                }
            )

            speechRecognizer?.let {
                val recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // The recognition language is always US English, whatever the device locale.
                    putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US")
                    putExtra(
                        RecognizerIntent.EXTRA_CALLING_PACKAGE, (context as AppCompatActivity).packageName
                    )
                }
                it.startListening(recognizerIntent)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        voiceSearchDialog?.destroyDialog()
        // The flags are set before the recognizer is destroyed, so any result delivered during
        // teardown is dropped and the next start recreates the recognizer.
        recognitionIsCanceled = true
        shouldCreateSpeechRecognizer = true
        speechRecognizer?.destroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        voiceSearchDialog?.destroyDialog()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        speechRecognizer?.destroy()
        // Dropping the reference makes every later dialog call in the listener a no-op.
        voiceSearchDialog = null
    }
}
