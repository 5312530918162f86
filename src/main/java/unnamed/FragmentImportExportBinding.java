/*
 * Base binding of the import/export screen: four views are mapped from the root, entries 1 and 2
 * are cast to the save and restore buttons and entry 3 to the backup file ListView. If the mapped
 * views have other types, the casts throw ClassCastException during construction.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public abstract class FragmentImportExportBinding extends StaticLayoutBinding {
    public final Button saveButton;
    public final Button restoreButton;
    public final ListView backupFilesList;

    protected FragmentImportExportBinding(final BindingComponent component, final View root) {
        super(component, root);
        final Object[] views = mapBindings(component, root, 4, null, null);
        saveButton = (Button) views[1];
        restoreButton = (Button) views[2];
        backupFilesList = (ListView) views[3];
    }
}
