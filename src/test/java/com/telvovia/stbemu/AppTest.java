package com.telvovia.stbemu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppHolder;
import unnamed.GlobalSettings;
import unnamed.IndexedIterator;
import unnamed.IndexedMapIterator;
import unnamed.IntPair;
import unnamed.Log2;
import unnamed.Stream;
import unnamed.TrackingInit;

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
    // appComponent.start() made the UI executor follow the resumed activity
    assertSame(activity, AppHolder.getComponent().uiExecutor.currentActivity.get());
    // initTracking registered the analytics callbacks: the start ran an ActivityStartCallback
    assertEquals(List.of(activity), TrackingInit.client.serviceClient.service.startedActivities);
  }

  @Test
  public void debuggableBuildStartsToo() {
    App app = (App) RuntimeEnvironment.getApplication();
    app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    App.cacheDir = null;
    app.onCreate();
    assertNotNull(App.cacheDir);
  }

  @Test
  public void applyLocaleMapsStoredTags() {
    App app = (App) RuntimeEnvironment.getApplication();
    Locale initial = Locale.getDefault();
    String[][] cases = {
        {"zh-TW", "zh_TW"}, {"zh-HK", "zh_CN"}, {"pt-BR", "pt_BR"}, {"bn", "bn_IN"},
        {"en-US", "en"}, {"de", "de"}, {"default", "de"}, {"", "de"}};
    for (String[] c : cases) {
      GlobalSettings settings = AppHolder.graph.profileStore().globalSettings();
      settings.values.put("language", c[0]);
      AppHolder.graph.preferenceStore().save(settings);
      app.applyLocale();
      assertEquals(c[0], c[1], Locale.getDefault().toString());
      assertEquals(c[0], c[1], app.getResources().getConfiguration().getLocales().get(0).toString());
    }
    Locale.setDefault(initial);
  }

  @Test
  public void releaseTreeDropsVerboseAndDebug() {
    App.ReleaseTree tree = new App.ReleaseTree();
    tree.log(Log.DEBUG, "t", "debug", null);
    tree.log(Log.VERBOSE, "t", "verbose", null);
    tree.log(Log.INFO, "t", "info", null);
    tree.log(Log.ERROR, "t", "error", null);
    assertEquals(2, ShadowLog.getLogsForTag("t").size());
    Log2.tagged("tagged").warn("size %d", 3);
    assertEquals("size 3", ShadowLog.getLogsForTag("tagged").get(0).msg);
  }

  @Test
  public void indexedPairsEachElementWithItsOwnIndex() {
    List<IntPair<String>> pairs = Stream.of(Arrays.asList("a", "b", "c", "d"))
        .filter(s -> !s.equals("b"))
        .indexed()
        .toList();
    assertEquals(3, pairs.size());
    for (int i = 0; i < pairs.size(); i++) {
      assertEquals(i, pairs.get(i).first);
    }
    assertEquals("d", pairs.get(2).second);
    assertEquals("0a", new IndexedMapIterator<String, String>(
        new IndexedIterator<>(List.of("a").iterator()), (i, s) -> i + s).next());
  }
}
