package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stbemu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

import unnamed.AppHolder;
import unnamed.FragmentImportExportBinding;
import unnamed.GlobalSettings;
import unnamed.PreferenceStore;
import unnamed.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SaveRestoreSettingsActivityTest {
  private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
  private static final int DENIED = PackageManager.PERMISSION_DENIED;
  private static final String[] STORAGE = {
      Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private void setProxy(String value) {
    GlobalSettings global = AppHolder.graph.profileStore().globalSettings();
    global.values.put("http_proxy", value);
    AppHolder.graph.preferenceStore().save(global);
  }

  @Test
  public void savesAndRestoresTheSettings() {
    setProxy("10.0.0.1:8080");
    SettingsFragment fragment =
        Robolectric.buildActivity(SaveRestoreSettingsActivity.class).setup().get().settingsFragment;
    fragment.binding.saveButton.performClick();
    setProxy("changed");

    ListView list = fragment.binding.backupFilesList;
    assertEquals(1, list.getCount());
    View row = list.getAdapter().getView(0, null, list);
    String name = fragment.files.get(0).getName();
    assertEquals(name, ((TextView) row.findViewById(R.id.title_text)).getText().toString());
    list.performItemClick(row, 0, 0);
    fragment.binding.restoreButton.performClick();

    assertEquals("10.0.0.1:8080", AppHolder.getComponent().settings().getHttpProxy());
    assertTrue(ShadowToast.getTextOfLatestToast().contains(name));
  }

  @Test
  public void enablesTheButtonsOnlyWhenAllPermissionsAreGranted() {
    ActivityController<SaveRestoreSettingsActivity> controller =
        Robolectric.buildActivity(SaveRestoreSettingsActivity.class).setup();
    SaveRestoreSettingsActivity activity = controller.get();
    FragmentImportExportBinding binding = activity.settingsFragment.binding;
    assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

    activity.onRequestPermissionsResult(1, STORAGE, new int[] {GRANTED, DENIED});
    assertFalse(binding.saveButton.isEnabled() || binding.restoreButton.isEnabled());
    activity.onRequestPermissionsResult(1, STORAGE, new int[] {GRANTED, GRANTED});
    assertTrue(binding.saveButton.isEnabled() && binding.restoreButton.isEnabled());
    activity.onRequestPermissionsResult(1, new String[0], new int[0]);
    assertFalse(binding.saveButton.isEnabled() || binding.restoreButton.isEnabled());

    // After recreation the manager restores the one fragment; this instance did not create it.
    activity = controller.recreate().get();
    assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    binding = ((SettingsFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container)).binding;
    activity.onRequestPermissionsResult(1, STORAGE, new int[] {DENIED, DENIED});
    assertTrue(binding.saveButton.isEnabled() && binding.restoreButton.isEnabled());
  }

  @Test
  public void reportsAnUnreadableNewestFileAndKeepsTheSettings() throws Exception {
    String directory = SaveRestoreSettingsActivity.getBackupDirectory();
    try (FileWriter older = new FileWriter(new File(directory, "settings-old.json"));
        FileWriter bad = new FileWriter(new File(directory, "settings-bad.json"))) {
      older.write("{}");
      bad.write("{\"unnamed.GlobalSettings:0\": 1}");
    }
    new File(directory, "settings-old.json").setLastModified(1000);
    PreferenceStore store = AppHolder.graph.preferenceStore();
    Map<String, ?> before = store.preferences.getAll();
    SettingsFragment fragment =
        Robolectric.buildActivity(SaveRestoreSettingsActivity.class).setup().get().settingsFragment;
    fragment.binding.backupFilesList.performItemClick(null, 0, 0);
    fragment.binding.restoreButton.performClick();

    assertEquals(before, store.preferences.getAll());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not read settings-bad.json"));
  }
}
