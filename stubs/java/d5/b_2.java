// Stand-in for ExoPlayer 2.5 Cue under its short name (d5.b_2): the cue the player hands to the subtitle view.
package d5;

public class b_2 extends Cue {
    public b_2(CharSequence text) {
        super(text);
    }
}
