// Stand-in for ExoPlayer 2.5 TrackGroupArray (c5.m_2): the number of track groups.
package c5;

public final class m_2 {
    /** The number of groups. */
    public final int a;

    public m_2(int length) {
        this.a = length;
    }
}
