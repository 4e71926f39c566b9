package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

abstract class MainThreadHandler {
    companion object {
        const val DEFAULT_FLAGS = 0

        @Volatile
        private var choreographer: Choreographer? = null

        /**
         * Runs once when the companion is first loaded; any exception from building the wrapper is
         * discarded.
         */
        init {
            // Builds the main-thread wrapper once; a failure is ignored.
            runCatching { ChoreographerWrapper(createHandler(Looper.getMainLooper())) }
        }

        // Returns a handler whose messages are asynchronous, or a plain one
        // when the hidden asynchronous constructor is not available.
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            // From API 28 the static createAsync factory is looked up reflectively and its
            // failures propagate.
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Older releases may lack the (Looper, Callback, boolean) constructor, so its absence
            // falls back to a synchronous handler.
            val constructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            // The trailing true requests asynchronous messages; the callback is null.
            return constructor.newInstance(looper, null, true)
        }
    }
}
