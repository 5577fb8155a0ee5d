/*
 * Runs fragment transactions and keeps track of the fragment back stack for a single-activity UI.
 * manageTransaction and remove open a transaction, set animations first and then add the
 * operations, committing at the end. Fragments are tagged by their class string, so the same-class
 * checks, back stack entry names and getBackStackFragments all match by class rather than by
 * instance. manageStackChanges and initFocusManager install back stack listeners: the first marks
 * each AbsFragment's stack position and resumes the top one when the stack shrinks, and the second
 * lets only the topmost tagged fragment take focus.
 */
package io.norvaza.tvcoreui.utils

import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import io.norvaza.tvcoreui.R
import io.norvaza.tvcoreui.ui.base.AbsFragment

import java.io.Serializable

import timber.log.Timber

object FragmentTransactionUtils {

    // Number of AbsFragments seen on the last back stack change
    private var lastStackSize = -1

    fun manageTransaction(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment,
        transactionType: TransactionType,
        animationType: AnimationType
    ) {
        fragmentManager.beginTransaction().apply {
            // Custom animations only apply to operations added after setCustomAnimations, so this
            // call has to come before the operations.
            manageAnimation(animationType)
            manageTransaction(fragmentManager, containerId, fragment, transactionType)
        }.commit()
    }

    fun remove(
        fragmentManager: FragmentManager,
        animationType: AnimationType
    ) {
        fragmentManager.beginTransaction().apply {
            manageAnimation(animationType)

            // Every fragment the manager holds is removed in one transaction, and no back stack
            // entry is recorded.
            fragmentManager.fragments.forEach {
                remove(it)
            }
        }.commit()
    }

    private fun FragmentTransaction.manageTransaction(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment,
        transactionType: TransactionType
    ) {
        when (transactionType) {
            TransactionType.REPLACE -> replaceFragment(containerId, fragment)
            TransactionType.ADD_TO_STACK -> addToStack(containerId, fragment)
            TransactionType.ADD_IF_NEW_TOP -> addIfNewTop(fragmentManager, containerId, fragment)
            TransactionType.BOTTOM_IF_NEW -> bottomIfNew(fragmentManager, containerId, fragment)
            TransactionType.CLEAR_STACK -> clearStack(fragmentManager, containerId, fragment)
        }
    }

    private fun FragmentTransaction.replaceFragment(@IdRes containerId: Int, fragment: Fragment) {
        this.replace(containerId, fragment, getTag(fragment))
    }

    private fun FragmentTransaction.addToStack(@IdRes containerId: Int, fragment: Fragment) {
        val tag = getTag(fragment)
        add(containerId, fragment, tag).addToBackStack(tag)
    }

    private fun FragmentTransaction.addIfNewTop(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment
    ) {
        val tag = getTag(fragment)
        // With no back stack entry there is no top, so the fragment is added.
        val topTag = fragmentManager.backStackEntryCount.takeIf { it > 0 }
            ?.let { fragmentManager.getBackStackEntryAt(it - 1).name }

        // Despite the name, this replaces the container content. If the top entry already has the
        // same class, nothing is done and the empty transaction is still committed.
        if (tag != topTag) this.replace(containerId, fragment, tag).addToBackStack(tag)
    }

    private fun FragmentTransaction.bottomIfNew(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment
    ) {
        // The pops run synchronously now, before this transaction commits. For example, with
        // entries [A, B, C] and target D, the stack is cut to [A]; D is not found, so A is popped
        // too, and D becomes the only entry. With target A, the cut to [A] finds A and nothing
        // more happens.
        while (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStackImmediate()
        }
        val tag = getTag(fragment)

        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.popBackStackImmediate()
            this.replace(containerId, fragment, tag).addToBackStack(tag)
        }
    }

    private fun FragmentTransaction.clearStack(
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        fragment: Fragment
    ) {
        // After every entry is popped, the new fragment becomes the only back stack entry.
        while (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        }
        val tag = getTag(fragment)
        this.replace(containerId, fragment, tag).addToBackStack(tag)
    }


    private fun FragmentTransaction.manageAnimation(
        animationType: AnimationType
    ) {
        when (animationType) {
            AnimationType.NONE -> Unit
            // The arguments are enter, exit, popEnter and popExit. Only SIDE_TO_SIDE gives an
            // animation when popping back.
            AnimationType.RIGHT_TO_LEFT -> setCustomAnimations(
                R.anim.in_from_right,
                R.anim.none,
                R.anim.none,
                R.anim.none
            )
            AnimationType.SIDE_TO_SIDE -> setCustomAnimations(
                R.anim.in_from_right,
                R.anim.none,
                R.anim.none,
                R.anim.out_from_left
            )
            // The two-argument form sets only enter and exit, so popping back uses no animation.
            AnimationType.FADE_IN -> setCustomAnimations(
                R.anim.fade_in_short,
                R.anim.none
            )
            AnimationType.FADE_OUT -> setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out
            )
        }
    }

    /**
     * The result has the form "class" followed by the fully qualified class name, so two instances
     * of one class share a tag.
     */
    private fun getTag(fragment: Fragment): String = fragment.javaClass.toString()

    /**
     * Serializable lets these values be stored in a Bundle with putSerializable.
     */
    enum class TransactionType : Serializable {
        REPLACE,
        ADD_TO_STACK,
        ADD_IF_NEW_TOP,
        BOTTOM_IF_NEW,
        CLEAR_STACK
    }

    enum class AnimationType : Serializable {
        NONE,
        RIGHT_TO_LEFT,
        SIDE_TO_SIDE,
        FADE_IN,
        FADE_OUT
    }

    /**
     * Each call registers another listener and does not remove earlier ones.
     */
    fun manageStackChanges(fragmentManager: FragmentManager) {
        fragmentManager.addOnBackStackChangedListener {
            val onStackFragments = fragmentManager.fragments.filterIsInstance<AbsFragment>()

            onStackFragments.forEachIndexed { i, fragment ->
                fragment ?: return@forEachIndexed
                // The TOP branch is tested first, so a single fragment (index 0 and the last
                // index) counts as TOP, not BOTTOM. With three fragments the order is BOTTOM,
                // MIDDLE, TOP.
                fragment.stackPosition = when (i) {
                    onStackFragments.lastIndex -> AbsFragment.StackPosition.TOP
                    0 -> AbsFragment.StackPosition.BOTTOM
                    else -> AbsFragment.StackPosition.MIDDLE
                }

                Timber.d("manageStackChanges ${fragment.javaClass} = ${fragment.stackPosition}")
            }

            // The stack shrank, so the fragments now on top have to be resumed again
            if (onStackFragments.size < lastStackSize) {
                resumeLastFragments(fragmentManager)
            }

            lastStackSize = onStackFragments.size
        }
    }

    /**
     * Calls onResume directly on the last AbsFragment, then repeats the same step inside its child
     * manager. This walks down nested fragments until a manager has no AbsFragment.
     */
    private fun resumeLastFragments(fragmentManager: FragmentManager) {
        fragmentManager.fragments
            .filterIsInstance<AbsFragment>()
            .lastOrNull()
            ?.apply {
                onResume()
                resumeLastFragments(childFragmentManager)
            }
    }

    fun normalizeFocus(
        fragmentManager: FragmentManager,
        onBackStackChanged: () -> Unit = {}
    ) {
        // Only the last fragment in the list keeps FOCUS_AFTER_DESCENDANTS. The fragments beneath
        // it block focus to their children, so D-pad navigation cannot move into covered screens.
        fragmentManager.getBackStackFragments().let { backStackFragments ->
            backStackFragments.forEachIndexed { index, fragment ->
                fragment.setFocusEnabled(index == backStackFragments.lastIndex)
            }
        }
        onBackStackChanged()
    }

    fun initFocusManager(
        fragmentManager: FragmentManager,
        onBackStackChanged: () -> Unit = {}
    ) {
        // The focus rules are applied once right away, then again after each back stack change.
        normalizeFocus(fragmentManager, onBackStackChanged)
        fragmentManager.addOnBackStackChangedListener { normalizeFocus(fragmentManager, onBackStackChanged) }
    }

    private fun Fragment.setFocusEnabled(value: Boolean) {
        val descendantFocusability = if (value) {
            ViewGroup.FOCUS_AFTER_DESCENDANTS
        } else {
            ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
        (view as? ViewGroup)?.descendantFocusability = descendantFocusability
    }

    private fun FragmentManager.getBackStackFragments(): List<Fragment> {
        // A fragment is kept when some fragment is registered under its class tag, even if that
        // tagged fragment is a different instance of the same class.
        return fragments.filter { findFragmentByTag(getTag(it)) != null }
    }
}
