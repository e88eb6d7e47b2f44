// Stand-in for ExoPlayer 2.5 DataSource (m5.f_2): holds the data source factory type; MediaPlayer reads the data itself.
package m5;

public interface f_2 {
    /** DataSource.Factory */
    interface a_2 {
    }
}
