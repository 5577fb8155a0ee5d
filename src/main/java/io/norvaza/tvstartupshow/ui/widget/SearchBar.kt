/*
 * Wraps a search EditText in a focusable frame. A click on the frame focuses the field and sends a
 * synthetic DPAD center press and release to bring up the keyboard. It also installs a listener
 * that makes the field unfocusable again once focus leaves it. Any editor action hides the
 * keyboard and moves the cursor to the end, and only the search action calls onEditorAction. Every
 * text edit is forwarded to onTextChanged.
 */
package io.norvaza.tvstartupshow.ui.widget

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import io.norvaza.tvcoreui.utils.DrawableUtils
import io.norvaza.tvcoreui.utils.applyFocusWithShadow
import io.norvaza.tvstartupshow.R

/**
 * The custom layout for search bar
 */
class SearchBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The getter never yields null despite the type; setting null leaves the field empty.
     */
    var text: String?
        get() = findViewById<EditText>(R.id.search_edittext).text.toString()
        set(value) {
            findViewById<EditText>(R.id.search_edittext).setText(value)
        }

    var hint: String
        get() = findViewById<EditText>(R.id.search_edittext).hint.toString()
        set(value) {
            findViewById<EditText>(R.id.search_edittext).hint = value
        }

    /**
     * No-op defaults; callers assign these lambdas to receive search and text events.
     */
    var onEditorAction: () -> Unit = {}
    var onTextChanged: (editable: Editable) -> Unit = {}

    init {
        inflate(context, R.layout.search_bar, this)
        setupFocusability()
        setOnClickListener { switchKeyboard() }
        setupSearchField()
        applyFocusWithShadow()
    }

    private fun setupFocusability() {
        // The frame rather than the field takes DPAD focus.
        isFocusable = true
        background = DrawableUtils.getFocusFrame(context)
    }

    private fun setupSearchField() {
        findViewById<EditText>(R.id.search_edittext).apply {
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            // Returns true for every action, consuming it even when it is not the search action.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onEditorAction()
                }
                hideKeyboard()
                updateSelection()
                return@setOnEditorActionListener true
            }
            addTextChangedListener(object : TextWatcher {
                // Runs after each edit, including programmatic setText calls.
                override fun afterTextChanged(s: Editable) {
                    onTextChanged(s)
                }

                override fun beforeTextChanged(text: CharSequence?,
                                               start: Int,
                                               count: Int,
                                               after: Int) {
                }

                override fun onTextChanged(text: CharSequence?,
                                           start: Int,
                                           before: Int,
                                           count: Int) {
                }
            })
        }
    }

    private fun switchKeyboard() {
        with(findViewById<EditText>(R.id.search_edittext)) {
            // Sets the target view to be focusable in the first place.
            isFocusable = true
            // Sets current focus on the view.
            requestFocus()
            // Emulates a DPAD center click to trigger a switch of native keyboard.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            // Both key events are needed to form a full press.
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))

            // Restore to previous state once the field loses focus.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Once focus leaves, the field can be reached again only through another click
                    // on the frame.
                    isFocusable = false
                    // Here text is the EditText's own content, so the cursor moves to its end, for
                    // example position 5 for "hello".
                    setSelection(text?.length ?: 0)
                }
            }
        }
    }

    private fun hideKeyboard() {
        // Any context other than an AppCompatActivity skips hiding entirely.
        val currentActivity = if (context is AppCompatActivity) context as AppCompatActivity else null
        currentActivity?.currentFocus?.apply {
            val imm = this@SearchBar.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
            if (imm is InputMethodManager) {
                imm.hideSoftInputFromWindow(windowToken, 0)
            }
            // Clears focus from whatever view the activity currently has focused, which fires the
            // field's listener above when it was the field.
            clearFocus()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ensures the keyboard is not left open after the bar leaves the window.
        hideKeyboard()
    }

    // Sets the given text as the content of the search field.
    fun setText(text: SpannableStringBuilder) {
        findViewById<EditText>(R.id.search_edittext).setText(text)
    }

    // Moves the cursor to the end
    fun updateSelection() {
        // For the text "news" the cursor goes to position 4.
        findViewById<EditText>(R.id.search_edittext)?.setSelection(findViewById<EditText>(R.id.search_edittext).text.length)
    }
}
