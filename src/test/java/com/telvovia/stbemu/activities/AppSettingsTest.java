package com.telvovia.stbemu.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity.Header;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import com.telvovia.stbemu.R;
import com.telvovia.stbemu.keymap.KeymapActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityKeymapBindingImpl;
import unnamed.AppHolder;
import unnamed.BindingIds;
import unnamed.ProfileEntity;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

  static AppSettings open(Intent intent) {
    return Robolectric.buildActivity(AppSettings.class, intent).setup().get();
  }

  static PreferenceFragment shown(AppSettings activity) {
    return (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
  }

  static void saveName(long id, String name) {
    ProfileEntity profile = new ProfileEntity();
    profile.id = id;
    profile.values.put("name", name);
    AppHolder.graph.preferenceStore().save(profile);
  }

  static List<Long> headerIds(AppSettings activity) {
    List<Header> headers = new ArrayList<>();
    activity.onBuildHeaders(headers);
    return headers.stream().map(header -> header.id).collect(Collectors.toList());
  }

  @Test
  public void opensWithHeadersAndToolbar() {
    AppSettings activity = open(null);
    Header keysRow = (Header) activity.getListAdapter().getItem(0);
    assertEquals(4, activity.getListAdapter().getCount());
    assertEquals(R.id.pref_header_keys, keysRow.id);
    Toolbar toolbar = (Toolbar) ((ViewGroup) activity.findViewById(android.R.id.list)
        .getParent().getParent().getParent()).getChildAt(0);

    activity.onHeaderClick(keysRow, 0);
    Intent keys = shadowOf(activity).getNextStartedActivity();
    ViewGroup content = Robolectric.buildActivity(KeymapActivity.class, keys).setup().get()
        .findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0).getTag(BindingIds.dataBinding) instanceof ActivityKeymapBindingImpl);

    activity.onHeaderClick((Header) activity.getListAdapter().getItem(2), 2);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("default", ((ListPreference) shown(activity).findPreference("language")).getValue());

    for (int i = 0; i < toolbar.getChildCount(); i++) {
      if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
    }
    assertTrue(activity.isFinishing());
  }

  @Test
  public void routesNamesToStores() {
    AppSettings activity = open(null);
    String name = "com.telvovia.stb.emu.pro_preferences";
    String[] changed = new String[1];
    SharedPreferences global = activity.getSharedPreferences(name, 0);
    global.registerOnSharedPreferenceChangeListener((prefs, key) -> changed[0] = key);
    global.edit().putString("language", "de").commit();
    assertEquals("language", changed[0]);
    assertEquals("de", activity.getSharedPreferences(name, 0).getString("language", null));
    assertEquals("de", AppHolder.getComponent().settings().getLanguage());

    activity.getSharedPreferences("mpv_player_settings", 0).edit().putInt("cache", 5).apply();
    assertEquals(5, activity.getSharedPreferences("mpv_player_settings", 0).getInt("cache", 0));

    assertSame(PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()),
        activity.getSharedPreferences("abc", 0));
  }

  @Test
  public void headerRules() {
    AppSettings activity = open(null);
    saveName(1, " ");
    assertFalse(headerIds(activity).contains((long) R.id.pref_header_filter));
    saveName(2, "Home");
    List<Long> ids = headerIds(activity);
    assertTrue(ids.contains((long) R.id.pref_header_filter));
    assertFalse(ids.contains((long) R.id.pref_header_ui));
  }

  @Test
  public void openProfileWithAndWithoutId() {
    AppSettings activity = open(null);
    AppSettings.openProfile(activity, null);
    assertEquals("Cannot open profile!", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());

    saveName(7, "Home");
    AppSettings.openProfile(activity, 7L);
    EditTextPreference name = (EditTextPreference) shown(open(shadowOf(activity)
        .getNextStartedActivity())).findPreference("name");
    assertEquals("Home", name.getText());
    name.setText("Work");
    assertEquals("Work", activity.getSharedPreferences("7", 0).getString("name", null));
  }
}
