/*
 * Copies a collection into an array while tolerating an iterator that yields fewer or more
 * elements than size reported. toArray returns a fresh array, or the shared empty one.
 * toTypedArray fills the caller's destination when it is large enough and otherwise allocates an
 * array of its component type. Both grow by about half when the iterator outruns the array, and
 * trim to the number of elements actually read. The object also serves as a Glide transcoder.
 */
package collectionutil

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

object CollectionArrays : ResourceTranscoder<Any, Any> {
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val length = collection.size
        if (length == 0) {
            return EMPTY_ARRAY;
        }
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
        }
        var array = arrayOfNulls<Any>(length);
        var i = 0;
        while (true) {
            val i2 = i + 1
            array[i] = iterator.next()
            if (i2 >= array.size) {
                if (!iterator.hasNext()) {
                    return array;
                }
                // Grows by roughly 1.5x: with 4 elements filled, (4*3+1)>>>1 = 6.
                var newCapacity = (i2 * 3 + 1).ushr(1)
                // The multiplication overflowed, so cap at Int.MAX_VALUE - 2, or give up if
                // already there.
                if (newCapacity <= i2) {
                    if (i2 >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newCapacity = Int.MAX_VALUE - 2;
                }
                array = array.copyOf(newCapacity);
            } else if (!iterator.hasNext()) {
                // The iterator ended early, so trim: if size reported 5 but only 3 came, a
                // length-3 copy is returned.
                return array.copyOf(i2);
            }
            i = i2;
        }
    }

    @JvmStatic
    fun toTypedArray(collection: Collection<*>, destination: Array<Any?>): Array<Any?>
    {
        val length = collection.size
        if (length == 0) {
            if (destination.size > 0) {
                // A null after the last written slot marks where the contents end.
                destination[0] = null;
            }
            return destination;
        }
        val iterator: Iterator<*> = collection.iterator()
        if (!iterator.hasNext()) {
            if (destination.size > 0) {
                destination[0] = null;
            }
            return destination;
        }
        var array: Array<Any?> =
            if (length <= destination.size) destination else java.lang.reflect.Array.newInstance(destination::class.java.componentType, length) as Array<Any?>;
        var i = 0;
        while (true) {
            val i2 = i + 1
            array[i] = iterator.next()
            if (i2 >= array.size) {
                if (!iterator.hasNext()) {
                    return array;
                }
                var newCapacity = (i2 * 3 + 1).ushr(1)
                if (newCapacity <= i2) {
                    if (i2 >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newCapacity = Int.MAX_VALUE - 2;
                }
                array = array.copyOf(newCapacity);
            } else if (!iterator.hasNext()) {
                // Only a freshly allocated array is trimmed; the destination is returned with a
                // null end marker instead.
                if (array != destination) {
                    return array.copyOf(i2);
                }
                destination[i2] = null;
                return destination;
            }
            i = i2;
        }
    }

    // hands the resource back unchanged
    override fun transcode(resource: Resource<Any>, options: Options): Resource<Any>? {
        return resource
    }
}
