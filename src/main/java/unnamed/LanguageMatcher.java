/*
 * Predicate that compares languages ignoring case, so "ENG" matches a desired "eng"; a null or
 * empty desired language matches nothing.
 */
package unnamed;

public class LanguageMatcher implements Predicate<String> {
    public final String desired;

    public LanguageMatcher(final String desired) {
        this.desired = desired;
    }

    @Override
    public boolean test(final String language) {
        return desired != null && !desired.isEmpty() && desired.equalsIgnoreCase(language);
    }
}
