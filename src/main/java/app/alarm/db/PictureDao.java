package app.alarm.db;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Upsert;

import java.util.List;

import app.alarm.model.Picture;

@Dao
public interface PictureDao {
    /**
     * Returns every picture attached to one dataUuid, or an empty list.
     */
    @Query("SELECT * FROM picture WHERE dataUuid = :dataUuid")
    List<Picture> findByDataUuid(String dataUuid);

    @Query("SELECT * FROM picture WHERE uuid IN (:uuids)")
    List<Picture> findByUuidList(List<String> uuids);

    /** saveImages stores new images through this too, so a missing row is inserted. */
    @Upsert
    void update(Picture picture);

    /**
     * Removes pictures of every record and user, not only the current one.
     */
    @Query("DELETE FROM picture")
    void deleteAll();
}
