// Stand-in for ExoPlayer 2.5 DefaultTrackSelector: keeps the track mapping of the prepared source.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    /** The current source's tracks per renderer, null until a source is prepared. */
    public MappingTrackSelector.MappedTrackInfo c;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
