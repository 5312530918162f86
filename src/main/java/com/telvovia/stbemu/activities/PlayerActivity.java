/*
 * Plays the intent's data URL in a bare activity. onCreate inflates webvideolayout, creates a
 * VlcMediaPlayer and calls its register, then gives the player the root view and a surface before
 * starting playback with default options. The lifecycle callbacks then drive that same player:
 * play on resume, pause, stop, and release on destroy.
 */
package com.telvovia.stbemu.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telvovia.stbemu.R;

import unnamed.MediaPlayerApi;
import unnamed.PlaybackOptions;
import unnamed.PlayerHost;
import unnamed.SimpleMediaSource;
import unnamed.VlcMediaPlayer;

/**
 * Plays the URL of its intent's data on the video surface of webvideolayout.
 */
public class PlayerActivity extends Activity implements PlayerHost {
  /**
   * Assigned only in register(MediaPlayerApi) and null until then, so every lifecycle method below
   * depends on onCreate having set it.
   */
  public MediaPlayerApi player;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View root = getLayoutInflater().inflate(R.layout.webvideolayout, null);
    setContentView(root);
    // The next line uses player at once, so this register call must already have passed a player
    // back through this activity's PlayerHost.register.
    new VlcMediaPlayer(this).register();
    player.setParentView(root);
    player.initSurface();
    // getDataString returns null when the intent carries no data, and that null goes straight into
    // the SimpleMediaSource.
    player.play(new SimpleMediaSource(getIntent().getDataString()), new PlaybackOptions());
  }

  @Override public void register(MediaPlayerApi player) {
    this.player = player;
  }

  @Override protected void onResume() {
    super.onResume();
    // onResume also runs right after onCreate, so play() is called once more after the initial
    // play(source, options).
    player.play();
  }

  @Override protected void onPause() {
    // Here and in onStop and onDestroy the player is handled before super, the reverse of onCreate
    // and onResume, which call super first.
    player.pause();
    super.onPause();
  }

  @Override protected void onStop() {
    player.stop();
    super.onStop();
  }

  @Override protected void onDestroy() {
    player.release();
    super.onDestroy();
  }
}
