/*
 * First-launch dialog that sends the user to the settings screen or to settings restore, finishing
 * itself after either choice or after Close.
 */
package com.telvovia.stbemu.activities;

import android.content.Intent;
import android.os.Bundle;

import com.telvovia.stbemu.R;

import unnamed.AppHolder;
import unnamed.BaseActivity;
import unnamed.FirstStartBinding;
import unnamed.ProfileStore;
import unnamed.ViewBinder;

/**
 * Showed to user at first application's start
 */
public class FirstStartDialogActivity extends BaseActivity {

    public FirstStartBinding binding;

    public ProfileStore profileStore;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppHolder.graph.inject(this);

        // The binding must exist before the three click listeners below are attached to its
        // buttons.
        binding = ViewBinder.bind(this, R.layout.activity_first_start_dialog);

        binding.openSettingsButton.setOnClickListener(v -> {
            startActivity(new Intent(this, AppSettings.class));
            finish();
        });

        binding.restoreSettingsButton.setOnClickListener(v -> {
            startActivity(new Intent(this, SaveRestoreSettingsActivity.class));
            finish();
        });

        binding.closeButton.setOnClickListener(v -> finish());
    }
}
