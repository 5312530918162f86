/*
 * Screen listing channels for updates inside UpdatesFragment, with a checkbox that checks or
 * unchecks every row at once.
 */
package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvovia.stbemu.R;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.ChannelAdapter;
import unnamed.ChannelItem;

public class UpdatesInfoActivity extends BaseActivity {

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.updates_activity);

    // The fragment is added only on a fresh start; after recreation the framework restores the
    // existing one, so no duplicate is added.
    if (savedInstanceState == null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(R.id.container, new UpdatesFragment(), null);
      transaction.commit();
    }

    ActivityHelper.setupActivity(this);
  }

  /**
   * Returning false keeps the options menu from being shown.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return false;
  }

  public static class UpdatesFragment extends Fragment {

    public CheckBox autoUpdateCheckBox;
    public ListView channelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.updates_fragment, container, false);

      channelList = rootView.findViewById(R.id.list_channels);
      // The list itself does not take focus but its items can, so focusable controls inside each
      // row stay reachable.
      channelList.setItemsCanFocus(true);
      channelList.setFocusable(false);
      channelList.setFocusableInTouchMode(false);
      channelList.setClickable(false);
      final ChannelAdapter channelAdapter = new ChannelAdapter(requireContext(),
          R.layout.list_row_channel);
      channelList.setAdapter(channelAdapter);
      channelList.setClickable(true);

      channelList.setOnItemClickListener((parent, view, position, id) -> {
        ChannelItem item = channelAdapter.getItem(position);
      });

      autoUpdateCheckBox = rootView.findViewById(R.id.check_box_updates);
      // Toggling the checkbox sets the checked state of every row through the adapter.
      autoUpdateCheckBox.setOnCheckedChangeListener(
          (button, isChecked) -> channelAdapter.setAllChecked(isChecked));

      return rootView;
    }
  }
}
