/*
 * Builds Android Handlers for a looper. When async is requested, it tries createAsync by
 * reflection on API 28 and up, then the hidden three-argument constructor, and falls back to a
 * plain Handler. At object initialization it also builds a dispatcher on the main looper, which is
 * left null if that throws.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates handlers for the Android main thread.
 */
object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    private val Main: MainDispatcherBase? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }

            val constructor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent.
                return Handler(looper)
            }
            // The final true makes the handler's messages asynchronous.
            return constructor.newInstance(looper, null, true)
        }

        return Handler(looper)
    }
}
