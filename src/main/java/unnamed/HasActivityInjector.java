/*
 * Lets an object expose its ActivityInjector, typed over Object.
 */
package unnamed;

public interface HasActivityInjector {
    ActivityInjector<Object> activityInjector();
}
