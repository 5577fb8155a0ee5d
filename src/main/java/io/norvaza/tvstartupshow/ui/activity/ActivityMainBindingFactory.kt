/*
 * Supplies a function that turns an activity into its main-screen view binding.
 */
package io.norvaza.tvstartupshow.ui.activity

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import by.kirich1409.viewbindingdelegate.internal.findRootView

import io.norvaza.tvstartupshow.databinding.ActivityMainBinding

private object ActivityMainBindingFactory : (ComponentActivity) -> ViewBinding {
    /**
     * findRootView finds the activity's content view, and bind maps that existing view tree
     * without inflating anything.
     */
    override fun invoke(activity: ComponentActivity) = ActivityMainBinding.bind(findRootView(activity))
}
