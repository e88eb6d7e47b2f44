// Stand-in for ExoPlayer 2.5 Player (l4.o_2): holds the player event listener interface.
package l4;

import java.util.List;

public interface o_2 {

    /** Player.EventListener: called on the main thread by the MediaPlayer engine. */
    interface a_2 {
        /** The timeline (one window per prepared source) changed. */
        void A(t_2 timeline, Object manifest);

        /** The source's tracks are known. */
        void v(c5.m_2 trackGroups, l5.g_2 trackSelections);

        void e(boolean isLoading);

        /** State 1 idle, 2 buffering, 3 ready, 4 ended; also called when playWhenReady changes. */
        void c(boolean playWhenReady, int playbackState);

        void u(n_2 playbackParameters);

        /** The position jumped (after a seek). */
        void w();

        void y(e_2 error);
    }
}
