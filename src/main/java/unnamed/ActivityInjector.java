package unnamed;

/**
 * Injects the members of an activity.
 */
public interface ActivityInjector<T> {
}
