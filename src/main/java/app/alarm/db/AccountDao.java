/*
 * Reassigns every account row owned by one user uuid to another uuid in a single SQL update.
 */
package app.alarm.db;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface AccountDao {
    @Query("UPDATE account SET userUuid = :newUuid WHERE userUuid = :localUuid")
    void migrateToUser(String localUuid, String newUuid);
}
