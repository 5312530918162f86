/*
 * Logging facade whose loggers carry only a tag. Each dispatch passes the priority, tag, message
 * and throwable to every planted Tree, in the order they were planted, and with no trees planted
 * every call does nothing. The static helpers go through the ROOT logger, while tag and tagged
 * create a new Logger on each call.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logging facade: every message goes to each planted Tree.
 */
public final class Log2 {
    /**
     * Copy-on-write, so trees can be planted while another thread is logging.
     */
    public static final List<Tree> trees = new CopyOnWriteArrayList<>();

    public static final Logger ROOT = new Logger("App");
    public static final Logger errors = new Logger("errors");
    public static final Logger DEFAULT = new Logger("default");

    private Log2() {
    }

    public static void plant(final Tree tree) {
        trees.add(tree);
    }

    public static Logger tagged(final String tag) {
        return new Logger(tag);
    }

    public static Logger tag(final String tag) {
        return tagged(tag);
    }

    public static void error(final Throwable t) {
        ROOT.log(t);
    }

    public static void warn(final Throwable t) {
        ROOT.dispatch(Log.WARN, String.valueOf(t), t);
    }

    public static void log(final String message) {
        ROOT.info(message);
    }

    public abstract static class Tree {
        public abstract void log(int priority, String tag, String message, Throwable t);
    }

    public static final class Logger {
        public final String tag;

        public Logger(final String tag) {
            this.tag = tag;
        }

        public void dispatch(final int priority, final String message, final Throwable t) {
            for (final Tree tree : trees) {
                tree.log(priority, tag, message, t);
            }
        }

        public void report(final Throwable t) {
            log(t);
        }

        /**
         * The message is the throwable's toString, or "null" when t is null.
         */
        public void log(final Throwable t) {
            dispatch(Log.ERROR, String.valueOf(t), t);
        }

        public void error(final String message) {
            dispatch(Log.ERROR, message, null);
        }

        public void warn(final String message, final Object... args) {
            // String.format is applied only when args are given, so a message with a literal % and
            // no args passes unchanged; with args, "%d items" and 3 gives "3 items".
            dispatch(Log.WARN, args.length == 0 ? message : String.format(message, args), null);
        }

        public void info(final String message) {
            dispatch(Log.INFO, message, null);
        }
    }
}
