/*
 * Shows the login screen: createIntent packs an optional playlist link, optional credentials and a
 * login flag into extras, and handleIntent reads them back to install either a link-entry or an
 * email login fragment in the fragment container. Back presses go through an exit dialog.
 */
package io.norvaza.tvstartupshow.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import by.kirich1409.viewbindingdelegate.viewBinding

import io.norvaza.data.entity.Credentials
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.utils.showHomeExitDialog
import io.norvaza.tvstartupshow.R
import io.norvaza.tvstartupshow.databinding.ActivityLoginBinding
import io.norvaza.tvstartupshow.ui.fragment.login.LoginEmailFragment
import io.norvaza.tvstartupshow.ui.fragment.login.LoginLinkFragment

class LoginActivity : AbsActivity(R.layout.activity_login) {

    private val binding by viewBinding(ActivityLoginBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        // Runs on every creation, including recreation with saved state, so a fresh fragment built
        // from the intent replaces whatever the container holds.
        handleIntent(intent)
    }

    private fun initViews() {
        binding.versionText.text = getString(R.string.version, "241012")
    }

    private fun handleIntent(intent: Intent?) {
        // Compares the literal with the STARTUPSHOW constant, ignoring case; when they match, both
        // the title and the fragment switch to link entry.
        val isBrandedBuild = "startupshow".equals(STARTUPSHOW, ignoreCase = true)
        if (isBrandedBuild) {
            binding.loginTitle.text = getString(R.string.enter_link)
        }

        val m3uLink = intent?.getStringExtra(M3U_KEY)
        // The safe cast gives null when the extra is absent or not a Credentials.
        val credentials = intent?.getSerializableExtra(CREDENTIALS_KEY) as? Credentials
        // Gives false both when the extra is missing and when there is no intent.
        val shouldLogin = intent?.getBooleanExtra(SHOULD_LOGIN_KEY, false) ?: false

        val fragment = when {
            isBrandedBuild -> LoginLinkFragment.create(m3uLink, shouldLogin)
            else -> LoginEmailFragment.create(credentials, shouldLogin)
        }

        setupFragment(fragment)
    }

    private fun setupFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Without a call to super, back closes the activity only when the dialog runs its callback.
     */
    override fun onBackPressed() {
        showHomeExitDialog(this) {
            finish()
        }
    }

    companion object {
        private const val M3U_KEY = "M3U_KEY"
        private const val CREDENTIALS_KEY = "CREDENTIALS_KEY"
        private const val SHOULD_LOGIN_KEY = "SHOULD_LOGIN_KEY"
        private const val STARTUPSHOW = "startupshow"

        fun createIntent(
            context: Context,
            m3uLink: String? = null,
            credentials: Credentials? = null,
            shouldLogin: Boolean = false
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(M3U_KEY, m3uLink)
            intent.putExtra(CREDENTIALS_KEY, credentials)
            intent.putExtra(SHOULD_LOGIN_KEY, shouldLogin)
            return intent
        }
    }
}
