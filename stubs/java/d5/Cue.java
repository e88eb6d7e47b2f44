// Stand-in for ExoPlayer 2.5 Cue (d5.Cue, also written d5.b_2): one piece of subtitle text.
package d5;

public class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
