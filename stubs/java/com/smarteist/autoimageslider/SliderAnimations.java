// Stand-in for the image slider library's SliderAnimations enum: the page transition names.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    DEPTHTRANSFORMATION
}
