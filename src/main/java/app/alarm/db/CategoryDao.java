/*
 * Room queries over the category table, scoped by book uuid or by owning user uuid and narrowed by
 * deleted flag, synced flag or type. A single category is addressed by its book uuid and its own
 * uuid together. The max lookups give the highest sort position and the latest version, and
 * migrateToUser moves a user's categories into one book.
 */
package app.alarm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.alarm.model.Category;

@Dao
public interface CategoryDao {
    @Query("SELECT * FROM category WHERE bookUuid = :bookUuid")
    List<Category> findByBookUuid(String bookUuid);

    @Query("SELECT * FROM category WHERE bookUuid = :bookUuid AND isDeleted = :isDeleted")
    List<Category> findByBookUuidAndIsDeleted(String bookUuid, boolean isDeleted);

    /**
     * Both book uuid and uuid must match, so the same uuid in another book is not found; no match
     * gives null.
     */
    @Query("SELECT * FROM category WHERE bookUuid = :bookUuid AND uuid = :uuid")
    Category findByBookUuidAndUuid(String bookUuid, String uuid);

    @Query("SELECT * FROM category WHERE userUuid = :userUuid AND isDeleted = :isDeleted")
    List<Category> findByUserUuidAndIsDeleted(String userUuid, boolean isDeleted);

    @Query("SELECT * FROM category WHERE userUuid = :userUuid AND isSynced = :isSynced")
    List<Category> findByUserUuidAndIsSynced(String userUuid, boolean isSynced);

    @Query("SELECT * FROM category WHERE userUuid = :userUuid AND type = :type AND isDeleted = :isDeleted")
    List<Category> findByUserUuidAndTypeAndIsDeleted(String userUuid, String type, boolean isDeleted);

    /**
     * Null when the book has no category of this type, since MAX over no rows is SQL NULL.
     */
    @Query("SELECT MAX(sortOrder) FROM category WHERE bookUuid = :bookUuid AND type = :type")
    Long findMaxSortOrderByBookUuidAndType(String bookUuid, String type);

    @Query("SELECT MAX(version) FROM category WHERE userUuid = :userUuid")
    Long findVersionByUserUuid(String userUuid);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Category category);

    @Update
    void update(Category category);

    @Query("DELETE FROM category")
    void deleteAll();

    /**
     * Deletes only the row in this book, just as the lookup above finds only that one.
     */
    @Query("DELETE FROM category WHERE bookUuid = :bookUuid AND uuid = :uuid")
    void deleteByBookUuidAndUuid(String bookUuid, String uuid);

    /**
     * Like the bill move, every moved category is also put into defaultBookUuid.
     */
    @Query("UPDATE category SET userUuid = :newUuid, bookUuid = :defaultBookUuid WHERE userUuid = :localUuid")
    void migrateToUser(String localUuid, String newUuid, String defaultBookUuid);
}
