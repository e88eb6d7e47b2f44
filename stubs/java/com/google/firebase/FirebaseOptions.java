// Stand-in for Firebase's FirebaseOptions: the database URL and project id of the app.
package com.google.firebase;

public final class FirebaseOptions {

    /** Database URL; null: made from the project id. */
    public final String databaseUrl;
    /** Project id. */
    public final String projectId;

    FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }
}
