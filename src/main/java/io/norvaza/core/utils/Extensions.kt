/*
 * Gathers small helpers shared across the app: null-safe defaults for booleans and numbers, string
 * and list edits, view and dialog helpers, key-repeat handling for TV remotes, coroutine launching
 * on lifecycle scopes, and mappers from user, channel, program and reminder entities to requests
 * and UI models. Most functions stand alone. The two setOnLongTvPressLoop overloads share
 * restartTimerTask to keep one pending repeat on the view's handler. The View launch helpers pass
 * through to the LifecycleOwner ones, which end in launchWithErrorHandler. The program and
 * reminder mappers rely on Date.between and findByProgram. Functions marked with JvmName give Java
 * callers a named entry point for the same Kotlin code.
 */
package io.norvaza.core.utils

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Patterns
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.norvaza.core.R
import io.norvaza.core.di.module.WebServiceModule
import io.norvaza.core.utils.coroutines.CoroutineUtils
import io.norvaza.data.ProgramUi
import io.norvaza.data.ReminderWithDateUIModel
import io.norvaza.data.getAllEpisodes
import io.norvaza.data.entity.Reminder
import io.norvaza.data.entity.category.LiveTvCategory
import io.norvaza.data.entity.category.MovieCategory
import io.norvaza.data.entity.category.SportEventCategory
import io.norvaza.data.entity.category.TvShowCategory
import io.norvaza.data.entity.category.base.Category
import io.norvaza.data.entity.livetv.LiveTv
import io.norvaza.data.entity.tvshow.TvShow
import io.norvaza.data.entity.tvshow.WatchedStatus
import io.norvaza.data.entity.user.User
import io.norvaza.data.entity.user.UserInfo
import io.norvaza.data.enumes.AgeRating
import io.norvaza.data.enumes.MyListCategory
import io.norvaza.data.enumes.SortOrders
import io.norvaza.data.enumes.SortType
import io.norvaza.data.interfaces.Identifiable
import io.norvaza.data.interfaces.ProgramInfoUiHolder
import io.norvaza.data.request.DomainRequest
import io.norvaza.data.request.ReminderRequest

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.HttpUrl

/* -- Booleans -- */
fun Boolean?.isTrue(): Boolean = this == true
fun Boolean?.isFalse(): Boolean = this == false
@get:JvmName("isTrueValue") val Boolean?.isTrue: Boolean get() = isTrue()
@get:JvmName("isFalseValue") val Boolean?.isFalse: Boolean get() = isFalse()
@JvmName("isFalseOf") fun isFalse(value: Boolean?): Boolean = value.isFalse()
/**
 * Runs block only when the receiver is exactly true; false and null both yield null, so a null
 * result can also mean the block itself returned null.
 */
fun <T> Boolean?.ifTrue(block: () -> T): T? {
    return if (this == true) block() else null
}

/**
 * Null counts as false, so null.toInt() is 0.
 */
fun Boolean?.toInt(): Int {
    return if (this == true) 1 else 0
}

/* -- Int -- */
fun Int?.orZero(): Int = this ?: 0
/* -- Long -- */
fun Long?.orZero(): Long = this ?: 0L
/* -- Float -- */
fun Float?.orZero(): Float = this ?: 0f

/**
 * Drops the last character; an empty string stays empty because max clamps the end index to 0, and
 * null stays null.
 */
fun String?.removeLast(): String? {
    return this?.substring(0, max(0, this.length - 1))
}

/**
 * Out-of-range indexes, including negative ones, return the string unchanged instead of throwing.
 * Example: "abcd".removeByIndex(1) gives "acd".
 */
fun String.removeByIndex(index: Int): String {
    return if (index in 0 until this.length) {
        substring(0, index) + substring(index + 1)
    } else {
        this
    }
}

/**
 * The index may equal the current length, which appends at the end; any other out-of-range index
 * also appends string at the end. Example: "abef".insertIntoPosition(2, "cd") gives "abcdef".
 */
fun String?.insertIntoPosition(index: Int, string: String): String {
    return if (index in 0..(this?.length.orZero())) {
        StringBuilder().append(this?.substring(0, index)).append(string).append(this?.substring(index)).toString()
    } else {
        this + string
    }
}

/**
 * Returns the later of the two dates; a null receiver yields data, and equal dates also yield
 * data.
 */
fun Date?.getElder(data: Date): Date {
    return this?.let { if (it > data) it else data } ?: data
}

/**
 * Groups thousands with the default locale's separator, so 1234567 becomes "1,234,567" in English
 * locales; any exception gives an empty string.
 */
fun Int.toDecimalFormat(): String = try {
    DecimalFormat("#,###").format(this)
} catch (e: Exception) {
    ""
}

/**
 * Returns the same list after running block when it has elements; null and empty lists skip the
 * block and both give null, so callers can chain ?: for the empty case.
 */
inline fun <T> List<T>?.ifNotEmpty(block: (List<T>) -> Unit = {}): List<T>? {
    if (!this.isNullOrEmpty()) {
        block(this)
        return this
    }
    return null
}

fun getTvShowWatchedStatus(tvShow: TvShow): WatchedStatus {
    val allEpisodes = tvShow.getAllEpisodes()

    return when {
        // Checked first; all() is true for an empty episode list, so a show with no episodes
        // counts as watched.
        allEpisodes.all { it.looksWatched == true } -> WatchedStatus.WATCHED
        // Reached only when not every episode looks watched; one episode with progress of at least
        // 30000 is enough for the partly watched status.
        allEpisodes.any { it.progress >= 30000L } -> WatchedStatus.UNWATCHED_EPISODES
        else -> WatchedStatus.NOT_WATCHED
    }
}

/**
 * From API 26 a background app may not call startService, so startForegroundService is used there,
 * and the started service must then call startForeground within the platform's time limit.
 */
inline fun Context.smartStartService(intent: Intent): ComponentName? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) startForegroundService(intent) else startService(
        intent
    )
}

/**
 * Replaces the contents of this list, when it is mutable, with [elements].
 *
 * Returns whether the previous contents were equal to [elements],
 * element by element and in the same order.
 */

fun <T> List<T>.setAll(elements: Collection<T>) : Boolean {
    // Compared before the list is cleared, because afterwards the receiver would already hold
    // elements. When the receiver is not a MutableList the contents stay as they are but the
    // comparison is still returned.
    val result = this.toList() == elements
    (this as? MutableList<T>)?.clear()
    (this as? MutableList<T>)?.addAll(elements)
    return result
}
@JvmName("setAllOf") fun <T> setAll(list: List<T>, elements: Collection<T>): Boolean = list.setAll(elements)

fun View.setOnClickListener(onClick: () -> Unit) = setOnClickListener { onClick() }

fun View.setOnLongPressLoop(
    delay: Long,
    callback: () -> Unit
) = setOnClickListener { callback() }


fun View.setOnLongPressLoop(
    callback: () -> Unit,
    releaseCallback: () -> Unit = {}
) = setOnClickListener {
    callback()
    releaseCallback()
}

/**
 * Repeats callback while one of keys is held: ACTION_DOWN fires it at once and schedules runnable
 * after delay, the runnable fires again and reschedules itself every delay while isPressing holds,
 * and ACTION_UP clears the flag. isPressing is shared by the key listener and the runnable through
 * closure capture; both run on the main thread.
 */
fun View.setOnLongTvPressLoop(
    delay: Long,
    keys: Array<Int>,
    callback: () -> Unit
) {
    var isPressing = false
    val runnable: Runnable = object : Runnable {
        override fun run() {
            // Losing focus ends the loop, because the key release can then be delivered to the
            // view that gained focus instead of this one.
            if (!hasFocus()) {
                isPressing = false
            }
            if (isPressing) {
                callback()
                // Reposting keeps exactly one pending run, since restartTimerTask removes any
                // earlier copy first.
                restartTimerTask(this, this@setOnLongTvPressLoop, delay)
            }
        }
    }

    // Keys outside keys return false so the event keeps propagating to other handlers; matching
    // keys return true and are consumed.
    setOnKeyListener { _, _, event ->
        if (event.keyCode !in keys) return@setOnKeyListener false
        when (event.action) {
            KeyEvent.ACTION_UP -> {
                isPressing = false
                // The runnable is still rescheduled after release, but with isPressing false it
                // does nothing when it runs.
                restartTimerTask(runnable, this, delay)
            }

            KeyEvent.ACTION_DOWN -> {
                // Key auto-repeat sends further ACTION_DOWN events while a key is held; each fires
                // callback and cancels the pending run, so if auto-repeat comes faster than delay
                // the runnable never fires and repeats follow the auto-repeat rate.
                isPressing = true
                callback()
                restartTimerTask(runnable, this, delay)
            }
        }
        true
    }
}

/**
 * Cancels any pending run of element and posts it again after l milliseconds. Returns
 * postDelayed's result, or null when element is null or the view has no handler because it is not
 * attached to a window.
 */
private fun restartTimerTask(element: Runnable?, view: View, l: Long): Boolean? {
    return if (element != null) {
        view.handler?.removeCallbacks(element)
        view.handler?.postDelayed(
            element, l
        )
    } else {
        null
    }
}

/**
 * Same loop as the three-argument overload, plus releaseCallback on each ACTION_UP of a matching
 * key; ending the loop through loss of focus does not call it.
 */
fun View.setOnLongTvPressLoop(
    delay: Long,
    keys: Array<Int>,
    callback: () -> Unit,
    releaseCallback: () -> Unit = {}
) {
    var isPressing = false
    val runnable: Runnable = object : Runnable {
        override fun run() {
            if (!hasFocus()) {
                isPressing = false
            }
            if (isPressing) {
                callback()
                restartTimerTask(this, this@setOnLongTvPressLoop, delay)
            }
        }
    }

    setOnKeyListener { _, _, event ->
        if (event.keyCode !in keys) return@setOnKeyListener false
        when (event.action) {
            KeyEvent.ACTION_UP -> {
                isPressing = false
                // Runs on every matching release, even when the loop had already stopped because
                // focus was lost.
                releaseCallback()
                restartTimerTask(runnable, this, delay)
            }

            KeyEvent.ACTION_DOWN -> {
                isPressing = true
                callback()
                restartTimerTask(runnable, this, delay)
            }
        }
        true
    }
}


/**
 * Queues block on the view's message queue with the view as both receiver and argument; the
 * Boolean is post's result, false when the message could not be queued.
 */
fun <T : View> T.commit(block: T.(T) -> Unit): Boolean = post { block(this) }

/**
 * True only when the on-screen visible part has the same width and height as the whole view; a
 * null view, one fully clipped or off screen, or one partly cut off all give false.
 */
fun View?.isFullyVisible(): Boolean {
    val rect = Rect()
    return this != null && getGlobalVisibleRect(rect)
            && (height == rect.height() && width == rect.width())
}


/**
 * setTextAppearance(int) exists from API 23; older versions need the deprecated Context overload.
 */
@Suppress("DEPRECATION")
fun TextView.textAppearance(@StyleRes resId: Int) {
    if (Build.VERSION.SDK_INT < 23) setTextAppearance(context, resId)
    else setTextAppearance(resId)
}

@JvmName("textAppearanceOf") fun textAppearance(textView: TextView, @StyleRes resId: Int) = textView.textAppearance(resId)

/**
 * Shows the dialog in immersive mode: the window starts non-focusable, the show listener applies
 * the hide-navigation, sticky-immersive and fullscreen flags to the decor view, and only then
 * clears FLAG_NOT_FOCUSABLE so the dialog can take focus and key input. Must be called before
 * show(), or the listener is set too late for that showing.
 */
fun Dialog.enableTranslucency() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    setOnShowListener {
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.or(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            ).or(
                View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }
}

/**
 * For a View receiver this overload is chosen over the generic lock-based applySynchronized below,
 * being more specific, so on views it defers block to the message queue instead of taking a lock.
 */
fun <T : View> T.applySynchronized(block: T.() -> Unit) = post { block() }

/**
 * Clamps into min..max. Example: 15.limitedBy(0, 10) gives 10 and -3 gives 0; if min exceeds max
 * the result is always min.
 */
fun Long.limitedBy(min: Long, max: Long): Long = max(min(this, max), min)

fun Int.limitedBy(min: Int, max: Int): Int = max(min(this, max), min)

/**
 * Null when the Uri has no path; the path comes back unchanged when it does not start with
 * charSequence.
 */
fun Uri.pathWithout(charSequence: CharSequence): String? = path?.removePrefix(charSequence)

/**
 * Pads in place with the same item instance up to targetSize; a list already that long or longer
 * is left as it is, never truncated. Returns the receiver for chaining.
 */
fun <T> MutableList<T>.fill(targetSize: Int, item: T) = this.apply {
    val fillSize = targetSize - this.size
    if (fillSize > 0) {
        addAll(List(fillSize) { item })
    }
}

/**
 * The when has no else branch, so a new MyListCategory value fails to compile until it gets a
 * string.
 */
fun MyListCategory.mapStringRes(): Int = when (this) {
    MyListCategory.ALL_MY_LIST -> R.string.my_list_all
    MyListCategory.MY_MOVIES -> R.string.my_list_movies
    MyListCategory.MY_TV_SHOWS -> R.string.my_list_tvshows
    MyListCategory.MY_LAST_EPISODES -> R.string.my_list_last_episodes
    MyListCategory.MY_SPORT_EVENTS -> R.string.my_list_sportevents
    MyListCategory.MY_CHANNELS -> R.string.my_list_livetv
    MyListCategory.MY_TV_GUIDE -> R.string.my_list_tvguide
}

/**
 * Returns the first match only; later entries with the same id are ignored.
 */
fun <T : Identifiable> List<T>.findById(id: String): T? = firstOrNull { it.id == id }

fun <T : Identifiable> List<T>.containsById(id: String): Boolean = any { it.id == id }

/**
 * A context without resources gives false.
 */
fun Context.isRtl(): Boolean {
    return resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL
}
@get:JvmName("isRtlLayout") val Context.isRtl: Boolean get() = isRtl()
@JvmName("isRtlOf") fun isRtl(context: Context): Boolean = context.isRtl()

/**
 * The language name as written in that language itself, with the first letter made uppercase;
 * capitalize uses the default locale for that step.
 */
val Locale.nativeDisplayLanguage: String
    get() {
        val displayName = getDisplayLanguage(this)
        return displayName.capitalize()
    }
@JvmName("nativeDisplayLanguageOf") fun Locale.getNativeDisplayLanguage(): String = nativeDisplayLanguage

/**
 * Walks the cause chain recursively and matches exact runtime classes only, so a subclass of a
 * listed type does not match. Returns false when no level matches.
 */
fun Throwable.hasThrowable(vararg th: KClass<*>): Boolean {
    return if (th.any { it == this::class }) true else cause?.hasThrowable(*th) ?: false
}

/**
 * Runs block while holding the receiver's monitor and returns the receiver; other code
 * synchronizing on the same object waits meanwhile.
 */
inline fun <T : Any> T.applySynchronized(block: T.() -> Unit): T {
    synchronized(this) { block() }
    return this
}

/**
 * Same locking as applySynchronized, returning block's result instead of the receiver.
 */
inline fun <T : Any, R> T.runSynchronized(block: T.() -> R): R {
    return synchronized(this) { block() }
}

/**
 * A new Gson with default settings is built on each call.
 */
inline fun Any.toJson(): String {
    return Gson().toJson(this)
}

/**
 * The anonymous TypeToken subclass keeps the full generic type of the reified T, so a target such
 * as List<Reminder> parses into typed elements. Malformed JSON throws Gson's parse exceptions.
 */
inline fun <reified T> String.toTypedObject(): T {
    return Gson().fromJson(this, object : TypeToken<T>() {}.type)
}

/**
 * Joins with commas and no spaces; an empty collection gives an empty string.
 */
fun Collection<String>.toComaString(): String {
    return joinToString(",")
}

/**
 * Runs block on each element in order and returns the same list, so callers can mutate elements
 * and keep chaining.
 */
fun <T> List<T>.applyForEach(block: T.() -> Unit): List<T> {
    forEach { it.block() }
    return this
}

fun compareIdentifiable(t1: Identifiable, t2: Identifiable): Boolean {
    return t1.id == t2.id
}

/**
 * Resolves the theme attribute into typedValue and returns its data field; with resolveRefs true,
 * references are followed to the final value. When the theme lacks the attribute, the passed
 * TypedValue's data is returned unchanged, which is 0 for a fresh one.
 */
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Block runs only on devices at or above the given API level; otherwise nothing happens.
 */
inline fun withMinVersion(version: Int, block: () -> Unit) {
    if (Build.VERSION.SDK_INT >= version) {
        block()
    }
}

/**
 * Skips the first element and tests the rest; empty and single-element collections give true.
 */
inline fun <T> Iterable<T>.allExceptFirst(predicate: (T) -> Boolean): Boolean {
    return this.drop(1).all(predicate)
}

/**
 * True when the date lies strictly after startDate and strictly before endDate, and also whenever
 * endDate is null, whatever startDate is. A null startDate with a non-null endDate gives false, as
 * does a date equal to either bound.
 */
fun Date.between(startDate: Date?, endDate: Date?): Boolean {
    return (startDate?.before(this) == true && endDate?.after(this) == true) || endDate == null
}
@JvmName("isBetween") fun between(date: Date, startDate: Date?, endDate: Date?): Boolean = date.between(startDate, endDate)

/**
 * True for any text with at least one non-whitespace character.
 */
inline fun String?.validateSearch() = !isNullOrBlank()

/**
 * Requires a lowercase http or https prefix as well as a full match of the platform web URL
 * pattern.
 */
fun String.isValidUrl(): Boolean {
    return (this.startsWith("http://") || this.startsWith("https://")) &&
            Patterns.WEB_URL.matcher(this).matches()
}

fun Context.isNetworkConnected(): Boolean = NetworkUtils.isConnected(this)

/**
 * Builds a URL with the app's scheme and this string as host; OkHttp's host setter throws
 * IllegalArgumentException for a host it cannot parse, which becomes false.
 */
fun String.isHostValid(): Boolean {
    return try {
        HttpUrl.Builder()
            .scheme(WebServiceModule.scheme)
            .host(this)
            .build()
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Scales by 10 to the power decimals, rounds, and scales back. Example: 3.14159.round(2) gives
 * 314.159, rounded to 314, then 3.14. kotlin.math.round sends halves to the even neighbour, and
 * zero or negative decimals round to a whole number.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return kotlin.math.round(this * multiplier) / multiplier
}

/**
 * Example: 24.scale(1.5) gives 36.
 */
fun Int.scale(scale: Double): Int {
    return (this * scale).roundToInt()
}

/**
 * Sets square bounds at the origin with side size times scale; a null drawable is ignored.
 */
fun Drawable?.resize(size: Int, scale: Double) {
    val iconWidth = size.scale(scale)
    val iconHeight = size.scale(scale)
    this?.setBounds(0, 0, iconWidth, iconHeight)
}

/**
 * Launches only when the view's context is itself a LifecycleOwner, such as an activity; a wrapped
 * context gives null and nothing runs. The returned owner tells callers which case happened.
 */
inline fun View.launchWithDelay(
    delay: Long,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    crossinline block: suspend CoroutineScope.() -> Unit
): LifecycleOwner? = (context as? LifecycleOwner)?.also { owner ->
    owner.launchWithDelay(delay, coroutineContext, block)
}

/**
 * The delay runs inside the coroutine, so if lifecycleScope is cancelled at destroy before it
 * ends, block never runs.
 */
inline fun LifecycleOwner.launchWithDelay(
    delay: Long,
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    crossinline block: suspend CoroutineScope.() -> Unit
) = launchWithErrorHandler(coroutineContext) {
    delay(delay)
    block()
}

inline fun View.launchWithErrorHandler(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    crossinline block: suspend CoroutineScope.() -> Unit
): LifecycleOwner? = (context as? LifecycleOwner)?.also { owner ->
    owner.launchWithErrorHandler(coroutineContext, block)
}

/**
 * Launches on lifecycleScope, which is cancelled when the owner is destroyed. coroutineContext is
 * added after errorHandler, so an element with the same key in it replaces the one from
 * errorHandler.
 */
inline fun LifecycleOwner.launchWithErrorHandler(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
    crossinline block: suspend CoroutineScope.() -> Unit
) = lifecycleScope.launch(CoroutineUtils.errorHandler + coroutineContext) {
    block()
}

/**
 * Carries each category's isEnabled over from the entry with the same id in oldData, mutating
 * elements in place and returning the same list; categories with no match keep their current
 * value. The three functions below repeat this for the other category types.
 */
fun List<MovieCategory>.getMovieWithOldIsEnabledState(oldData: List<Category>): List<MovieCategory> {
    return applyForEach {
        category.isEnabled = oldData.findById(category.id)?.isEnabled ?: category.isEnabled
    }
}

fun List<TvShowCategory>.getTvShowWithOldIsEnabledState(oldData: List<Category>): List<TvShowCategory> {
    return applyForEach {
        category.isEnabled = oldData.findById(category.id)?.isEnabled ?: category.isEnabled
    }
}

fun List<SportEventCategory>.getSportEventWithOldIsEnabledState(oldData: List<Category>): List<SportEventCategory> {
    return applyForEach {
        category.isEnabled = oldData.findById(category.id)?.isEnabled ?: category.isEnabled
    }
}

fun List<LiveTvCategory>.getLiveWithOldIsEnabledState(oldData: List<Category>): List<LiveTvCategory> {
    return applyForEach {
        category.isEnabled = oldData.findById(category.id)?.isEnabled ?: category.isEnabled
    }
}

/**
 * Wraps the term for an SQL LIKE match anywhere in a value: "news" becomes "%news%".
 */
fun String.toSearchKeywordInAnyPosition() = "%$this%"

/**
 * Produces eight label and value rows in a fixed order, labels taken from string resources of
 * context.
 */
fun User.toUserInfoList(context: Context) : List<UserInfo> {
    return listOf(
        UserInfo(context.getString(R.string.username), display.username),
        UserInfo(context.getString(R.string.registered_date), display.registeredDate),
        UserInfo(context.getString(R.string.expiration_date), display.expirationDate),
        UserInfo(context.getString(R.string.reseller), display.reseller),
        UserInfo(context.getString(R.string.reseller_website), display.resellerWebsite),
        UserInfo(context.getString(R.string.account_type), display.accountType),
        UserInfo(context.getString(R.string.ip), display.ip),
        UserInfo(context.getString(R.string.country), display.country)
    )
}

/**
 * The top-level username, registeredDate and expirationDate are taken from display, so they always
 * equal the values inside the Display block.
 */
fun User.toDomainRequest(): DomainRequest {
    return DomainRequest(
        id = id,
        freeAccess = freeAccess,
        display = DomainRequest.Display(
            display.username,
            display.registeredDate,
            display.expirationDate,
            display.reseller,
            display.resellerWebsite,
            display.accountType,
            display.ip,
            display.country
        ), username = display.username,
        active = active,
        owner = owner,
        accountType = accountType,
        accountName = accountName,
        ip = ip,
        geo = DomainRequest.Geo(
            geo.ip,
            geo.country,
            geo.countryName,
            geo.cityName,
            geo.timezone,
            geo.latitude,
            geo.longitude
        ),
        registeredDate = display.registeredDate,
        expirationDate = display.expirationDate,
        registeredTimestamp = registeredTimestamp,
        expirationTimestamp = expirationTimestamp,
        allowDownload = allowDownload,
        onVipServers = onVipServers
    )
}

/**
 * requireContext throws when the fragment is not attached. getDimensionPixelSize rounds to whole
 * pixels, while the Float variants keep the fractional value.
 */
fun Fragment.getDimension(id: Int): Int = requireContext().resources.getDimensionPixelSize(id)

fun Fragment.getDimensionFloat(id: Int): Float = requireContext().resources.getDimension(id)

fun View.getDimension(id: Int): Int = context.resources.getDimensionPixelSize(id)

fun View.getDimensionFloat(id: Int): Float = context.resources.getDimension(id)

fun Activity.getDimension(id: Int): Int = resources.getDimensionPixelSize(id)

fun Activity.getDimensionFloat(id: Int): Float = resources.getDimension(id)

/**
 * Compares whole seconds by truncating both millisecond values, with null read as 0. Example: 1000
 * and 1999 both give 1 and match, while 999 and 1000 give 0 and 1 and do not, though only 1 ms
 * apart.
 */
fun Long?.isCloseTo(otherValue: Long?): Boolean {
    return ((this ?: 0L) / 1000) == ((otherValue ?: 0L) / 1000)
}

/**
 * Unchecked cast: throws when the view's layout params are null or not MarginLayoutParams.
 */
val View.marginParams: ViewGroup.MarginLayoutParams
    get() = layoutParams as ViewGroup.MarginLayoutParams
@JvmName("marginParamsOf") fun View.getMarginParams(): ViewGroup.MarginLayoutParams = marginParams

/**
 * The getter returns 0 for layout params without margins, but the setter goes through marginParams
 * and throws in that case.
 */
var View.newMarginEnd: Int
    get() {
        val params = layoutParams
        return if (params is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(params) else 0
    }
    set(value) {
        // Reassigning layoutParams at the end is what makes the view request a new layout;
        // mutating the object alone does not.
        val layoutParams = marginParams
        val marginStart = layoutParams.marginStart
        val marginTop = layoutParams.topMargin
        val marginBottom = layoutParams.bottomMargin
        layoutParams.setMarginStart(marginStart)
        layoutParams.topMargin = marginTop
        layoutParams.marginEnd = value
        layoutParams.bottomMargin = marginBottom
        this.layoutParams = layoutParams
    }
@JvmName("applyNewMarginEnd") fun View.setNewMarginEnd(value: Int) { newMarginEnd = value }

/**
 * Same pattern as newMarginEnd, applied to the bottom margin.
 */
var View.newMarginBottom: Int
    get() {
        val params = layoutParams
        return if (params is ViewGroup.MarginLayoutParams) params.bottomMargin else 0
    }
    set(value) {
        val layoutParams = marginParams
        val marginStart = layoutParams.marginStart
        val marginTop = layoutParams.topMargin
        val marginEnd = layoutParams.marginEnd
        layoutParams.setMarginStart(marginStart)
        layoutParams.topMargin = marginTop
        layoutParams.marginEnd = marginEnd
        layoutParams.bottomMargin = value
        this.layoutParams = layoutParams
    }
@JvmName("applyNewMarginBottom") fun View.setNewMarginBottom(value: Int) { newMarginBottom = value }

// Rounds a millisecond value to whole minutes, away from zero when there are leftover seconds.
fun Long.inRoundingMinutes(): Duration {
    val fromMs = toDuration(DurationUnit.MILLISECONDS)
    var inWholeMinutes = fromMs.inWholeMinutes.toDuration(DurationUnit.MINUTES)
    val inWholeSeconds = fromMs.inWholeSeconds.toDuration(DurationUnit.SECONDS)

    // Example: 90000 ms gives 1 whole minute and 90 seconds; the 30-second difference adds one
    // minute, giving 2. -90000 ms gives -2. A remainder under one second is dropped, so 60500 ms
    // stays 1 minute.
    val diff = (inWholeSeconds - inWholeMinutes).absoluteValue
    if (diff > 0.toDuration(DurationUnit.SECONDS)) {
        val minute = if (fromMs.isNegative()) -1 else 1
        val minutes = minute.toDuration(DurationUnit.MINUTES)
        inWholeMinutes += minutes
    }

    return inWholeMinutes
}

/**
 * Wraps onClick in SafeClickListener and sets it as the click listener, replacing any previous
 * one.
 */
fun View.onSafeClickListener(onClick: (v: View) -> Unit) {
    setOnClickListener(SafeClickListener { v ->
        onClick(v)
    })
}

@JvmName("formattedNumberOf") fun Int.getFormattedNumber(): String = getFormattedNumber(this)

/**
 * Counts below 1000 are shown in full inside parentheses; larger ones use a suffix from "KMGTPE"
 * picked by the base-1000 exponent. Example: 1500 gives exp 1, value 1.5 and "K", so "(1.5K)";
 * 2000 formats as "(2.0K)" and the ".0" is removed to give "(2K)".
 */
fun getFormattedNumber(count: Int): String {
    if (count < 1000) return "($count)"
    val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
    // The branches differ only in separator handling: the first turns commas into dots before
    // removing ".0", the second removes ".0" or ",0" and keeps the separator the default locale
    // produced.
    return if (LocaleUtils.getDefaultLocale().displayLanguage == "en_US") {
        String.format(
            "(%.1f%c)",
            count / 1000.0.pow(exp.toDouble()),
            "KMGTPE"[exp - 1]
        ).replace(",", ".").replace(".0", "")
    } else {
        String.format(
            "(%.1f%c)",
            count / 1000.0.pow(exp.toDouble()),
            "KMGTPE"[exp - 1]
        ).replace(".0", "").replace(",0", "")
    }
}

/**
 * Both mappers use when without else, so a new enum value fails to compile until it gets a query
 * token.
 */
fun sortTypeToQuery(sortType: SortType): String {
    return when (sortType) {
        SortType.ASC -> "asc"
        SortType.DESC -> "desc"
    }
}

fun orderToQuery(order: SortOrders): String {
    return when (order) {
        SortOrders.ALPHABET -> "alphabetic"
        SortOrders.RELEASE_DATE -> "released_date"
        SortOrders.DATE_ADDED -> "add_date"
    }
}

@JvmName("isContentAllowedFor") fun AgeRating?.isContentAllowed(profileAge: Int?): Boolean = isContentAllowed(this, profileAge)

/**
 * A null age and ages 18 and up allow everything. Younger profiles are checked against an age
 * range per rating, and NO_RATING, TV_MA, R, NC_17 and a null rating are never allowed. Example: a
 * 10-year-old may see PG (7..17) but not PG_13 (13..17).
 */
fun isContentAllowed(ageRating: AgeRating?, profileAge: Int?): Boolean {
    return when {
        profileAge == null -> true
        profileAge >= 18 -> true
        else -> {
            when (ageRating) {
                AgeRating.NO_RATING -> false
                AgeRating.G -> profileAge in 0..17
                AgeRating.PG -> profileAge in 7..17
                AgeRating.PG_13 -> profileAge in 13..17
                AgeRating.TV_Y7 -> profileAge in 7..17
                AgeRating.TV_Y7_FV -> profileAge in 7..17
                AgeRating.TV_G -> profileAge in 0..17
                AgeRating.TV_PG -> profileAge in 7..17
                AgeRating.TV_14 -> profileAge in 16..17
                AgeRating.TV_MA -> false
                AgeRating.TV_Y -> profileAge in 0..17
                AgeRating.R -> false
                AgeRating.NC_17 -> false
                null -> false
            }
        }
    }
}

/**
 * A null category counts as available; otherwise TrialUserHelper decides from its trialAccessType.
 */
fun Category?.isUnavailable(): Boolean {
    return if (this != null) TrialUserHelper.isUnavailable(trialAccessType) else false
}
@get:JvmName("isUnavailableCategory") val Category?.isUnavailable: Boolean get() = isUnavailable()

/**
 * True for any non-null receiver.
 */
fun <T> T.notNull(): Boolean = this != null

/**
 * Uses the branding color when one is set, otherwise the theme's colorAccent resolved through
 * getColorFromAttr.
 */
val Context.brandColor: Int
    get() = BrandingUtils.color ?: getColorFromAttr(R.attr.colorAccent)
@JvmName("brandColorOf") fun Context.getBrandColor(): Int = brandColor
@JvmName("brandColorFor") fun getBrandColor(context: Context): Int = context.brandColor

/**
 * @deprecated Deprecated. Use flowWithLifecycle extension instead.
 */
@Deprecated( message = "Deprecated. Use flowWithLifecycle extension instead.", replaceWith = ReplaceWith( expression = "flowWithLifecycle()" ) )
fun Fragment.collectLatestWithRepeat(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    // Must be called while the fragment has a view, since viewLifecycleOwner throws otherwise.
    // repeatOnLifecycle starts block each time the view lifecycle reaches state and cancels it
    // when the lifecycle drops below, until the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(state) { block() }
    }
}

/**
 * tint is a color resource, which may also be a color selector; it is applied through
 * ImageViewCompat as a tint list.
 */
fun ImageView.setImageResource(@DrawableRes resId: Int, @ColorRes tint: Int) {
    setImageResource(resId)
    ImageViewCompat.setImageTintList(this, ContextCompat.getColorStateList(context, tint))
}

/**
 * True only when the start lies between 1 ms and five minutes (300000 ms) ahead; a start already
 * passed, or a null start read as 0, gives false.
 */
fun ProgramInfoUiHolder.isLessThanFiveMinutes() : Boolean {
    val diff = (startTime?.time ?: 0L) - System.currentTimeMillis()
    return diff in 1..300000
}

/**
 * A null stop time is read as 0, so such a program always counts as ended.
 */
fun ProgramInfoUiHolder.isEnded() : Boolean =
    (stopTime?.time ?: 0L) < System.currentTimeMillis()

/**
 * Returns a copy with a default logo when the image URL is null or empty; otherwise returns the
 * same instance.
 */
fun ProgramUi.correctImageUrl() : ProgramUi = if (imageUrl.isNullOrEmpty())
    copy(imageUrl = "https://media.example/live_tv_default_logo.png")
else
    this

/**
 * True only when every field a program card shows is present: non-empty id and channel title,
 * image, program title and description, and both times.
 */
val ProgramUi.checkDataNotEmpty: Boolean
    get() = id.isNotEmpty() && liveTvTitle.isNotEmpty() &&
            !imageUrl.isNullOrEmpty() && !programTitle.isNullOrEmpty() &&
            !programDescription.isNullOrEmpty() && startTime.notNull() && stopTime.notNull()

/**
 * Formats in GMT with English digits, seconds precision and no zone suffix. A new SimpleDateFormat
 * is created per call, so concurrent callers never share one; the class is not thread-safe.
 */
fun Date.toUTCString(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    return dateFormat.format(this)
}

/**
 * Start and stop times are sent as GMT strings from toUTCString; null times stay null.
 */
fun ProgramUi.toReminderRequest() : ReminderRequest =
    ReminderRequest(
        epgId = id,
        epgImageUrl = imageUrl,
        epgTitle = liveTvTitle,
        programDescription = programDescription,
        programTitle = programTitle,
        startTime = startTime?.toUTCString(),
        stopTime = stopTime?.toUTCString()
    )

/**
 * Both flags are computed against the current time when the mapping runs and go stale afterwards.
 * isCurrentProgram follows Date.between, so a reminder without a stop time counts as current.
 */
fun Reminder.toReminderUi() : ReminderWithDateUIModel.ReminderUi = ReminderWithDateUIModel.ReminderUi(
    id = id,
    epgTitle = epgTitle,
    epgImageUrl = epgImageUrl,
    programTitle = programTitle,
    programDescription = programDescription,
    startTime = startTime,
    stopTime = stopTime,
    isCurrentProgram = Calendar.getInstance().time.between(startTime, stopTime),
    epgId = epgId,
    isEnded = stopTime?.before(Calendar.getInstance().time) == true
)

/**
 * Program fields come from getNow() and are null when it returns null; isLive is computed through
 * Date.between against the time of mapping.
 */
fun LiveTv.toProgramUi() : ProgramUi = ProgramUi(
    id = id,
    liveTvTitle = title,
    imageUrl = imageUrl,
    programTitle = getNow()?.title,
    programDescription = getNow()?.description,
    startTime = getNow()?.start,
    stopTime = getNow()?.stop,
    isLive = Calendar.getInstance().time.between(getNow()?.start, getNow()?.stop),
    reminderId = null
)

/**
 * One ProgramUi per non-null program, all sharing the channel's id, title and logo; isLive is set
 * from the current time at mapping.
 */
fun LiveTv.toProgramsUi() : List<ProgramUi> = mutableListOf<ProgramUi>().apply {
    programs.filterNotNull().forEach { program ->
        add(
            ProgramUi(
                id = id,
                liveTvTitle = title,
                imageUrl = imageUrl,
                programTitle = program.title,
                programDescription = program.description,
                startTime = program.start,
                stopTime = program.stop,
                isLive = Calendar.getInstance().time.between(program.start, program.stop),
                reminderId = null
            )
        )
    }
}

@JvmName("combineWithRemindersOf") fun combineWithReminders(programs: List<ProgramUi>, reminders: List<Reminder>) = programs.combineWithReminders(reminders)

/**
 * Copies each program with the id of its matching reminder, or null when none matches; the input
 * programs are not modified.
 */
fun List<ProgramUi>.combineWithReminders(reminders: List<Reminder>) : List<ProgramUi> {
    return map {
        val currentReminder = reminders.findByProgram(it)
        it.copy(reminderId = currentReminder?.id)
    }
}

/**
 * Matches on program title and exact start and stop times rather than on ids; the first match
 * wins.
 */
fun List<Reminder>.findByProgram(programUi: ProgramUi) : Reminder? = firstOrNull {
    it.programTitle == programUi.programTitle &&
    it.startTime == programUi.startTime &&
    it.stopTime == programUi.stopTime
}
