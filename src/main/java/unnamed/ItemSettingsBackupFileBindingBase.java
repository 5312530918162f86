/*
 * Binding base for a backup file row: it extends ViewDataBinding directly, receives its three text
 * views from the subclass constructor and leaves setItem to subclasses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSettingsBackupFileBindingBase extends ViewDataBinding {
    public final TextView detailText;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Null until something assigns it; nothing in this class sets it.
     */
    public BackupFileItem item;

    protected ItemSettingsBackupFileBindingBase(final BindingComponent component, final View root, final int localFieldCount,
            final TextView detailText, final TextView subtitleText, final TextView titleText) {
        super(component, root, localFieldCount);
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setItem(BackupFileItem item);
}
