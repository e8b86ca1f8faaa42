package actions

import android.view.View
import rx.functions.Action1
import tech.calviren.gotoll.presentation.ui.activities.SafetyMessageActivity

/**
 * Shows the launch screen's environment switcher button, which the layout hides, once enough
 * logo taps have come in.
 */
class ShowEnvironmentSwitcherAction(private val activity: SafetyMessageActivity) : Action1<List<*>> {
    override fun call(taps: List<*>) {
        activity.activityBinding.environmentSwitcher.visibility = View.VISIBLE
    }
}
