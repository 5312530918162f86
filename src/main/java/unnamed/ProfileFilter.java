/*
 * Lists the stored profiles' "name" values in the order findAll returns them; a profile without a
 * name gives null. accepts takes only names that are non-null and not blank.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Names of the stored profiles, and which of them count.
 */
public class ProfileFilter {
    public List<String> getNames(final Context context) {
        return Stream.of(AppHolder.graph.profileStore().profiles())
                .map(profile -> (String) profile.values.get("name"))
                .toList();
    }

    public boolean accepts(final String name) {
        return name != null && !name.trim().isEmpty();
    }
}
