/*
 * Empty activity shown as the first tab of MainHost.
 */
package com.velvador.main;

import android.app.Activity;

public class PasswordAddActivity extends Activity {
}
