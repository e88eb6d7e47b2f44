package app.profile;

import java.util.List;

public abstract class SchemaDelegate {

    public abstract void handleError(Throwable t, Throwable io);


    public abstract void delete(UserEntity user);

    public abstract List<UserEntity> getUsersByUserId(String user);

    public abstract void insert(UserEntity user);

    public abstract void update(UserEntity user);

    /**
     * The version argument is neither stored nor used here.
     */
    public SchemaDelegate(int version) {
    }
}
