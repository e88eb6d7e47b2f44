/*
 * Starts a user search when Enter is pressed in the search field, using the field's current text.
 */
package app.profile;

import android.view.KeyEvent;
import android.view.View;

import com.abc.allvideodownloader.InstaProfile.Search_Frag;

public class SearchKeyListener implements View.OnKeyListener {

    public final Search_Frag fragment;

    public SearchKeyListener(Search_Frag fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is handled; every other event returns false, so the view
        // processes it normally.
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        String keyword = this.fragment.searchField.getText().toString();
        // An empty field still consumes Enter, but no search runs.
        if (keyword.equals("")) {
            return true;
        }
        this.fragment.searchUser(keyword);
        return true;
    }
}
