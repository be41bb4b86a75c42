/*
 * Shows the login screen and reacts to its two buttons. Login reads the typed name and password,
 * asks DatabaseUtil for a matching user, and then either opens MainHost or reports an error
 * through PasswordApplication. Register stores a new user built from the same two fields. Each
 * action opens the DatabaseUtil before use and closes it afterwards, while the helper itself is
 * created once in onCreate.
 */
package com.velvador.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.velvador.R;
import com.velvador.domain.LoginDomain;
import com.velvador.utils.DatabaseUtil;
import com.velvador.utils.StringUtils;

import java.util.Date;

public class LoginActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private DatabaseUtil databaseUtil;
    private String userName;
    private String password;
    private Button loginBtn;
    private Button registerBtn;
    private EditText userNameArea;
    private EditText passwordArea;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        databaseUtil = new DatabaseUtil(this);
        // Must run after setContentView, since findViewById looks up views in the layout that was
        // just set.
        initComponents();
    }

    private void initComponents() {
        loginBtn = findViewById(R.id.login);
        loginBtn.setOnClickListener(this);
        registerBtn = findViewById(R.id.register);
        registerBtn.setOnClickListener(this);
        userNameArea = findViewById(R.id.username_input);
        passwordArea = findViewById(R.id.password_input);
    }


    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the clicked view's id picks the action; any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.register:
                createUser();
                break;
        }
    }

    private void login() {
        userName = userNameArea.getText().toString();
        password = passwordArea.getText().toString();
        databaseUtil.open();
        LoginDomain loginDomain = databaseUtil.fetchUserByUserNameAndPassword(userName,
                password);
        // When a user is found, the shared state becomes LOGIN and MainHost is started by its
        // class name. Otherwise the error state is set and announced, which shows a short toast.
        if (StringUtils.isObjNotNull(loginDomain)) {
            Log.i(TAG, loginDomain.toString());
            PasswordApplication.setUserState(UserState.LOGIN);
            Intent intent = new Intent();
            intent.setClassName(getPackageName(), "com.velvador.main.MainHost");
            startActivity(intent);
        } else {
            PasswordApplication.setUserState(UserState.USERNAME_PASSWORD_ERROR);
            PasswordApplication.notifyStateChange(this);
        }
        databaseUtil.close();
    }

    private void createUser() {
        userName = userNameArea.getText().toString();
        password = passwordArea.getText().toString();
        LoginDomain loginDomain = new LoginDomain(userName, password, false,
                new Date());
        databaseUtil.open();
        databaseUtil.createUser(loginDomain);
        databaseUtil.close();
    }
}
