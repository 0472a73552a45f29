/*
 * Declares the Room database over eight entity tables at schema version 1, with one abstract DAO
 * getter per table that Room implements in the class it generates.
 */
package app.alarm.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.alarm.model.Account;
import app.alarm.model.AlarmEntity;
import app.alarm.model.BillEntity;
import app.alarm.model.Book;
import app.alarm.model.Category;
import app.alarm.model.Picture;
import app.alarm.model.SaveMoney;
import app.alarm.model.User;

/**
 * exportSchema = false keeps Room from writing a schema file at build time.
 */
@Database(
        entities = {AlarmEntity.class, BillEntity.class, Category.class, Picture.class, SaveMoney.class,
                User.class, Book.class, Account.class},
        version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AlarmDao alarmDao();

    public abstract BillDao billDao();

    public abstract CategoryDao categoryDao();

    public abstract PictureDao pictureDao();

    public abstract SaveMoneyDao saveMoneyDao();

    public abstract UserDao userDao();

    public abstract BookDao bookDao();

    public abstract AccountDao accountDao();
}
