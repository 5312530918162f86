package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.telvovia.stbemu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatesInfoActivityTest {

  private static String rows(ListView list) {
    StringBuilder shown = new StringBuilder();
    for (int i = 0; i < list.getCount(); i++) {
      View row = list.getAdapter().getView(i, null, list);
      shown.append(((TextView) row.findViewById(R.id.channel_name)).getText())
          .append(((CheckBox) row.findViewById(R.id.channel_check)).isChecked() ? "+ " : "- ");
    }
    return shown.toString();
  }

  @Test
  public void listsTheChannelsAndChecksThemAll() {
    UpdatesInfoActivity activity = Robolectric.buildActivity(UpdatesInfoActivity.class).setup().get();
    UpdatesInfoActivity.UpdatesFragment fragment = (UpdatesInfoActivity.UpdatesFragment)
        activity.getSupportFragmentManager().findFragmentById(R.id.container);
    ListView list = fragment.channelList;
    assertEquals("Stable- Beta- Nightly- ", rows(list));

    list.getAdapter().getView(1, null, list).findViewById(R.id.channel_check).performClick();
    assertEquals("Stable- Beta+ Nightly- ", rows(list));
    fragment.autoUpdateCheckBox.performClick();
    assertEquals("Stable+ Beta+ Nightly+ ", rows(list));
    fragment.autoUpdateCheckBox.performClick();
    assertEquals("Stable- Beta- Nightly- ", rows(list));
  }
}
