package io.norvaza.core.interfaces

/**
 * A screen that knows whether the account is a trial one.
 */
interface TrialAccountInfoController {
    fun isTrialAccount(): Boolean
}
