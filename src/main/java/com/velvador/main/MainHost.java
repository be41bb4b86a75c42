/*
 * Hosts the screens shown after login as three tabs: PasswordAddActivity, PasswordManagerActivity
 * and StyleManagerActivity. Each is launched by its own Intent under the tags password_add,
 * password_manager and log, with labels taken from string resources.
 */
package com.velvador.main;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import com.velvador.R;

public class MainHost extends TabActivity {
    private static final String TAG = "PermissionHost";
    private TabHost mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.password_tab_host);

        mTabHost = getTabHost();

        mTabHost.addTab(mTabHost.newTabSpec("password_add")
                .setIndicator(getText(R.string.tab_password_add))
                .setContent(new Intent(this, PasswordAddActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec("password_manager")
                .setIndicator(getText(R.string.tab_password_manager))
                .setContent(new Intent(this, PasswordManagerActivity.class)));

        mTabHost.addTab(mTabHost.newTabSpec("log")
                .setIndicator(getText(R.string.tab_style_setting))
                .setContent(new Intent(this, StyleManagerActivity.class)));

        // Selects the first tab, the password add screen.
        mTabHost.setCurrentTab(0);

    }

}
