/*
 * Room queries over the save_money table, scoped by row uuid or owning user uuid, with save as an
 * upsert, a highest-version lookup, deletes and a bulk move from one user uuid to another.
 */
package app.alarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.alarm.model.SaveMoney;

@Dao
public interface SaveMoneyDao {
    @Query("SELECT * FROM save_money WHERE userUuid = :userUuid")
    List<SaveMoney> findByUserUuid(String userUuid);

    @Query("SELECT * FROM save_money WHERE userUuid = :userUuid AND isSynced = :isSynced")
    List<SaveMoney> findByUserUuidAndIsSynced(String userUuid, boolean isSynced);

    @Query("SELECT * FROM save_money WHERE uuid = :uuid")
    SaveMoney findByUuid(String uuid);

    /**
     * Null, not 0, when the user has no rows, since MAX over nothing is SQL NULL.
     */
    @Query("SELECT MAX(version) FROM save_money WHERE userUuid = :userUuid")
    Long findVersionByUserUuid(String userUuid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(SaveMoney saveMoney);

    @Update
    void update(SaveMoney saveMoney);

    @Query("DELETE FROM save_money")
    void deleteAll();

    @Query("DELETE FROM save_money WHERE uuid = :uuid")
    void deleteByUuid(String uuid);

    /**
     * Only the owner changes here; unlike bills and categories, no book column is rewritten.
     */
    @Query("UPDATE save_money SET userUuid = :newUuid WHERE userUuid = :localUuid")
    void migrateToUser(String localUuid, String newUuid);
}
