/*
 * Empty ActivityInjector; the App receives a new one from ApplicationGraph.inject.
 */
package unnamed;

public class DispatchingActivityInjector<T> implements ActivityInjector<T> {
}
