package io.norvaza.tvcoreui

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import io.norvaza.tvcoreui.di.BaseComponent

/**
 * Keeps one BaseComponent per activity: the activity and its fragments share this ViewModel, so
 * they are injected by the same component, built on first access.
 */
class ActivityComponentViewModel(application: Application) : AndroidViewModel(application) {

    val daggerComponent: BaseComponent by lazy(DaggerComponentProvider(application))
}
