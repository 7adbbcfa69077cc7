// Stands in for the Google Mobile Ads SDK: its flag values.
package adsinit;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();
    public final Map<String, Boolean> flags = new HashMap<>();
}
