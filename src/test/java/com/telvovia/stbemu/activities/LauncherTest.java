package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import com.telvovia.stbemu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

  private static Intent clickAndGetStarted(int buttonIndex) {
    FirstStartDialogActivity activity =
        Robolectric.buildActivity(FirstStartDialogActivity.class).setup().get();
    Button[] buttons = {activity.binding.openSettingsButton,
        activity.binding.restoreSettingsButton, activity.binding.closeButton};
    assertEquals("Settings", buttons[0].getText().toString());
    assertNotNull(activity.profileStore);
    buttons[buttonIndex].performClick();
    assertTrue(activity.isFinishing());
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void firstStartButtonsStartTheirTargetAndFinish() {
    assertEquals(AppSettings.class.getName(), clickAndGetStarted(0).getComponent().getClassName());
    assertEquals(SaveRestoreSettingsActivity.class.getName(),
        clickAndGetStarted(1).getComponent().getClassName());
    assertNull(clickAndGetStarted(2));
  }

  @Test
  public void shortcutReturnsTheRunAppIntentNameAndIcon() {
    Activity activity = Robolectric.buildActivity(ShortcutActivity.class).setup().get();
    assertTrue(activity.isFinishing());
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
    assertEquals(FirstStartDialogActivity.class.getName(), target.activityInfo.name);
  }
}
