/*
 * Plain row of the user table, read and written by UserDaoImpl.
 */
package app.profile;

public class UserEntity {
    public String description;
    public String dp;
    public String hdDp;
    public int id;
    public String name;
    public String userId;
    public String username;

}
