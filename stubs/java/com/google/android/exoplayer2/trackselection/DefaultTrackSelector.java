// Stand-in for ExoPlayer 2.5 DefaultTrackSelector: maps the prepared source's tracks onto the renderers.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector extends MappingTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
