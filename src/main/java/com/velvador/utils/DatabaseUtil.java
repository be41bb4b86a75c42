/*
 * Wraps a local SQLite database that holds one table of user rows: username, password, login time
 * and an online flag. Callers must call open() first. It builds the helper and the writable handle
 * mDb, which every other method shares, and close() releases it. The helper creates the table the
 * first time the database file is opened. Rows are written from LoginDomain or UserDomain values
 * and read back into LoginDomain objects, with the login time stored as epoch milliseconds and the
 * online flag as 0 or 1.
 */
package com.velvador.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.velvador.domain.LoginDomain;
import com.velvador.domain.UserDomain;

import java.util.Date;

/**
 * Access to the local SQLite database. It creates/opens/upgrades the database
 * (DatabaseHelper) and creates, fetches, deletes and updates user records. The
 * user table stores username, password, login time and online state.
 */
public class DatabaseUtil {

    /**
     * Column names shared by the create statement, inserts, queries and updates; the read methods
     * fetch by index and depend on the order _id, username, password, login_time, online.
     */
    public static final String KEY_ROWID = "_id";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String LOGIN_TIME = "login_time";
    public static final String ONLINE = "online";

    private static final String TAG = "DatabaseUtil";

    /**
     * Database creation sql statement
     */
    private static final String USER_TABLE = "user_info_table";
    private static final String PASSWORD_TABLE = "password_info_table";
    /**
     * createUser writes login_time as a long of milliseconds; the declared "timestamp" type gives
     * the column numeric affinity in SQLite, so the value is kept as an integer and read back with
     * getLong.
     */
    private static final String CREATE_USER_TABLE = "create table "
            + USER_TABLE + " (" +
            KEY_ROWID + " integer primary key" + " autoincrement, "
            + USERNAME + " text not null, " +
            PASSWORD + " text not null, "
            + LOGIN_TIME + " timestamp not null, " +
            ONLINE + " integer not null" +
            ");";

    private static final String DATABASE_NAME = "pass_manager_database";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file; raising it makes
     * existing databases go through onUpgrade, which as written only logs and leaves the table as
     * it is.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Both stay null until open() runs, so calling any query or update method before open() throws
     * a NullPointerException.
     */
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    private final Context mContext;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Called by SQLiteOpenHelper only when the database file does not yet exist, so the table
         * is created once per install.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            Log.i(TAG, "Creating DataBase: " + CREATE_USER_TABLE);
            db.execSQL(CREATE_USER_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion);
        }
    }

    /**
     * Constructor - takes the context to allow the database to be
     * opened/created
     * 
     * @param ctx the Context within which to work
     */
    public DatabaseUtil(Context ctx) {
        this.mContext = ctx;
    }

    /**
     * Open the user database. If it cannot be opened, try to create a new
     * instance of the database. If it cannot be created, throw an exception to
     * signal the failure
     * 
     * @return this (self reference, allowing this to be chained in an
     *         initialisation call)
     * @throws SQLException if the database could be neither opened or created
     */
    public DatabaseUtil open() throws SQLException {
        // getWritableDatabase creates the file and runs onCreate if needed, and throws if the
        // database cannot be opened for writing.
        mDbHelper = new DatabaseHelper(mContext);
        mDb = mDbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the database opened through the helper; mDb must not be used afterwards until
        // open() is called again.
        mDbHelper.close();
    }

    /**
     * Create a new user using the username and password provided. If the user
     * is successfully created return the new rowId for that user, otherwise
     * return a -1 to indicate failure.
     * 
     * @param loginDomain the login user domain
     * @return rowId or -1 if failed
     */
    public long createUser(LoginDomain loginDomain) {
        // The online boolean becomes 1 or 0 and the login time becomes Date.getTime()
        // milliseconds; a null login time throws here, before anything is inserted.
        ContentValues initialValues = new ContentValues();
        initialValues.put(USERNAME, loginDomain.getUserName());
        initialValues.put(PASSWORD, loginDomain.getPassword());
        initialValues.put(ONLINE,
                loginDomain.isOnLine() ? 1 : 0);
        initialValues.put(LOGIN_TIME, loginDomain.getLoginTime().getTime());

        // insert returns the new _id, or -1 when the row could not be written, for example when a
        // not-null column is missing.
        return mDb.insert(USER_TABLE, null, initialValues);
    }

    /**
     * Delete the user with the given rowId
     * 
     * @param rowId id of user to delete
     * @return true if deleted, false otherwise
     */
    public boolean deleteUser(long rowId) {

        // The where clause is built from a long, so it contains only digits; it returns true when
        // at least one row was removed and false for an id that does not exist.
        return mDb.delete(USER_TABLE, KEY_ROWID + "=" + rowId, null) > 0;
    }

    /**
     * Return a Cursor over the list of all users in the database
     * 
     * @return Cursor over all users
     */
    public Cursor fetchAllUsers() {

        // The caller owns the returned cursor and must close it; columns come back in the order
        // listed here.
        return mDb.query(USER_TABLE, new String[] { KEY_ROWID, USERNAME, PASSWORD, LOGIN_TIME, ONLINE },
                null, null, null, null, null);
    }

    /**
     * Return the user that matches the given rowId
     * 
     * @param id id of user to retrieve
     * @return matching user, or null if not found
     * @throws SQLException if user could not be retrieved
     */
    public LoginDomain fetchUserById(long id) throws SQLException {
        LoginDomain loginDomain = null;
        // _id is the primary key, so at most one row matches and the distinct flag changes
        // nothing.
        Cursor cursor = mDb.query(true, USER_TABLE, new String[] { KEY_ROWID, USERNAME, PASSWORD, LOGIN_TIME, ONLINE },
                KEY_ROWID + "=" + id, null, null, null, null, null);
        if (StringUtils.isObjNotNull(cursor)) {
            // When no row matches, moveToFirst returns false and the method returns null.
            if (cursor.moveToFirst()) {
                loginDomain = new LoginDomain(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                // The stored milliseconds are turned back into a Date, and any value other than 1
                // in the online column reads as false.
                loginDomain.setLoginTime(new Date(cursor.getLong(3)));
                loginDomain.setOnLine(cursor.getInt(4) == 1);
            }

        }
        cursor.close();
        return loginDomain;
    }

    /**
     * Return the user that matches the given username and password
     * 
     * @param userName username of user to retrieve
     * @param password password of user to retrieve
     * @return matching user, or null if not found
     * @throws SQLException if user could not be retrieved
     */
    public LoginDomain fetchUserByUserNameAndPassword(String userName, String password) throws SQLException {

        LoginDomain loginDomain = null;
        // The username and password are bound to the ? placeholders. "select *" relies on the
        // table's own column order matching the indexes read below.
        Cursor cursor =
                mDb.rawQuery("select * from " + USER_TABLE + " where " + USERNAME + "=? and " + PASSWORD + "=?",
                        new String[] { userName, password });
        if (StringUtils.isObjNotNull(cursor)) {
            // Username is not unique, so if several rows match, only the first one the query
            // returns is used.
            if (cursor.moveToFirst()) {
                loginDomain = new LoginDomain(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                loginDomain.setLoginTime(new Date(cursor.getLong(3)));
                loginDomain.setOnLine(cursor.getInt(4) == 1);
            }
        }
        cursor.close();
        return loginDomain;
    }

    /**
     * Update the user using the details provided. The user to be updated is
     * specified by its id, and it is altered to use the username and password
     * values passed in
     * 
     * @param userDomain user holding the id, new username and new password
     * @return true if the user was successfully updated, false otherwise
     */
    public boolean updateUser(UserDomain userDomain) {
        ContentValues args = new ContentValues();
        args.put(USERNAME, userDomain.getUserName());
        args.put(PASSWORD, userDomain.getPassword());

        // Only username and password change; login_time and online keep their values. It returns
        // false when no row has the given id.
        return mDb.update(USER_TABLE, args, KEY_ROWID + "=" + userDomain.getId(), null) > 0;
    }
}
