/*
 * Empty activity shown as the third tab of MainHost.
 */
package com.velvador.main;

import android.app.Activity;

public class StyleManagerActivity extends Activity {
}
