/*
 * Holds a user's id, name and password, set only through the constructors and read back through
 * getters; with no setters, a record never changes once built.
 */
package com.velvador.domain;

/**
 * User record: id, user name and password. LoginDomain adds the online flag and the login time.
 */
public class UserDomain {
    private int id;
    private String userName;
    private String password;

    public UserDomain(int id, String userName, String password) {
        this.id = id;
        this.userName = userName;
        this.password = password;
    }

    /**
     * Takes no id. The database assigns it when the user is stored.
     */
    public UserDomain(String userName, String password) {
        // The id field keeps int's default of 0 here.
        this.userName = userName;
        this.password = password;
    }

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
