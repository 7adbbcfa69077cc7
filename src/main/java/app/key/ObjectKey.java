/*
 * Wraps any non-null object as a Glide cache key. Disk-cache bytes come from the object's
 * toString(), while equality and hashing use the wrapped object's own equals and hashCode.
 */
package app.key;

import androidx.core.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
	public final Object value;


	@Override
	public final String toString() {
		return "ObjectKey{" + "object=" + value + '}';
	}

	public ObjectKey(Object object) {
		Preconditions.checkNotNull(object);
		this.value = object;
	}

	@Override
	public final void updateDiskCacheKey(MessageDigest messageDigest) {
		// Two values that print the same string feed identical bytes to the digest, even when
		// equals says they differ.
		messageDigest.update(value.toString().getBytes(Key.CHARSET));
	}

	@Override
	public final boolean equals(Object object) {
		if (object instanceof ObjectKey) {
			ObjectKey other = (ObjectKey) object;
			return value.equals(other.value);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return value.hashCode();
	}
}
