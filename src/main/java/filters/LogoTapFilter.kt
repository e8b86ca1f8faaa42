package filters

import rx.functions.Func1

/**
 * Passes a window of logo taps on to the environment switcher only when it holds at least
 * [TAPS] taps.
 */
object LogoTapFilter : Func1<List<*>, Boolean> {
    const val TAPS = 5

    override fun call(taps: List<*>): Boolean = taps.size >= TAPS
}
