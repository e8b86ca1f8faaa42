package platform

import app.model.Clock
import java.util.concurrent.ThreadLocalRandom

/**
 * The platform's default implementations: here the default Clock, whose value is drawn from the
 * thread-local source of the running thread.
 */
object PlatformDefaults {
    @JvmField
    val provider: Provider = Provider()

    class Provider {
        fun defaultClock(): Clock = ThreadLocalClock()
    }

    private class ThreadLocalClock : Clock() {
        override val value: Int
            get() = ThreadLocalRandom.current().nextInt()
    }
}
