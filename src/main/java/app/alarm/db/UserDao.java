/*
 * Reads, inserts and deletes rows of the user table, either all at once or by uuid.
 */
package app.alarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.alarm.model.User;

@Dao
public interface UserDao {
    @Query("SELECT * FROM user")
    List<User> findCurrent();

    @Query("SELECT * FROM user WHERE uuid = :uuid")
    User findByUuid(String uuid);

    @Insert
    void insert(User user);

    @Query("DELETE FROM user")
    void deleteAll();

    @Query("DELETE FROM user WHERE uuid = :uuid")
    void deleteByUuid(String uuid);
}
