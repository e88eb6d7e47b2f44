/*
 * Hand-written Room data access for the user table. Each write method runs its adapter inside a
 * transaction that commits only if the adapter returns normally, while the read method fills
 * UserEntity objects from a cursor. The three adapters are created once in the constructor and
 * share the given RoomDatabase; each turns a UserEntity into bound SQL arguments. Delete and
 * update find rows by id, while the lookup goes by user_id and returns a list, so it can yield
 * more than one row.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.click.EntityDeletionOrUpdateAdapter;
import app.click.EntityInsertionAdapter;
import app.db.SqlStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import profile.UserDao;

public final class UserDaoImpl extends UserDao {

    public final RoomDatabase database;

    /**
     * This adapter runs DELETE by id.
     */
    public final EntityDeletionOrUpdateAdapter<UserEntity> deletionAdapter;

    /**
     * This adapter runs INSERT OR REPLACE.
     */
    public final EntityInsertionAdapter<UserEntity> insertionAdapter;

    /**
     * This adapter runs UPDATE by id.
     */
    public final EntityDeletionOrUpdateAdapter<UserEntity> updateAdapter;

    /**
     * Deletes the row whose id equals userEntity.id; if no row matches, nothing is removed. Both
     * asserts run before the transaction opens, so a call they reject fails without touching the
     * database.
     */
    @Override  // delete
    @SuppressLint({"RestrictedApi"})
    public void delete(UserEntity userEntity) {
        this.database.assertNotMainThread();
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.deletionAdapter.handle(userEntity);
            // Marking success before endTransaction is what commits; if handle throws, this step
            // is skipped and endTransaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override  // getuserId
    @SuppressLint({"RestrictedApi"})
    public List<UserEntity> getUsersByUserId(String str) {
        // The 1 is the number of bind arguments; the acquired query comes from Room's shared pool
        // and is handed back in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user WHERE user_id = (?)", 1);
        // A null userId binds NULL, and since = never matches NULL in SQL, the result is then an
        // empty list.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop, not for each row.
            int descriptionIndex = CursorUtil.getColumnIndex(cursor, "description");
            int dpIndex = CursorUtil.getColumnIndex(cursor, "dp");
            int hdDpIndex = CursorUtil.getColumnIndex(cursor, "hd_dp");
            int idIndex = CursorUtil.getColumnIndex(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndex(cursor, "name");
            int userIdIndex = CursorUtil.getColumnIndex(cursor, "user_id");
            int usernameIndex = CursorUtil.getColumnIndex(cursor, "username");
            // The list is sized to the row count; with no rows the result is an empty list, never
            // null.
            ArrayList<UserEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserEntity userEntity = new UserEntity();
                userEntity.description = cursor.getString(descriptionIndex);
                userEntity.dp = cursor.getString(dpIndex);
                userEntity.hdDp = cursor.getString(hdDpIndex);
                userEntity.id = cursor.getInt(idIndex);
                userEntity.name = cursor.getString(nameIndex);
                userEntity.userId= cursor.getString(userIdIndex);
                userEntity.username = cursor.getString(usernameIndex);
                arrayList.add(userEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs INSERT OR REPLACE in its own transaction, with the same thread checks and commit rule
     * as delete.
     */
    @Override  // inserte
    @SuppressLint({"RestrictedApi"})
    public void insert(UserEntity userEntity) {
        this.database.assertNotMainThread();
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.insert(userEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Updates all seven columns of the row whose id matches user.id; if no row has that id,
     * nothing changes.
     */
    @Override  // update
    @SuppressLint({"RestrictedApi"})
    public void update(UserEntity user) {
        this.database.assertNotMainThread();
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public UserDaoImpl(RoomDatabase database) {
        // UserDao does not store the 0 passed up.
        super(0);
        this.database = database;

        this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholder 4 is wrapped in nullif(?, 0): id 0 reaches the table as NULL and any
                // other id as itself, so id 7 under OR REPLACE replaces whatever row it conflicts
                // with on a unique column.
                return "INSERT OR REPLACE INTO `User` (`description`,`dp`,`hd_dp`,`id`,`name`,`user_id`,`username`) VALUES (?,?,?,nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SqlStatement statement, UserEntity user) {

                // The seven bind positions follow the column order in createQuery; each null
                // string field is bound as SQL NULL.
                String str = user.description;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String dp = user.dp;
                if (dp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dp);
                }
                String hd_dp = user.hdDp;
                if (hd_dp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, hd_dp);
                }
                statement.bindLong(4, user.id);

                String user_name = user.name;
                if (user_name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user_name);
                }
                String user_id = user.userId;
                if (user_id == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user_id);
                }
                String user_username = user.username;
                if (user_username == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, user_username);
                }
            }
        };

        this.deletionAdapter= new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so the entity's other fields have no effect on which row
                // is deleted.
                return "DELETE FROM `User` WHERE `id` = ?";
            }

            @Override
            public void bind(SqlStatement statement, UserEntity userEntity) {
                statement.bindLong(1, userEntity.id);
            }
        };

        this.updateAdapter= new EntityDeletionOrUpdateAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement and undoes its changes if a constraint fails, such
                // as a NOT NULL or unique column.
                return "UPDATE OR ABORT `User` SET `description` = ?,`dp` = ?,`hd_dp` = ?,`id` = ?,`name` = ?,`user_id` = ?,`username` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SqlStatement statement, UserEntity userEntity) {
                String str = userEntity.description;
                if (str == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, str);
                }
                String dp = userEntity.dp;
                if (dp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, dp);
                }
                String hd_dp = userEntity.hdDp;
                if (hd_dp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, hd_dp);
                }
                statement.bindLong(4, userEntity.id);
                String username = userEntity.name;
                if (username == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, username);
                }
                String user_id = userEntity.userId;
                if (user_id == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user_id);
                }
                String user_username = userEntity.username;
                if (user_username == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, user_username);
                }
                // Position 8 is the WHERE id and gets the same value as position 4, so the row
                // keeps its id.
                statement.bindLong(8, userEntity.id);
            }
        };
    }
}
