package stubs.host

import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The TV's configuration, as a TV's device overlay sets it: `config_defaultInTouchMode` is false, so
 * a view that is not in a window yet is not in touch mode and takes the focus that a screen requests
 * while it is built (Robolectric has the phone's value). Every test run has it (robolectric.properties).
 */
@Implements(Resources::class)
class TvResources : ShadowResources() {

    @RealObject
    private lateinit var real: Resources

    @Implementation
    protected fun getBoolean(id: Int): Boolean =
        if (id == touchModeId) false else reflector(ResourcesReflector::class.java, real).getBoolean(id)

    @ForType(Resources::class)
    interface ResourcesReflector {
        @Direct
        fun getBoolean(id: Int): Boolean
    }

    private companion object {
        val touchModeId by lazy { Resources.getSystem().getIdentifier("config_defaultInTouchMode", "bool", "android") }
    }
}
