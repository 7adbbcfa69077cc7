/*
 * Checks that ObjectKey's equality and hash follow the wrapped object and that a key never equals
 * a bare list. Its cache-key digest must match hashing the object's toString bytes.
 */
package app.key

import java.security.MessageDigest
import org.junit.Assert.*
import org.junit.Test

class ObjectKeyTest {
    private fun digest(update: (MessageDigest) -> Unit) = MessageDigest.getInstance("SHA-256").also(update).digest()

    @Test
    fun equalityHashAndDigest() {
        val key = ObjectKey(listOf(1, 2))
        assertEquals(key, ObjectKey(listOf(1, 2)))
        assertEquals(listOf(1, 2).hashCode(), key.hashCode())
        assertNotEquals(key, ObjectKey(listOf(1)))
        assertNotEquals(key, listOf(1, 2))
        // "[1, 2]" is listOf(1, 2).toString().
        assertArrayEquals(digest { it.update("[1, 2]".toByteArray()) }, digest(key::updateDiskCacheKey))
    }
}
