/*
 * Abstract data access for user rows, which UserDaoImpl implements; the constructor does not keep
 * its int argument.
 */
package profile;

import java.util.List;

import app.profile.UserEntity;

public abstract class UserDao {



    public abstract void delete(UserEntity user);

    public abstract List<UserEntity> getUsersByUserId(String user);

    public abstract void insert(UserEntity user);

    public abstract void update(UserEntity user);

    public UserDao(int version) {
    }
}
