package com.sankuai.meituan.switchtestenv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sankuai.gn.android.intermedia.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Editing a module's address in the test environment switcher: the screen opens on the address
 * it is given, and going back returns the edited one.
 */
@RunWith(RobolectricTestRunner.class)
public class TestEnvEditUrlActivityTest {


    @Test
    public void backReturnsTheEditedUrl() {
        Intent intent = new Intent().putExtra("url", "http://api.shop.example");
        ActivityController<TestEnvEditUrlActivity> controller =
                Robolectric.buildActivity(TestEnvEditUrlActivity.class, intent).setup();
        TestEnvEditUrlActivity activity = controller.get();
        EditText edit = activity.findViewById(ResourceIds.editurl);
        assertEquals("http://api.shop.example", edit.getText().toString());

        edit.append("/test");
        activity.onBackPressed();
        assertEquals(0, shadowOf(activity).getResultCode());
        assertEquals("http://api.shop.example/test", shadowOf(activity).getResultIntent().getStringExtra("newurl"));
    }

    @Test
    public void backFromARowWithoutAUrlReturnsNoNewUrl() {
        // a module whose effect url the env server left out
        Intent intent = new Intent().putExtra("url", (String) null);
        TestEnvEditUrlActivity activity =
                Robolectric.buildActivity(TestEnvEditUrlActivity.class, intent).setup().get();

        activity.onBackPressed();
        assertEquals(0, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent().getStringExtra("newurl"));
    }
}
