package com.telvovia.stbemu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric and prints what the window of its first activity shows. Run with
 * mvn -q test -Dtest=StartApp [-Dactivity=CLASS] [-Dextra.KEY=VALUE ...] [-Ddata=URL]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    String name = System.getProperty("activity", "");
    if (name.isEmpty()) {
      ResolveInfo launcher =
          RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
      name = launcher.activityInfo.name;
    } else {
      intent = new Intent();
    }
    for (String key : System.getProperties().stringPropertyNames()) {
      if (key.startsWith("extra.")) {
        intent.putExtra(key.substring("extra.".length()), System.getProperty(key));
      }
    }
    if (!System.getProperty("data", "").isEmpty()) {
      intent.setData(Uri.parse(System.getProperty("data")));
    }
    Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(type, intent).setup().get();
    ShadowLooper.idleMainLooper();
    System.out.println("== " + name + (activity.isFinishing() ? " (finished)" : ""));
    print(activity.getWindow().getDecorView(), "");
  }

  private static void print(View view, String indent) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        line.append(" #").append(view.getId());
      }
    }
    if (view instanceof TextView) {
      line.append(" \"").append(((TextView) view).getText()).append('"');
    }
    System.out.println(line);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }
}
