/*
 * Single-instance Runnable that logs an info message under the "[player:tracks]" tag.
 */
package unnamed;

public enum ErrorReporter implements Runnable {
    INSTANCE;

    @Override
    public void run() {
        Log2.tag("[player:tracks]").info("No track for the preferred languages");
    }
}
