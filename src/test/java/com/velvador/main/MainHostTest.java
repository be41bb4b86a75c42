/*
 * Checks that MainHost builds three tabs and opens on the first. Each tab is looked up by tag
 * through the Robolectric shadow of its TabHost. Its label must equal the given string resource,
 * and its content intent must name the given activity class.
 */
package com.velvador.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TabHost;

import com.velvador.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

@RunWith(RobolectricTestRunner.class)
public class MainHostTest {

    @Test
    public void opensThreeTabsOnTheFirst() {
        MainHost activity = Robolectric.buildActivity(MainHost.class).setup().get();
        TabHost tabHost = activity.getTabHost();
        ShadowTabHost shadowTabHost = shadowOf(tabHost);
        assertTab(activity, shadowTabHost, "password_add", R.string.tab_password_add,
                PasswordAddActivity.class);
        assertTab(activity, shadowTabHost, "password_manager", R.string.tab_password_manager,
                PasswordManagerActivity.class);
        // The tag "log" is the one paired with the style-setting label and StyleManagerActivity.
        assertTab(activity, shadowTabHost, "log", R.string.tab_style_setting,
                StyleManagerActivity.class);
        assertEquals(0, tabHost.getCurrentTab());
    }

    /**
     * Compares the indicator label with the resolved string and the content intent's component
     * class name with the class's full name.
     */
    private static void assertTab(MainHost activity, ShadowTabHost tabHost, String tag, int text,
            Class<?> content) {
        TabHost.TabSpec spec = tabHost.getSpecByTag(tag);
        assertEquals(activity.getString(text), shadowOf(spec).getIndicatorLabel());
        assertEquals(content.getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
    }
}
