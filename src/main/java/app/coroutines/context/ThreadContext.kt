/*
 * Applies and later undoes every ThreadContextElement of a coroutine context on the current
 * thread. updateThreadContext counts the elements with COUNT_FOLD. It then returns one of three
 * things: a marker when there are none, the single element's previous value, or a ThreadState
 * filled by UPDATE_STATE_FOLD. restoreThreadContext takes that result with the same context and
 * restores the elements in reverse order.
 */
package app.coroutines.context

import app.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Counts thread context elements; a single element is returned itself instead of a count.
internal val COUNT_FOLD = { countOrElement: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val count = countOrElement as? Int ?: 1
        // Example with three elements: 0 becomes the first element itself, then as? Int fails so 1
        // + 1 = 2, then 3.
        if (count == 0) element else count + 1
    } else countOrElement
}

internal val FIND_ELEMENT_FOLD: (then: ThreadContextElement<*>?, next: CoroutineContext.Element) -> ThreadContextElement<*>?
    get() = { found, next ->
        found ?: (next as? ThreadContextElement<*>)
    }

internal val UPDATE_STATE_FOLD: (state: ThreadState, next: CoroutineContext.Element) -> ThreadState
    get() = { state, element ->
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            val i = state.index
            // Slots are filled in fold order, and index records how many have been updated so far.
            state.values[i] = oldValue
            state.elements[i] = element as ThreadContextElement<Any?>
            state.index = i + 1
        }
        state
    }

internal val NO_THREAD_ELEMENTS_MARKER = Symbol("NO_THREAD_ELEMENTS")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS_MARKER) return
    if (oldState is ThreadState) {
        var i = oldState.elements.size - 1
        // Walks backwards so elements are restored in the reverse of the order they were applied.
        while (i >= 0) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            i--
        }
        return
    }
    // In the single-element case oldState is that element's previous value, so the element is
    // looked up again in the context.
    val findOne = context.fold(null, FIND_ELEMENT_FOLD) as ThreadContextElement<Any?>
    findOne.restoreThreadContext(context, oldState)
}

/**
 * Applies every [ThreadContextElement] in [context] to the current thread and returns what
 * [restoreThreadContext] needs: the no-elements marker, a single element's previous value
 * or a [ThreadState] instance.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    var oldState = oldState
    // A non-null oldState passed in skips the counting fold.
    oldState = oldState ?: context.fold(0, COUNT_FOLD)!!
    if (oldState == 0) return NO_THREAD_ELEMENTS_MARKER

    return when (oldState) {
        is Int -> {
            context.fold(ThreadState(context, oldState), UPDATE_STATE_FOLD)
        }

        else -> {
            (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
