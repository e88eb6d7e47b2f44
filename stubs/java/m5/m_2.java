// Stand-in for ExoPlayer 2.5 DefaultHttpDataSourceFactory (m5.m_2): MediaPlayer opens http URIs itself.
package m5;

public final class m_2 implements f_2.a_2 {
    public m_2(String userAgent, i_2 bandwidthMeter) {
    }
}
