/*
 * Keeps the current login state in a static field shared across the app, starting at UNLOGIN, and
 * turns that state into feedback on request. LoginActivity sets the state and then calls
 * notifyStateChange when a login fails.
 */
package com.velvador.main;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.velvador.R;

public class PasswordApplication extends Application {
    private static UserState userState = UserState.UNLOGIN;

    public static UserState getUserState() {
        return userState;
    }

    public static void setUserState(UserState newState) {
        userState = newState;
    }

    public static void notifyStateChange(Context context) {
        // Only USERNAME_PASSWORD_ERROR produces feedback, a short toast; every other state does
        // nothing.
        switch (userState) {
            case USERNAME_PASSWORD_ERROR:
                Toast.makeText(context, R.string.login_error, Toast.LENGTH_SHORT)
                        .show();
                break;
            case TIMEOUT:
                break;
            case USER_NOT_EXIST:
                break;
            case USERNAME_EXIST:
                break;
            case UNLOGIN:
                break;
            case LOGIN:
                break;
        }
    }
}
