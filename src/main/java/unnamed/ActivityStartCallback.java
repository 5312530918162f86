/*
 * Task reporting an activity start to the outer client's service, with the wrapped activity and
 * the inherited timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityStartCallback extends ServiceClient.Task {
    public final Activity activity;

    public final ServiceClient.LifecycleCallbacks owner;

    public ActivityStartCallback(final ServiceClient.LifecycleCallbacks owner, final Activity activity) {
        // This qualified super call makes owner.outer the enclosing instance of this inner Task.
        owner.outer.super(true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        owner.outer.service.onActivityStarted(new RemoteObjectWrapper<>(activity), timestamp);
    }
}
