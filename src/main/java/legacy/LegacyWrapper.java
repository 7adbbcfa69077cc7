package legacy;

import wrapper.Wrapper;

/**
 * 老版本
 */
@Deprecated
public final class LegacyWrapper extends Wrapper {
}
