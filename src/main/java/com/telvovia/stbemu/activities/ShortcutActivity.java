/*
 * Returns a launcher shortcut as its result and finishes immediately without showing anything.
 */
package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvovia.stbemu.R;

import unnamed.ActivityHelper;

/**
 * Used to create shortcut intent
 */
public class ShortcutActivity extends Activity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityHelper.setupActivity(this);

    // The shortcut starts whatever handles the "com.telvovia.stbemu.RUN_APP" action, labelled with
    // the app name and the stalker icon.
    Intent shortcutIntent = new Intent("com.telvovia.stbemu.RUN_APP");
    Intent.ShortcutIconResource iconResource =
        Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_stalker_icon);

    Intent intent = new Intent();
    intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
    intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
    intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

    setResult(RESULT_OK, intent);
    finish();
  }
}
