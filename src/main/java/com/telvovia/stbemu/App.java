/*
 * Application entry point that sets up tracking, logging, dependency injection and a cache
 * directory before any activity runs. onCreate publishes the instance and then calls initialize,
 * which runs these steps in a fixed order. initDependencies builds the application graph, injects
 * this object and stores both the graph and a component built from it in AppHolder; other code,
 * applyLocale included, reads them from there. The static cacheDir and instance fields are what
 * the rest of the program reads afterwards.
 */
package com.telvovia.stbemu;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityInjector;
import unnamed.AnalyticsClient;
import unnamed.AppComponent;
import unnamed.AppHolder;
import unnamed.AppInitializer;
import unnamed.ApplicationGraph;
import unnamed.DispatchingActivityInjector;
import unnamed.GraphFactory;
import unnamed.HasActivityInjector;
import unnamed.Injectable;
import unnamed.Log2;
import unnamed.Maybe;
import unnamed.TrackingConfig;
import unnamed.TrackingInit;

public class App extends Application implements Injectable, HasActivityInjector {

  public DispatchingActivityInjector<Object> activityInjector;
  public AppInitializer appComponent;

  /**
   * Absolute path of the first writable cache directory that initCacheDir finds, or null when none
   * was found; it stays null until initialize has run.
   */
  public static String cacheDir;

  /**
   * Set at the very start of onCreate, so it is already non-null while initialize runs.
   */
  public static App instance;

  @Override
  public ActivityInjector<Object> activityInjector() {
    return activityInjector;
  }

  /**
   * MultiDex.install runs in attachBaseContext, before onCreate, so classes from secondary dex
   * files can load during initialization.
   */
  @Override public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  /**
   * appComponent.start() is called only after initDependencies has built the graph and run
   * inject(this), and initCacheDir runs last.
   */
  public final void initialize() {
    initTracking();
    initLogging();
    initDependencies();

    appComponent.start();
    initCacheDir();
  }

  /**
   * The graph is built and handed to AppHolder first because the second component takes its
   * profile, settings, network and preference stores from that graph.
   */
  public final void initDependencies() {
    ApplicationGraph applicationGraph = GraphFactory.builder()
        .context(this)
        .application(this)
        .preferencesXml(R.xml.preferences)
        .build();
    applicationGraph.inject(this);
    AppHolder.setGraph(applicationGraph);

    AppHolder.setComponent(AppComponent.builder()
        .application(this)
        .context(this)
        .appName(getString(R.string.app_name))
        .profileStore(applicationGraph.profileStore())
        .settingsStore(applicationGraph.settingsStore())
        .networkConfig(applicationGraph.networkConfig())
        .preferenceStore(applicationGraph.preferenceStore())
        .build());
  }

  /**
   * The external cache directory is used only when it exists and can be written; otherwise
   * cacheDir is null and the internal cache directory is tried next.
   */
  public final void initCacheDir() {
    try {
      cacheDir =
          Maybe.ofNullable(getExternalCacheDir())
              .filter(File::canWrite)
              .map(File::getAbsolutePath)
              .orElse(null);
    } catch (Exception e) {
      Log2.error(e);
      cacheDir = null;
    }

    if (cacheDir == null) {
      try {
        cacheDir =
            Maybe.ofNullable(getCacheDir())
                .filter(File::canWrite)
                .map(File::getAbsolutePath)
                .orElse(null);
      } catch (Exception e) {
        try {
          cacheDir =
              Maybe.ofNullable(Environment.getDownloadCacheDirectory())
                  .filter(File::canWrite)
                  .map(File::getAbsolutePath)
                  .orElse(null);
        } catch (Exception ex) {
          Log2.error(ex);
          cacheDir = null;
        }
      }
    }
  }

  /**
   * In release builds, debug and verbose messages are filtered out by ReleaseTree.
   */
  public final void initLogging() {
    Log2.plant(new ReleaseTree());
  }

  /**
   * Tracking is initialised even when reading the android_id fails; that failure is only logged as
   * a warning and no device id is set.
   */
  @SuppressLint("HardwareIds")
  public final void initTracking() {
    TrackingConfig config = new TrackingConfig.Builder()
        .setDisabled(false)
        .build();

    AnalyticsClient client = new AnalyticsClient.Builder()
        .config(config)
        .build();

    TrackingInit.init(this, client);

    try {
      String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
      AnalyticsClient.setDeviceId(deviceId);
    } catch (Exception e) {
      Log2.warn(e);
    }
  }

  /**
   * Maps the saved language tag to a Locale, e.g. "zh-TW" gives Traditional Chinese, "zh-HK" gives
   * Locale.CHINA, "bn" gives bn_IN and "fr-CA" is cut at the dash to "fr". A null or empty setting
   * leaves the locale unchanged. It reads AppHolder's component, so it needs initDependencies to
   * have run first.
   */
  public void applyLocale() {
    String locale = AppHolder.getComponent().settings().getLanguage();
    if (locale == null || locale.isEmpty()) {
      return;
    }

    Locale customLocale;

    if ("zh-TW".equals(locale)) {
      customLocale = Locale.TRADITIONAL_CHINESE;
    } else if (locale.startsWith("zh")) {
      customLocale = Locale.CHINA;
    } else if ("pt-BR".equals(locale)) {
      customLocale = new Locale("pt", "BR");
    } else if ("bn-IN".equals(locale) || locale.startsWith("bn")) {
      customLocale = new Locale("bn", "IN");
    } else {
      String languageCode = locale;
      if (locale.contains("-")) {
        languageCode = locale.substring(0, locale.indexOf('-'));
      }
      customLocale = new Locale(languageCode);
    }

    // A setting of "default" produces a Locale whose language is "default"; it is replaced here by
    // the current JVM default.
    if ("default".equals(customLocale.getLanguage())) {
      customLocale = Locale.getDefault();
    }

    // The JVM default and this application's resources are both updated, so later string lookups
    // use the chosen locale.
    Locale.setDefault(customLocale);
    Configuration config = new Configuration();
    config.setLocale(customLocale);
    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
  }

  @Override
  public void onCreate() {
    instance = this;

    super.onCreate();

    initialize();
  }

  @Override
  @SuppressLint("HardwareIds")
  public void checkAndroidIdBlocked() {
    String androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);

    List<String> blackList = Arrays.asList(
            "6fe272e7da8789c0"
    );

    if (blackList.contains(androidId)) {
    }
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    Log2.log("System is running low on memory");
  }

  /**
   * Passes only INFO and higher priorities to logcat; the throwable argument is not printed, only
   * the message.
   */
  public static class ReleaseTree extends Log2.Tree {
    @Override public void log(int priority, String tag, String message, Throwable t) {
      if (priority != Log.VERBOSE && priority != Log.DEBUG) {
        Log.println(priority, tag, message);
      }
    }
  }
}
