/*
 * Lets preference screens read and write one SettingsEntity's values map through the
 * SharedPreferences interface. Reads go straight to the entity's map. Edits collect in an
 * AdapterEditor and reach the map, the store and the registered listeners only on commit or apply.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences over one settings object's values; its editor saves the object through the store.
 * Gson reads stored numbers back as Double, so the number getters go through Number.
 */
public class PreferencesAdapter<T extends SettingsEntity> implements SharedPreferences {
    public final PreferenceStore store;
    public final T entity;
    public final List<OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    public PreferencesAdapter(final PreferenceStore store, final T entity) {
        this.store = store;
        this.entity = entity;
    }

    /**
     * A key that is absent or mapped to null yields defValue, and every typed getter goes through
     * here.
     */
    public Object get(final String key, final Object defValue) {
        final Object value = entity.values.get(key);
        return value == null ? defValue : value;
    }

    @Override
    public Map<String, ?> getAll() {
        return new HashMap<>(entity.values);
    }

    @Override
    public String getString(final String key, final String defValue) {
        final Object value = get(key, defValue);
        // String.valueOf turns a non-string value into text, so a stored Double 3.0 comes back as
        // "3.0".
        return value == null ? null : String.valueOf(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(final String key, final Set<String> defValues) {
        final Object value = get(key, defValues);
        // Gson reads the stored set back as a list, so the value is cast to Collection and copied
        // into a new HashSet, which also keeps callers from changing the entity's map.
        return value == null ? null : new HashSet<>((Collection<String>) value);
    }

    @Override
    public int getInt(final String key, final int defValue) {
        // A stored Double 2.0 becomes 2 here; a value that is not a Number throws
        // ClassCastException.
        return ((Number) get(key, defValue)).intValue();
    }

    @Override
    public long getLong(final String key, final long defValue) {
        return ((Number) get(key, defValue)).longValue();
    }

    @Override
    public float getFloat(final String key, final float defValue) {
        return ((Number) get(key, defValue)).floatValue();
    }

    @Override
    public boolean getBoolean(final String key, final boolean defValue) {
        return (Boolean) get(key, defValue);
    }

    @Override
    public boolean contains(final String key) {
        return entity.values.containsKey(key);
    }

    @Override
    public Editor edit() {
        return new AdapterEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        // Listeners stay in a plain list until they are unregistered; registering one twice makes
        // it fire twice.
        listeners.add(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener listener) {
        listeners.remove(listener);
    }

    public class AdapterEditor implements Editor {
        /**
         * A null value records a removal, which is how remove works; putString with null removes
         * the key too.
         */
        public final Map<String, Object> changes = new HashMap<>();
        public boolean clear;

        public Editor put(final String key, final Object value) {
            changes.put(key, value);
            return this;
        }

        @Override
        public Editor putString(final String key, final String value) {
            return put(key, value);
        }

        @Override
        public Editor putStringSet(final String key, final Set<String> values) {
            // The set is copied so that later changes by the caller do not alter the pending
            // value.
            return put(key, values == null ? null : new HashSet<>(values));
        }

        @Override
        public Editor putInt(final String key, final int value) {
            return put(key, value);
        }

        @Override
        public Editor putLong(final String key, final long value) {
            return put(key, value);
        }

        @Override
        public Editor putFloat(final String key, final float value) {
            return put(key, value);
        }

        @Override
        public Editor putBoolean(final String key, final boolean value) {
            return put(key, value);
        }

        @Override
        public Editor remove(final String key) {
            return put(key, null);
        }

        @Override
        public Editor clear() {
            clear = true;
            return this;
        }

        @Override
        public boolean commit() {
            // clear runs before the recorded changes, so calling clear() and then puts on the same
            // editor keeps the puts.
            if (clear) {
                entity.values.clear();
            }
            for (final Map.Entry<String, Object> change : changes.entrySet()) {
                if (change.getValue() == null) {
                    entity.values.remove(change.getKey());
                } else {
                    entity.values.put(change.getKey(), change.getValue());
                }
            }
            // The whole entity is saved, so every commit writes it to the store, even when nothing
            // changed.
            store.save(entity);
            // Only keys in changes are reported; keys removed by clear alone fire no callback.
            for (final String key : changes.keySet()) {
                // Iterates over a copy so a listener can register or unregister during the
                // callback without a ConcurrentModificationException.
                for (final OnSharedPreferenceChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onSharedPreferenceChanged(PreferencesAdapter.this, key);
                }
            }
            // Resetting lets the same editor be reused for another batch of changes.
            changes.clear();
            clear = false;
            return true;
        }

        @Override
        public void apply() {
            // Runs synchronously, exactly like commit, including the store write and the listener
            // calls.
            commit();
        }
    }
}
