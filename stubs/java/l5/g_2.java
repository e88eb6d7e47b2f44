// Stand-in for ExoPlayer 2.5 TrackSelectionArray (l5.g_2): only named as a callback argument.
package l5;

public final class g_2 {
}
