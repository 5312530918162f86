package com.telvovia.stbemu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.Headers;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class StalkerLoginActivityTest {
  private PortalServer server;

  @Before public void startServer() throws Exception {
    server = new PortalServer(0, "a&b c", "secret");
  }

  @After public void stopServer() {
    server.server.stop(0);
  }

  private StalkerLoginActivity open(String url, String login, String password) {
    Intent intent = new Intent().putExtra("url", url)
        .putExtra("headers", new Gson().toJson(Headers.of("X-Device", "MAG 250")));
    StalkerLoginActivity activity =
        Robolectric.buildActivity(StalkerLoginActivity.class, intent).setup().get();
    activity.binding.loginInput.setText(login);
    activity.binding.passwordInput.setText(password);
    return activity;
  }

  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static String status(StalkerLoginActivity activity) {
    return activity.binding.statusText.getText().toString();
  }

  @Test public void goodLoginEndsWithResultOk() throws Exception {
    StalkerLoginActivity activity = open(server.url(), "a&b c", "secret");
    activity.binding.loginButton.performClick();
    await(activity::isFinishing);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(server.lastQuery, server.lastQuery.startsWith(
        "type=stb&action=do_auth&login=a%26b%20c&password=secret&JsHttpRequest=1-xml"));
    assertEquals("MAG 250", server.lastHeaders.getFirst("X-Device"));
  }

  @Test public void wrongPasswordIsShown() throws Exception {
    StalkerLoginActivity activity = open(server.url(), "a&b c", "guess");
    activity.binding.loginButton.performClick();
    await(() -> !status(activity).isEmpty());
    assertEquals("Wrong login or password", status(activity));
    assertTrue(!activity.isFinishing());
  }

  @Test public void secureUrlWithoutPortUsesPort443() throws Exception {
    StalkerLoginActivity activity = open("https://127.0.0.1/stalker_portal/server/load.php", "a", "b");
    activity.binding.loginButton.performClick();
    await(() -> !status(activity).isEmpty());
    assertTrue(status(activity), status(activity).endsWith("127.0.0.1:443"));
  }

  @Test public void badUrlSendsNothing() {
    StalkerLoginActivity activity = open(server.url().substring(7), "a&b c", "secret");
    activity.binding.loginButton.performClick();
    assertEquals("Cannot parse server's URL", status(activity));
    assertNull(server.lastQuery);
  }

  @Test public void checkBoxShowsPasswordAndCancelFinishes() {
    StalkerLoginActivity activity = open(server.url(), "a&b c", "secret");
    activity.binding.showPasswordCheckBox.performClick();
    assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
        activity.binding.passwordInput.getInputType());
    activity.binding.showPasswordCheckBox.performClick();
    assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
        activity.binding.passwordInput.getInputType());
    activity.binding.cancelButton.performClick();
    assertTrue(activity.isFinishing());
  }
}
