package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.videolan.libvlc.Media;

import unnamed.AppHolder;
import unnamed.GlobalSettings;
import unnamed.VlcMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

  @Test
  public void playsTheUrlOfItsIntent() {
    GlobalSettings settings = AppHolder.getComponent().profileStore.globalSettings();
    settings.values.put("direct_url", "true");
    AppHolder.getComponent().preferenceStore.save(settings);
    String resolved = "http://127.0.0.1:4022/udp/239.1.1.1:1234";
    Media.streams.put(resolved, List.of(new Media.Track(1, "und")));

    ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("udp://239.1.1.1:1234"))).setup();
    VlcMediaPlayer player = (VlcMediaPlayer) controller.get().player;
    assertEquals(3, player.getState());
    assertEquals(resolved, player.mediaPlayer.getMedia().getUri().toString());

    controller.pause();
    assertEquals(2, player.getState());
    controller.resume();
    assertEquals(3, player.getState());
    controller.pause().stop().destroy();
    assertNull(player.mediaPlayer);
  }
}
