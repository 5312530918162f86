/*
 * OkHttp callback for the login request. A network failure or an unsuccessful HTTP code shows a
 * message through StalkerLoginActivity.showMessage; otherwise the body is parsed as JSON and its
 * js flag read. Only js true sets RESULT_OK and finishes the activity, which is posted to the UI
 * thread because OkHttp runs callbacks off it.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.telvovia.stbemu.activities.StalkerLoginActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Takes the portal's answer to do_auth: {"js":true} ends the login dialog with RESULT_OK.
 */
public final class LoginCallback implements Callback {
    private final StalkerLoginActivity activity;

    public LoginCallback(final StalkerLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        Log2.ROOT.report(e);
        StalkerLoginActivity.showMessage(activity, String.valueOf(e.getMessage()));
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // try-with-resources closes the response on every path, including the early returns.
        try (response) {
            if (!response.isSuccessful()) {
                StalkerLoginActivity.showMessage(activity, "Server answered " + response.code());
                return;
            }
            final boolean js;
            try {
                js = JsonParser.parseString(response.body().string()).getAsJsonObject().get("js").getAsBoolean();
            } catch (final RuntimeException e) {
                Log2.ROOT.report(e);
                StalkerLoginActivity.showMessage(activity, "Cannot read server's answer");
                return;
            }
            if (js) {
                activity.runOnUiThread(() -> {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                });
            } else {
                StalkerLoginActivity.showMessage(activity, "Wrong login or password");
            }
        }
    }
}
