/*
 * Screen hosting SettingsFragment for saving and restoring settings, which asks for storage
 * permissions when it is created and enables or disables the fragment's save and restore buttons
 * depending on the answer.
 */
package com.telvovia.stbemu.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvovia.stbemu.R;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.PermissionHelper;
import unnamed.SettingsFragment;

public class SaveRestoreSettingsActivity extends BaseActivity {

  private static final int REQUEST_STORAGE_PERMISSIONS = 1;

  public SettingsFragment settingsFragment;

  /**
   * Returns the external storage root when storage is mounted, otherwise the public Downloads
   * directory.
   */
  @SuppressLint("SdCardPath")
  public static String getBackupDirectory() {
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        .getAbsolutePath();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.save_restore_dialog);

    // The fragment is added only on a fresh start; after recreation the framework restores it, but
    // this field then stays null.
    if (savedInstanceState == null) {
      settingsFragment = new SettingsFragment();
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, settingsFragment, null);
      transaction.commit();
    }

    ActivityHelper.setupActivity(this);

    // The answer arrives in onRequestPermissionsResult under the request code
    // REQUEST_STORAGE_PERMISSIONS.
    PermissionHelper.requestPermissions(this, REQUEST_STORAGE_PERMISSIONS,
        R.string.restore_settings_permissions_rationale);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGE_PERMISSIONS: {
        boolean enabled = PermissionHelper.allGranted(grantResults);
        // If settingsFragment is null, as after recreation, the buttons are left in their current
        // state.
        if (settingsFragment != null) {
          settingsFragment.binding.saveButton.setEnabled(enabled);
          settingsFragment.binding.restoreButton.setEnabled(enabled);
        }
        break;
      }
    }
  }
}
