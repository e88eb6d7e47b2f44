/*
 * Clears the search results: it empties the fragment's users list and notifies the adapter so the
 * rows go away, hides the clear button, blanks the field and shows the info view again.
 */
package app.profile;

import android.view.View;

import com.abc.allvideodownloader.InstaProfile.Search_Frag;

public class ResetSearchClickListener implements View.OnClickListener {

    public final Search_Frag fragment;

    public ResetSearchClickListener(Search_Frag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.users.clear();
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.clearSearchButton.setVisibility(View.GONE);
        this.fragment.searchField.setText("");
        this.fragment.infoView.setVisibility(View.VISIBLE);
    }
}
