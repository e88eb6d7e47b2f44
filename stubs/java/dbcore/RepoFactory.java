// Stand-in for the Firebase Realtime Database repo factory.
package dbcore;

import database.DatabaseInstance;

public final class RepoFactory {

    public static DatabaseRepo create(String repoInfo, Object config, DatabaseInstance database) {
        return new DatabaseRepo(repoInfo);
    }
}
