/*
 * SearchResultListener subclass that carries the search fragment; UserListAdapter casts its
 * listener to this type to reach that fragment.
 */
package app.profile;

import com.abc.allvideodownloader.InstaProfile.Search_Frag;

public class SearchFragHandler extends SearchResultListener {
    public final Search_Frag fragment;

    public SearchFragHandler(Search_Frag fragment) {
        this.fragment = fragment;
    }
}
