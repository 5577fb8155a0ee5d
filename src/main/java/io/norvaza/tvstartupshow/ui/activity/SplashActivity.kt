package io.norvaza.tvstartupshow.ui.activity

import android.content.Context
import android.content.Intent

/**
 * The launcher screen: the splash flow of [AbsSplashActivity] as it stands.
 */
class SplashActivity : AbsSplashActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }
}
