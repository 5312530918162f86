package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  @Test
  public void startsThroughTheManifest() {
    App app = (App) RuntimeEnvironment.getApplication();
    assertSame(app, App.instance);
    assertNotNull(app.appComponent);
    assertNotNull(app.activityInjector);
    assertNotNull(AppHolder.graph);
    assertEquals("default", AppHolder.getComponent().settings().getLanguage());
    assertNotNull(App.cacheDir);

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    assertSame(activity, AppHolder.getComponent().uiExecutor.currentActivity.get());
  }
}
