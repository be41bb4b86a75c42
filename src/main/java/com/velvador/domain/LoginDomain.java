/*
 * Extends UserDomain with an online flag and a login time, so a user record carries session
 * details alongside the user name, password and, when known, the id passed to the parent
 * constructor.
 */
package com.velvador.domain;

import java.util.Date;

public class LoginDomain extends UserDomain {
    private boolean onLine;
    private Date loginTime;

    public LoginDomain(int id, String userName, String password) {
        super(id,userName,password);
    }

    public LoginDomain(int id, String userName, String password, boolean onLine, Date loginTime) {
        super(id,userName,password);
        this.onLine = onLine;
        this.loginTime = loginTime;
    }

    /**
     * Builds a user without an id, as LoginActivity does when registering; only name and password
     * reach the parent.
     */
    public LoginDomain( String userName, String password, boolean onLine, Date loginTime) {
        super(userName,password);
        this.onLine = onLine;
        this.loginTime = loginTime;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(Date loginTime) {
        this.loginTime = loginTime;
    }
}
