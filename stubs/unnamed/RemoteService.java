/*
 * Stand-in for the analytics SDK's remote service: it keeps what it was told.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RemoteService {
    public final List<Object> startedActivities = new ArrayList<>();
    public long lastTimestamp;

    public void onActivityStarted(final RemoteObjectWrapper<?> activity, final long timestamp) {
        startedActivities.add(activity.value);
        lastTimestamp = timestamp;
    }
}
