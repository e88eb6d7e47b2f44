// Stand-in for the image slider library's IndicatorAnimationType enum: the page indicator animations.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
