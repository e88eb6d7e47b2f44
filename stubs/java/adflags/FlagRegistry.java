// Stand-in for the Google Mobile Ads flag values.
package adflags;

import java.util.HashMap;
import java.util.Map;

public final class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final Map<Flag<Boolean>, Boolean> values = new HashMap<>();
}
