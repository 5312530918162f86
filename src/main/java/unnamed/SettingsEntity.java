/*
 * Base for stored settings; id defaults to 0, which ProfileStore uses for single instances.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A stored group of preference values, saved by PreferenceStore under its class and id.
 */
public abstract class SettingsEntity {
    public long id;
    public Map<String, Object> values = new HashMap<>();
}
