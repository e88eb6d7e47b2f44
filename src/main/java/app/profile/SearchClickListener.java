/*
 * Click listener that runs the fragment's user search with the search field text, and skips the
 * call when the field is empty.
 */
package app.profile;

import android.view.View;

import com.abc.allvideodownloader.InstaProfile.Search_Frag;

public class SearchClickListener implements View.OnClickListener {

    public final Search_Frag fragment;

    public SearchClickListener(Search_Frag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String keyword = this.fragment.searchField.getText().toString();
        if (!keyword.equals("")) {
            this.fragment.searchUser(keyword);
        }
    }
}
