/*
 * Exposes a FakePlayerComponent instance to whatever implements this holder.
 */
package io.norvaza.tvfakeplayer.interfaces

import io.norvaza.tvfakeplayer.di.FakePlayerComponent

interface FakePlayerComponentHolder {
    val fakePlayerComponent: FakePlayerComponent
}
