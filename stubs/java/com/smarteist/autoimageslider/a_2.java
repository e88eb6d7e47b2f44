// Stand-in for the image slider library's SliderAnimations enum (written a_2 in the code): the page transition names.
package com.smarteist.autoimageslider;

public enum a_2 {
    DEPTHTRANSFORMATION
}
