/*
 * Static slots for the graph and the component; getComponent casts the Object slot back and
 * returns null until setComponent has run.
 */
package unnamed;

/**
 * Static access to the graph and the component, set by App.initDependencies.
 */
public final class AppHolder {
    public static ApplicationGraph graph;
    public static Object instance;

    private AppHolder() {
    }

    public static void setGraph(final ApplicationGraph graph) {
        AppHolder.graph = graph;
    }

    public static void setComponent(final AppComponent component) {
        instance = component;
    }

    public static AppComponent getComponent() {
        return (AppComponent) instance;
    }
}
