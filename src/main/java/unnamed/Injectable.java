/*
 * Declares one callback, checkAndroidIdBlocked, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Injectable {
    void checkAndroidIdBlocked();
}
