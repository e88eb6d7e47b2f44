// Stand-in for the image slider library's IndicatorAnimationType enum (written ea.e_2 in the code): the page indicator animations.
package ea;

public enum e_2 {
    WORM
}
