/*
 * Persists settings objects as Gson strings keyed by class and numeric id, and exports or imports
 * the whole file as one JSON object. ProfileStore loads and creates entities through findById and
 * save. PreferencesAdapter writes edits through save, and SettingsFragment uses writeAll and
 * replaceAll for backup files. findAll, writeAll and replaceAll all rely on every stored value
 * being a JSON string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's persistent store: each settings object is kept as JSON under "class:id" in one
 * SharedPreferences file.
 */
public class PreferenceStore {
    public static final String FILE_NAME = "preference_store";

    public final SharedPreferences preferences;
    public final Gson gson = new Gson();

    public PreferenceStore(final Context context) {
        this.preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Uses the fully qualified class name, so key(ProfileEntity.class, 5) gives
     * "unnamed.ProfileEntity:5"; findAll's prefix must stay in step with this format.
     */
    public static String key(final Class<?> type, final long id) {
        return type.getName() + ":" + id;
    }

    /**
     * Returns null when nothing is stored under that class and id.
     */
    public <T extends SettingsEntity> T findById(final Class<T> type, final long id) {
        final String json = preferences.getString(key(type, id), null);
        // Each call deserialises a new object, so a caller sees later saves only by calling this
        // again.
        return json == null ? null : gson.fromJson(json, type);
    }

    public <T extends SettingsEntity> List<T> findAll(final Class<T> type) {
        final List<T> result = new ArrayList<>();
        // The trailing colon stops a class from matching another class whose name merely starts
        // with the same text.
        final String prefix = type.getName() + ":";
        for (final Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getKey().startsWith(prefix)) {
                result.add(gson.fromJson((String) entry.getValue(), type));
            }
        }
        return result;
    }

    public void save(final SettingsEntity entity) {
        // commit writes synchronously. The key comes from the runtime class, so a subclass is
        // stored under its own name.
        preferences.edit().putString(key(entity.getClass(), entity.id), gson.toJson(entity)).commit();
    }

    /**
     * Writes everything stored as one JSON object keyed by "class:id".
     */
    public void writeAll(final Appendable writer) {
        final JsonObject all = new JsonObject();
        for (final Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Each stored string is parsed back into a tree, so the export nests real objects
            // instead of escaped JSON strings.
            all.add(entry.getKey(), JsonParser.parseString((String) entry.getValue()));
        }
        gson.toJson(all, writer);
    }

    /**
     * Replaces everything stored with what writeAll wrote; throws, changing nothing, on other input.
     */
    public void replaceAll(final Reader reader) {
        // The cleared editor is committed only after every entry has been parsed and put, so a
        // parse failure or a non-object value abandons it. Android applies clear before the puts
        // on commit.
        final SharedPreferences.Editor editor = preferences.edit().clear();
        for (final Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
            editor.putString(entry.getKey(), entry.getValue().getAsJsonObject().toString());
        }
        editor.commit();
    }
}
