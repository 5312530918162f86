/*
 * Login dialog for a Stalker portal that sends a do_auth request built from the user's login and
 * password to the URL passed in the "url" extra. Request headers come from the JSON in the
 * "headers" extra, decoded with Gson. The call runs asynchronously and its result is handed to
 * LoginCallback, which reports back through setStatusText on the UI thread.
 */
package com.telvovia.stbemu.activities;

import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;

import com.telvovia.stbemu.R;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.BaseActivity;
import okhttp3.Call;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import unnamed.LoginCallback;
import okhttp3.Headers;
import unnamed.Log2;
import okhttp3.Request;
import unnamed.StalkerLoginBinding;
import unnamed.ViewBinder;

public class StalkerLoginActivity extends BaseActivity {

  public Gson gson;
  public StalkerLoginBinding binding;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ViewBinder.bind(this, R.layout.activity_stalker_login);

    // Touches outside the dialog do not close it, so it can only be left through Cancel or a
    // finished login.
    setFinishOnTouchOutside(false);

    binding.loginButton.setOnClickListener(v -> {
      setStatusText("");

      String login = binding.loginInput.getText().toString();
      String password = binding.passwordInput.getText().toString();

      OkHttpClient client = new OkHttpClient(new OkHttpClient.Builder());

      URL baseUrl;
      try {
        baseUrl = new URL(getIntent().getStringExtra("url"));
      } catch (MalformedURLException e) {
        Log2.ROOT.report(e);
        baseUrl = null;
      }

      if (baseUrl == null) {
        setStatusText("Cannot parse server's URL");
      } else {
        int port = baseUrl.getPort() > 0 ? baseUrl.getPort() : baseUrl.getDefaultPort();
        String url = String.format("%1$s://%2$s:%3$d%4$s" +
            "?type=stb" +
            "&action=do_auth" +
            "&login=%5$s" +
            "&password=%6$s" +
            "&JsHttpRequest=1-xml&",
            baseUrl.getProtocol(), baseUrl.getHost(), port, baseUrl.getPath(), Uri.encode(login),
            Uri.encode(password));
        String headers = getIntent().getStringExtra("headers");

        Request request = new Request.Builder()
            .url(url)
            .headers(gson.fromJson(headers, Headers.class))
            .build();
        Call call = client.newCall(request);
        call.enqueue(new LoginCallback(this));
      }
    });

    binding.cancelButton.setOnClickListener(v -> finish());

    // Toggles between a visible and a hidden password field
    binding.showPasswordCheckBox.setOnClickListener(v -> {
      binding.passwordInput.setInputType(binding.showPasswordCheckBox.isChecked()
          ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
          : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    });

    // gson is created at the end of onCreate, which is safe because the login listener can only
    // run after a later click.
    gson = new GsonBuilder().create();
  }

  /**
   * Posted to the UI thread because it can be called from the network callback's thread.
   */
  public final void setStatusText(String text) {
    runOnUiThread(() -> binding.statusText.setText(text));
  }

  public static void showMessage(StalkerLoginActivity activity, String message) {
    activity.setStatusText(message);
  }
}
