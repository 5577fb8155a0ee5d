// Stands in for the kotlin-android-extensions accessors of layout user_rating_item_layout (the compiler plugin that
// made them is gone from current Kotlin): each view id that the app uses, found by findViewById.
package kotlinx.android.synthetic.main.user_rating_item_layout.view

import android.view.View
import android.widget.ImageButton
import io.norvaza.tvstartupshow.R

val View.user_rating_dislike_button: ImageButton
    get() = findViewById(R.id.user_rating_dislike_button)

val View.user_rating_doublelike_button: ImageButton
    get() = findViewById(R.id.user_rating_doublelike_button)

val View.user_rating_like_button: ImageButton
    get() = findViewById(R.id.user_rating_like_button)
