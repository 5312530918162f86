package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.telvovia.stbemu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

  @Test
  public void shortcutReturnsTheRunAppIntentNameAndIcon() {
    Activity activity = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
    assertEquals(true, activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    assertEquals("STB Emulator", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    Intent.ShortcutIconResource icon =
        result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
    assertEquals(activity.getResources().getResourceName(R.drawable.ic_stalker_icon),
        icon.resourceName);
    Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
    ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(shortcut, 0);
    assertEquals("com.telvovia.stbemu.activities.FirstStartDialogActivity", target.activityInfo.name);
  }
}
