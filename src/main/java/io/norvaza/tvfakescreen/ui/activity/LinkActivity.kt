/*
 * Hosts the link live-TV screen. On first creation it puts a LinkLiveTvCoordinatorFragment into
 * the fragment container. Back presses are offered to that fragment first, and when it does not
 * handle one, a home exit dialog is shown whose confirmation finishes the activity. createIntent
 * builds the intent that launches the activity.
 */
package io.norvaza.tvfakescreen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.norvaza.core.utils.isFalse
import io.norvaza.tvcoreui.ui.base.AbsActivity
import io.norvaza.tvcoreui.utils.showHomeExitDialog
import io.norvaza.tvfakescreen.R
import io.norvaza.tvfakescreen.ui.fragment.LinkLiveTvCoordinatorFragment

class LinkActivity : AbsActivity(R.layout.activity_link) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; on recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            updateFragment()
        }
    }

    private fun updateFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, LinkLiveTvCoordinatorFragment.create())
            .commit()
    }

    override fun onBackPressed() {
        // The result is null when no coordinator fragment exists or it has no onBackPress handler.
        val backPressResult = getChildCoordinatorFragment()?.onBackPress?.invoke()
        // The exit dialog is shown only when isFalse accepts the fragment's result.
        if (backPressResult.isFalse()) {
            showHomeExitDialog(this@LinkActivity) {
                finish()
            }
        }
    }

    private fun getChildCoordinatorFragment(): LinkLiveTvCoordinatorFragment? {
        // This takes the first LinkLiveTvCoordinatorFragment among the manager's fragments, or
        // null when there is none.
        return supportFragmentManager.fragments.filterIsInstance<LinkLiveTvCoordinatorFragment>().firstOrNull()
    }

    companion object {

        /**
         * With CLEAR_TOP and SINGLE_TOP, an instance already in the task has the activities above
         * it cleared, and it receives the intent instead of being recreated.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, LinkActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
