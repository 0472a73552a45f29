/*
 * Room queries over the bill table. Rows are found either by book uuid or by owning user uuid,
 * then narrowed by type, deleted flag and synced flag in fixed combinations. Each list lookup
 * returns all matching rows with no ORDER BY. Version lookups give the highest stored version, and
 * migrateToUser moves one user's bills to another user and into one book.
 */
package app.alarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.alarm.model.BillEntity;

@Dao
public interface BillDao {
    /**
     * Every bill of every user, unfiltered.
     */
    @Query("SELECT * FROM bill")
    List<BillEntity> findAll();

    @Query("SELECT * FROM bill WHERE userUuid = :userUuid")
    List<BillEntity> findByUserUuid(String userUuid);

    @Query("SELECT * FROM bill WHERE bookUuid = :bookUuid")
    List<BillEntity> findByBookUuid(String bookUuid);

    @Query("SELECT * FROM bill WHERE bookUuid = :bookUuid AND type = :type")
    List<BillEntity> findByBookUuidAndType(String bookUuid, String type);

    @Query("SELECT * FROM bill WHERE userUuid = :userUuid AND type = :type")
    List<BillEntity> findByUserUuidAndType(String userUuid, String type);

    @Query("SELECT * FROM bill WHERE bookUuid = :bookUuid AND isSynced = :isSynced")
    List<BillEntity> findByBookUuidAndIsSynced(String bookUuid, boolean isSynced);

    @Query("SELECT * FROM bill WHERE userUuid = :userUuid AND isSynced = :isSynced")
    List<BillEntity> findByUserUuidAndIsSynced(String userUuid, boolean isSynced);

    /**
     * Type and deleted flag must both match; the synced flag is ignored, so synced and unsynced
     * rows come back together.
     */
    @Query("SELECT * FROM bill WHERE bookUuid = :bookUuid AND type = :type AND isDeleted = :isDeleted")
    List<BillEntity> findByBookUuidAndTypeAndIsDeleted(String bookUuid, String type, boolean isDeleted);

    @Query("SELECT * FROM bill WHERE bookUuid = :bookUuid AND type = :type AND isDeleted = :isDeleted"
            + " AND isSynced = :isSynced")
    List<BillEntity> findByBookUuidAndTypeAndIsDeletedAndIsSynced(
            String bookUuid, String type, boolean isDeleted, boolean isSynced);

    @Query("SELECT * FROM bill WHERE userUuid = :userUuid AND type = :type AND isDeleted = :isDeleted")
    List<BillEntity> findByUserUuidAndTypeAndIsDeleted(String userUuid, String type, boolean isDeleted);

    @Query("SELECT * FROM bill WHERE userUuid = :userUuid AND type = :type AND isDeleted = :isDeleted"
            + " AND isSynced = :isSynced")
    List<BillEntity> findByUserUuidAndTypeAndIsDeletedAndIsSynced(
            String userUuid, String type, boolean isDeleted, boolean isSynced);

    @Query("SELECT * FROM bill WHERE uuid = :uuid")
    BillEntity findByUuid(String uuid);

    /**
     * MAX over no matching rows is SQL NULL, so this is null rather than 0 when the book has no
     * bills.
     */
    @Query("SELECT MAX(version) FROM bill WHERE bookUuid = :bookUuid")
    Long findVersionByBookUuid(String bookUuid);

    @Query("SELECT MAX(version) FROM bill WHERE userUuid = :userUuid")
    Long findVersionByUserUuid(String userUuid);

    /**
     * REPLACE makes save an upsert: a row with a conflicting key is removed and the new one
     * inserted, so saving the same key twice keeps only the second row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(BillEntity bill);

    @Update
    void update(BillEntity bill);

    @Query("DELETE FROM bill")
    void deleteAll();

    @Query("DELETE FROM bill WHERE uuid = :uuid")
    void deleteByUuid(String uuid);

    /**
     * Every bill of localUuid gets newUuid and is also put into defaultBookUuid, whatever book it
     * was in before; bills of other users are untouched.
     */
    @Query("UPDATE bill SET userUuid = :newUuid, bookUuid = :defaultBookUuid WHERE userUuid = :localUuid")
    void migrateToUser(String localUuid, String newUuid, String defaultBookUuid);
}
