/*
 * Click listener bound to the search fragment; on click it reads the search field text and
 * compares it with an empty string.
 */
package app.profile;

import android.view.View;

import com.abc.allvideodownloader.InstaProfile.Search_Frag;

public class SearchButtonListener implements View.OnClickListener {

    public final Search_Frag fragment;

    public SearchButtonListener(Search_Frag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.searchField.getText().toString().equals("");
    }
}
