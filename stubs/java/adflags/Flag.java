// Stand-in for a Google Mobile Ads feature flag: a key in FlagRegistry.
package adflags;

public final class Flag<T> {
}
