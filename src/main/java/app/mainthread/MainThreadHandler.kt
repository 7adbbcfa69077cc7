/*
 * Builds an asynchronous Handler on the main looper and wraps it as a dispatcher, leaving
 * mainDispatcher null if construction throws.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    val mainDispatcher: HandlerDispatcher? =
        runCatching {
            HandlerContext(createHandler(Looper.getMainLooper()))
        }.getOrNull() as HandlerDispatcher?


    fun createHandler(looper: Looper): Handler {
        // From API 28 Handler.createAsync is looked up and invoked reflectively. Earlier releases
        // try the constructor whose boolean argument makes the handler asynchronous.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }

        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

}
