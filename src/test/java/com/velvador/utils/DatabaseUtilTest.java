/*
 * Exercises DatabaseUtil's user table through the Robolectric application context. Each test opens
 * a helper, inserts rows through create and closes the helper afterwards. The id that createUser
 * returns feeds the later lookups by id, updates and deletes. Lookups that match nothing return
 * null, and updates or deletes of a missing row return false.
 */
package com.velvador.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.velvador.domain.LoginDomain;
import com.velvador.domain.UserDomain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilTest {
    private DatabaseUtil databaseUtil;

    @Before
    public void open() {
        // open() returns the helper itself, so it chains onto the constructor.
        databaseUtil = new DatabaseUtil(RuntimeEnvironment.getApplication()).open();
    }

    @After
    public void close() {
        databaseUtil.close();
    }

    /**
     * The time is wrapped in a Date so tests can check exact milliseconds; the returned long is
     * the new row's id.
     */
    private long create(String userName, String password, boolean onLine, long time) {
        return databaseUtil.createUser(new LoginDomain(userName, password, onLine, new Date(time)));
    }

    @Test
    public void createdUserIsFoundByNameAndPasswordOnly() {
        long id = create("alice", "secret", false, 1000L);
        LoginDomain found = databaseUtil.fetchUserByUserNameAndPassword("alice", "secret");
        assertEquals(id, found.getId());
        assertEquals("alice", found.getUserName());
        assertEquals("secret", found.getPassword());
        // Name and password must both match: the right name with a wrong password, or an unknown
        // name, gives null.
        assertNull(databaseUtil.fetchUserByUserNameAndPassword("alice", "wrong"));
        assertNull(databaseUtil.fetchUserByUserNameAndPassword("bob", "secret"));
    }

    @Test
    public void fetchUserByIdReadsLoginTimeAndOnlineFlag() {
        long id = create("alice", "secret", true, 123456789L);
        LoginDomain found = databaseUtil.fetchUserById(id);
        assertEquals("alice", found.getUserName());
        // 123456789 ms must come back unchanged, so the stored login time keeps millisecond
        // precision.
        assertEquals(123456789L, found.getLoginTime().getTime());
        assertTrue(found.isOnLine());
        // A second user created offline covers the false case of the online flag.
        assertFalse(databaseUtil.fetchUserById(create("bob", "pw", false, 1L)).isOnLine());
        // Id 999 matches no row, so the lookup gives null.
        assertNull(databaseUtil.fetchUserById(999));
    }

    @Test
    public void fetchAllUsersListsEveryUser() {
        create("alice", "a", false, 1L);
        create("bob", "b", false, 2L);
        Cursor cursor = databaseUtil.fetchAllUsers();
        // The cursor holds exactly the two rows, expected in insertion order: alice, then bob.
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("alice", cursor.getString(cursor.getColumnIndex(DatabaseUtil.USERNAME)));
        cursor.moveToNext();
        assertEquals("bob", cursor.getString(cursor.getColumnIndex(DatabaseUtil.USERNAME)));
        cursor.close();
    }

    @Test
    public void updateUserChangesNameAndPassword() {
        // Cast to int because UserDomain takes an int id while createUser returns a long.
        int id = (int) create("alice", "old", false, 1L);
        assertTrue(databaseUtil.updateUser(new UserDomain(id, "alicia", "new")));
        LoginDomain found = databaseUtil.fetchUserById(id);
        assertEquals("alicia", found.getUserName());
        assertEquals("new", found.getPassword());
        // Id 999 matches no row, so updateUser reports false.
        assertFalse(databaseUtil.updateUser(new UserDomain(999, "x", "y")));
    }

    @Test
    public void deleteUserRemovesTheUser() {
        long id = create("alice", "secret", false, 1L);
        assertTrue(databaseUtil.deleteUser(id));
        assertNull(databaseUtil.fetchUserById(id));
        // The row is already gone, so a second delete reports false.
        assertFalse(databaseUtil.deleteUser(id));
    }
}
