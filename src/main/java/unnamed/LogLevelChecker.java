package unnamed;

import android.util.Log;

public class LogLevelChecker
{
    public int minLevel;
    
    public LogLevelChecker() {
        this.minLevel = 4;
    }
    
    public boolean isLoggable(final String s, final int n) {
        // Levels at or above minLevel (default 4, Log.INFO) always pass. Lower levels defer to
        // Log.isLoggable.
        return this.minLevel <= n || Log.isLoggable(s, n);
    }
}
