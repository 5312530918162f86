package unnamed;

import android.util.Log;

public class LogLevelChecker
{
    public int minLevel;
    
    public LogLevelChecker() {
        this.minLevel = Log.INFO;
    }
    
    public boolean isLoggable(final String tag, final int priority) {
        // Levels at or above minLevel (default Log.INFO) always pass. Lower levels defer to
        // Log.isLoggable.
        return this.minLevel <= priority || Log.isLoggable(tag, priority);
    }
}
