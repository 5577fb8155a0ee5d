package stubs.host

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * As Android does, finishAffinity finishes the activities below this one in its task too (Robolectric
 * finishes this one only): the host closes them once it sees [affinityFinished]. Every test run has it
 * (robolectric.properties).
 */
@Implements(Activity::class)
class TvActivities : ShadowActivity() {

    var affinityFinished = false

    @Implementation
    override fun finishAffinity() {
        super.finishAffinity()
        affinityFinished = true
    }
}
