/*
 * Robolectric tests that drive LoginActivity through its own views. Before each test a fully
 * set-up activity is built; type fills both inputs, and clicks on register and then login are
 * judged by the application's static user state, the latest toast and the next activity the screen
 * asked to start.
 */
package com.velvador.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.velvador.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // any test looks them up.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Each call overwrites both inputs, which is how a test keeps the name and swaps only the
     * password.
     */
    private void type(String userName, String password) {
        ((EditText) activity.findViewById(R.id.username_input)).setText(userName);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
    }

    @Test
    public void startsUnderPasswordApplicationWithItsViews() {
        assertTrue(activity.getApplication() instanceof PasswordApplication);
        assertTrue(activity.findViewById(R.id.username_input) instanceof EditText);
        assertTrue(activity.findViewById(R.id.password_input) instanceof EditText);
        assertTrue(activity.findViewById(R.id.login).isClickable());
        assertTrue(activity.findViewById(R.id.register).isClickable());
    }

    @Test
    public void registeredUserLogsInAndOpensMainHost() {
        type("alice", "secret");
        activity.findViewById(R.id.register).performClick();
        activity.findViewById(R.id.login).performClick();
        // The outcome is read from a static getter on PasswordApplication, not from the activity
        // itself.
        assertEquals(UserState.LOGIN, PasswordApplication.getUserState());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainHost.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsErrorToastAndStartsNothing() {
        type("alice", "secret");
        activity.findViewById(R.id.register).performClick();
        // Same name as the user just registered, but a different password, so the login is
        // expected to be refused.
        type("alice", "wrong");
        activity.findViewById(R.id.login).performClick();
        assertEquals(UserState.USERNAME_PASSWORD_ERROR, PasswordApplication.getUserState());
        assertEquals(activity.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
        // A null next intent shows the failed login started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
