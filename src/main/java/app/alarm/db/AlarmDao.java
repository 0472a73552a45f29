/*
 * Room queries over the alarm table, looked up by row uuid or by owning user uuid and narrowed by
 * the deleted or synced flag, plus save, update and delete.
 */
package app.alarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.alarm.model.AlarmEntity;

@Dao
public interface AlarmDao {
    @Query("SELECT * FROM alarm WHERE userUuid = :userUuid AND isDeleted = :isDeleted")
    List<AlarmEntity> findByUserUuidAndIsDeleted(String userUuid, boolean isDeleted);

    @Query("SELECT * FROM alarm WHERE userUuid = :userUuid AND isSynced = :isSynced")
    List<AlarmEntity> findByUserUuidAndIsSynced(String userUuid, boolean isSynced);

    @Query("SELECT * FROM alarm WHERE uuid = :uuid")
    AlarmEntity findByUuid(String uuid);

    /**
     * MAX over no rows is SQL NULL, so the boxed Long comes back null, not 0, when the user has no
     * alarms.
     */
    @Query("SELECT MAX(version) FROM alarm WHERE userUuid = :userUuid")
    Long findVersionByUserUuid(String userUuid);

    /**
     * REPLACE makes save an upsert: a row with a conflicting key is removed and the new one
     * inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(AlarmEntity alarm);

    @Update
    void update(AlarmEntity alarm);

    @Query("DELETE FROM alarm")
    void deleteAll();

    @Query("DELETE FROM alarm WHERE uuid = :uuid")
    void deleteByUuid(String uuid);
}
