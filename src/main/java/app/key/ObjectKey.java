package app.key;

import androidx.appcompat.widget.n;

import cachekey.CacheKey;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey {
	public final Object value;


	@Override
	public final String toString() {
		return "ObjectKey{" + "object=" + value + '}';
	}

	public ObjectKey(Object object) {
		n.b(object);
		this.value = object;
	}

	@Override
	public final void updateDigest(MessageDigest messageDigest) {
		// The digest uses toString() while equals and hashCode use the value itself, so two keys
		// that compare unequal but print the same text give the same digest.
		messageDigest.update(value.toString().getBytes(CacheKey.CHARSET));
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
