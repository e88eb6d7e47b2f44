// Stand-in for a parsed Firebase Realtime Database URL.
package dbutil;

import dbcore.DbPath;

public final class ParsedDatabaseUrl {

    /** scheme://host of the database. */
    public final String repoInfo;
    /** The path after the host. */
    public final DbPath path;

    ParsedDatabaseUrl(String repoInfo, DbPath path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
