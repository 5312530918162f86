/*
 * Data-binding class for a backup-file list item that copies the bound item's title, subtitle and
 * detail into three text views. Pending changes sit in the dirtyFlags bit mask, guarded by
 * synchronizing on the binding. setItem and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the mask in one step before updating the views.
 */
package unnamed;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

public class ItemSettingsBackupFileBinding extends ItemSettingsBackupFileBindingBase {

    public long dirtyFlags;
    public final GridLayout gridLayout;

    public ItemSettingsBackupFileBinding(final BindingComponent component, final View view) {
        // mapBindings collects four views. Index 0 is the root grid, 1 the title, 2 the subtitle
        // and 3 the detail, matching the casts in the private constructor.
        this(component, view, mapBindings(component, view, 4, null, null));
    }

    private ItemSettingsBackupFileBinding(final BindingComponent component, final View view, final Object[] array) {
        super(component, view, 0, (TextView)array[2], (TextView)array[1], (TextView)array[3]);
        // -1 marks every bit dirty until invalidateAll below replaces it with the
        // full-invalidation bit alone.
        this.dirtyFlags = -1L;
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.detailText.setTag(null);
        (this.gridLayout = (GridLayout)array[0]).setTag(null);
        view.setTag(BindingIds.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setItem(final BackupFileItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BackupFileItem item = this.item;
        // bit 0: item changed, bit 1: full invalidation
        final long changed = dirtyFlags & 0x3L;
        String subtitle = null;
        String detail;
        String title;
        if (changed != 0L && item != null) {
            title = item.title;
            detail = item.detail;
            subtitle = item.subtitle;
        }
        else {
            // With a null item, all three texts are still written as null, which clears the views.
            title = null;
            detail = null;
        }
        if (changed != 0L) {
            TextBindings.setText(this.subtitleText, subtitle);
            TextBindings.setText(this.titleText, title);
            TextBindings.setText(this.detailText, detail);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
