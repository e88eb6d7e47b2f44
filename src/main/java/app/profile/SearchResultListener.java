package app.profile;

/**
 * What UserListAdapter reports a tapped search result to; SearchFragHandler is the one in use.
 */
public class SearchResultListener {
}
