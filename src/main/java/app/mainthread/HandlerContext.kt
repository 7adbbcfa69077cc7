package app.mainthread

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher

abstract class HandlerDispatcher : MainCoroutineDispatcher()

// Dispatches blocks through the handler; the immediate one skips it when already on its looper.
class HandlerContext(val handler: Handler, private val invokeImmediately: Boolean = false) : HandlerDispatcher() {
    /**
     * A non-immediate context builds a new immediate instance on every call, over the same
     * handler.
     */
    override val immediate: HandlerContext get() = if (invokeImmediately) this else HandlerContext(handler, true)

    /**
     * Immediate runs in place only on the handler's own looper. Everything else is posted.
     */
    override fun isDispatchNeeded(context: CoroutineContext) = !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
