/*
 * Shows the key mapping screen: after the base setup, onCreate passes itself and the
 * activity_keymap layout to ViewBinder.bind.
 */
package com.telvovia.stbemu.keymap;

import android.os.Bundle;

import com.telvovia.stbemu.R;

import unnamed.BaseActivity;
import unnamed.ViewBinder;

/**
 * The key mapping screen, opened by the settings' keys header.
 */
public class KeymapActivity extends BaseActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ViewBinder.bind(this, R.layout.activity_keymap);
  }
}
