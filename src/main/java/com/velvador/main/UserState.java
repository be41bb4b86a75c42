/*
 * Login states kept by PasswordApplication and set by LoginActivity.
 */
package com.velvador.main;

public enum UserState {
    USERNAME_PASSWORD_ERROR, TIMEOUT, USER_NOT_EXIST, USERNAME_EXIST, UNLOGIN, LOGIN
}
