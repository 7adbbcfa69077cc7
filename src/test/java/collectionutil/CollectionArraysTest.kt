/*
 * Checks the list-to-array helpers of CollectionArrays and its transcode, which hands the given
 * resource back unchanged.
 */
package collectionutil

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.SimpleResource
import org.junit.Assert.*
import org.junit.Test

class CollectionArraysTest {
    @Test
    fun toArray() {
        // An empty list yields the shared EMPTY_ARRAY instance rather than a new array.
        assertSame(CollectionArrays.EMPTY_ARRAY, CollectionArrays.toArray(emptyList<Any>()))
        assertArrayEquals(arrayOf(1, 2, 3), CollectionArrays.toArray(listOf(1, 2, 3)))
    }

    @Test
    fun toTypedArray() {
        // A destination with room is filled in place. After two items the next slot is set to null
        // and later slots keep their old values. A list longer than dest gets a new array instead.
        val dest = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(dest, CollectionArrays.toTypedArray(listOf(1, 2), dest))
        assertArrayEquals(arrayOf(1, 2, null, "x"), dest)
        assertSame(dest, CollectionArrays.toTypedArray(emptyList<Any>(), dest))
        assertNull(dest[0])
        val bigger = CollectionArrays.toTypedArray(listOf(1, 2, 3, 4, 5), dest)
        assertArrayEquals(arrayOf(1, 2, 3, 4, 5), bigger)
    }

    @Test
    fun transcodeHandsResourceBack() {
        val resource = SimpleResource<Any>("a")
        assertSame(resource, CollectionArrays.transcode(resource, Options()))
    }
}
