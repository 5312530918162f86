/*
 * Preference screen that opens settings headers and profile pages and stores every value through
 * the injected preference store instead of plain SharedPreferences files. getSharedPreferences
 * maps each preference file name to a PreferencesAdapter over the matching settings object.
 * onBuildHeaders trims the header list, and isValidFragment accepts only fragments named in that
 * same header resource or ProfileFragment. A toolbar is inserted above the list in onPostCreate,
 * and openProfile builds the intent that shows a single profile without headers.
 */
package com.telvovia.stbemu.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.R.attr;

import com.telvovia.stbemu.R;
import com.telvovia.stbemu.keymap.KeymapActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AppHolder;
import unnamed.Log2;
import unnamed.MpvSettings;
import unnamed.PreferenceStore;
import unnamed.PreferencesAdapter;
import unnamed.ProfileEntity;
import unnamed.ProfileFilter;
import unnamed.ProfileFragment;
import unnamed.ProfileStore;
import unnamed.Stream;
import unnamed.Toaster;

public class AppSettings extends PreferenceActivity {

  public PreferenceStore preferenceStore;
  public ProfileStore profileStore;

  /**
   * Injection happens in the constructor so that preferenceStore and profileStore are already
   * available when the framework first calls getSharedPreferences during onCreate.
   */
  public AppSettings() {
    AppHolder.graph.inject(this);
    this.preferenceStore = AppHolder.graph.preferenceStore();
  }

  /**
   * Each call returns a new adapter over the store, so edits go to the same settings object
   * whichever preference screen asked for the file.
   */
  @Override public SharedPreferences getSharedPreferences(String name, int mode) {
    switch (name) {
      case "update_settings": {
        return new PreferencesAdapter<>(preferenceStore, profileStore.updateSettings());
      }

      case "com.telvovia.stb.emu.pro_preferences": {
        return new PreferencesAdapter<>(preferenceStore, profileStore.globalSettings());
      }

      case "mpv_player_settings": {
        MpvSettings mpvSettings = profileStore.getSettings(MpvSettings.class);
        return new PreferencesAdapter<>(preferenceStore, mpvSettings);
      }

      default: {
        // Any other name is a profile id
        try {
          ProfileEntity profile =
              preferenceStore.findById(ProfileEntity.class, Long.parseLong(name));
          return new PreferencesAdapter<>(preferenceStore, profile);
        } catch (NumberFormatException e) {
          Log2.ROOT.report(e);
          return PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        }
      }
    }
  }

  /**
   * The UI header is always removed and the filter header is kept only if ProfileFilter accepts at
   * least one of its names. The keys, network, system and developer headers, and any header with
   * another id, stay in the list.
   */
  @Override public void onBuildHeaders(List<Header> target) {
    loadHeadersFromResource(R.xml.pref_headers, target);

    Iterator<Header> iterator = target.iterator();
    while (iterator.hasNext()) {
      long id = iterator.next().id;
      if (id == R.id.pref_header_ui) {
        iterator.remove();
      } else if (id == R.id.pref_header_keys ||
          id == R.id.pref_header_network ||
          id == R.id.pref_header_system ||
          id == R.id.pref_header_developer) {
        // Ignore
      } else if (id == R.id.pref_header_filter) {
        ProfileFilter profileFilter = new ProfileFilter();

        // allowed starts as false, so an exception while the names are being checked also removes
        // the filter header.
        boolean allowed = false;
        try {
          allowed = Stream.of(profileFilter.getNames(this))
              .filter(profileFilter::accepts)
              .findFirst()
              .isPresent();
        } catch (Exception e) {
          Log2.ROOT.report(e);
        }

        if (!allowed) {
          iterator.remove();
        }
      }
    }
  }

  /**
   * The header XML is reloaded here instead of reading the trimmed list, so a fragment whose
   * header onBuildHeaders removed is still accepted.
   */
  @Override public boolean isValidFragment(String fragmentName) {
    if (fragmentName == null) {
      return false;
    }
    if (ProfileFragment.class.getName().equals(fragmentName)) {
      return true;
    }
    List<Header> headers = new ArrayList<>();
    loadHeadersFromResource(R.xml.pref_headers, headers);
    for (Header header : headers) {
      if (fragmentName.equals(header.fragment)) {
        return true;
      }
    }
    return false;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    ActivityHelper.setupActivity(this);
  }

  @Override
  public void onHeaderClick(Header header, int position) {
    super.onHeaderClick(header, position);

    if (header.id == R.id.pref_header_keys) {
      Intent intent = new Intent(this, KeymapActivity.class);
      startActivity(intent);
    }
  }

  /**
   * Returning null lets the normal inflater create the view. Below Lollipop, five platform widget
   * names are swapped for their AppCompat counterparts.
   */
  @Override public View onCreateView(String name, Context context, AttributeSet attrs) {
    View view = super.onCreateView(name, context, attrs);
    if (view != null) {
      return view;
    }

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      switch (name) {
        case "EditText":
          return new AppCompatEditText(this, attrs);
        case "Spinner":
          return new AppCompatSpinner(this, attrs, attr.spinnerStyle);
        case "CheckBox":
          return new AppCompatCheckBox(this, attrs);
        case "RadioButton":
          return new AppCompatRadioButton(this, attrs, attr.radioButtonStyle);
        case "CheckedTextView":
          return new AppCompatCheckedTextView(this, attrs);
      }
    }

    return null;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      Intent upIntent = ActivityHelper.getParentIntent(this);
      // Pressing Up with no parent activity declared in the manifest throws instead of silently
      // finishing.
      if (upIntent == null) {
        throw new IllegalArgumentException("Activity " +
            AppSettings.class.getSimpleName() +
            " does not have a parent activity name specified." +
            " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  " +
            "element in your manifest?)");
      } else {
        navigateUpTo(upIntent);
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // The root is found by walking three parents up from the list view, so this code depends on
    // the depth of the PreferenceActivity layout; a different depth breaks the cast or the lookup.
    ViewGroup root = (ViewGroup) findViewById(android.R.id.list)
        .getParent()
        .getParent()
        .getParent();

    Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.toolbar_preferences,
        root, false);
    // Index 0 places the toolbar above the existing content of that root.
    root.addView(toolbar, 0);
    toolbar.setNavigationOnClickListener(view -> finish());
  }

  /**
   * The intent opens ProfileFragment directly, with its title and no header list, and passes the
   * id as "extra_profile_id".
   */
  public static void openProfile(Context context, Long profileId) {
    Intent intent = new Intent(context, AppSettings.class);
    intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
        ProfileFragment.class.getName());
    intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_TITLE, R.string.pref_profile_title);
    intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_SHORT_TITLE,
        R.string.pref_profile_title);
    intent.putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);

    // For a null id only a toast is shown, and the settings screen is not started.
    if (profileId == null) {
      Toaster.show(context, "Cannot open profile!");
    } else {
      Bundle args = new Bundle();
      args.putLong("extra_profile_id", profileId);
      intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS, args);
      context.startActivity(intent);
    }
  }
}
