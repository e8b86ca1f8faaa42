/*
 * Abstract integer clock whose companion is itself a Clock, forwarding value to a
 * platform-supplied default instance.
 */
package app.model

import java.io.Serializable
import platform.PlatformDefaults

abstract class Clock {
    abstract val value: Int

    companion object : Clock(), Serializable {
        @JvmField
        val instance: Clock = PlatformDefaults.provider.defaultClock()

        override val value: Int
            get() = instance.value
    }
}
