/*
 * Maps layout resource ids to the binding classes that wrap inflated views. A static table turns
 * each layout id into a local index from 1 to 20. getDataBinder looks the id up, requires the root
 * view to carry a tag, and checks that the tag names the same layout before building that layout's
 * binding. Layouts not in the table give null. The multi-view overload never builds a binding and
 * only enforces the tag rule. collectDependencies lists three further mappers.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends BinderMapper {

    /**
     * Capacity 20 matches the twenty entries below. SparseIntArray.get returns 0 for a missing
     * key, so 0 means "not in this table" and the indices start at 1.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(20);

    static {
        // The index order only has to agree with the switch cases in getDataBinder. Adding a
        // layout needs both a new put and a new case with the same number.
        layoutIds.put(R.layout.about_app_layout, 1);
        layoutIds.put(R.layout.activity_first_start_dialog, 2);
        layoutIds.put(R.layout.activity_keymap, 3);
        layoutIds.put(R.layout.activity_main, 4);
        layoutIds.put(R.layout.activity_stalker_login, 5);
        layoutIds.put(R.layout.ads_container, 6);
        layoutIds.put(R.layout.fragment_import_export, 7);
        layoutIds.put(R.layout.fragment_keymap_add_key, 8);
        layoutIds.put(R.layout.fragment_restore_settings, 9);
        layoutIds.put(R.layout.fragment_screen_buttons, 10);
        layoutIds.put(R.layout.fragment_splash_screen_default, 11);
        layoutIds.put(R.layout.item_key_map, 12);
        layoutIds.put(R.layout.item_settings_backup_file, 13);
        layoutIds.put(R.layout.partial_fragment_splash_screen, 14);
        layoutIds.put(R.layout.player_settings_layout, 15);
        layoutIds.put(R.layout.screen_buttons_fragment_base, 16);
        layoutIds.put(R.layout.toolbar, 17);
        layoutIds.put(R.layout.touch_control_fragment, 18);
        layoutIds.put(R.layout.touch_control_fragment_base, 19);
        layoutIds.put(R.layout.webvideolayout, 20);
    }

    /**
     * Returns the binding for a single root view, or null when layoutId is not in the table. For a
     * listed layout, a missing tag or a tag other than "layout/<name>_0" throws an exception
     * instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        // Example: an id that was never put above gives 0, the check below fails, and the method
        // returns null without touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known to be listed, so views of other layouts
            // are never inspected.
            final Object tag = view.getTag();
            // Without a tag, a listed layout cannot be matched to its expected variant, so this is
            // treated as an error.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern. equals is called on the expected literal, so a tag
            // that is not a String simply fails to match, and the exception message quotes the tag
            // that was received.
            switch(localizedLayoutId) {
                case  1:  {
                    // The _0 suffix is the only tag variant accepted for this layout; any other
                    // tag ends in IllegalArgumentException.
                    if("layout/about_app_layout_0".equals(tag)) {
                        return new AboutAppLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for about_app_layout is invalid. Received: ", tag));
                }
                case  2:  {
                    if("layout/activity_first_start_dialog_0".equals(tag)) {
                        return new ActivityFirstStartDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_first_start_dialog is invalid. Received: ", tag));
                }
                case  3:  {
                    if("layout/activity_keymap_0".equals(tag)) {
                        return new ActivityKeymapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_keymap is invalid. Received: ", tag));
                }
                case  4:  {
                    if("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_main is invalid. Received: ", tag));
                }
                case  5:  {
                    if("layout/activity_stalker_login_0".equals(tag)) {
                        return new ActivityStalkerLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for activity_stalker_login is invalid. Received: ", tag));
                }
                case  6:  {
                    if("layout/ads_container_0".equals(tag)) {
                        return new AdsContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for ads_container is invalid. Received: ", tag));
                }
                case  7:  {
                    if("layout/fragment_import_export_0".equals(tag)) {
                        return new FragmentImportExportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_import_export is invalid. Received: ", tag));
                }
                case  8:  {
                    if("layout/fragment_keymap_add_key_0".equals(tag)) {
                        return new FragmentKeymapAddKeyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_keymap_add_key is invalid. Received: ", tag));
                }
                case  9:  {
                    if("layout/fragment_restore_settings_0".equals(tag)) {
                        return new FragmentRestoreSettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_restore_settings is invalid. Received: ", tag));
                }
                case  10:  {
                    if("layout/fragment_screen_buttons_0".equals(tag)) {
                        return new FragmentScreenButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_screen_buttons is invalid. Received: ", tag));
                }
                case  11:  {
                    if("layout/fragment_splash_screen_default_0".equals(tag)) {
                        return new FragmentSplashScreenDefaultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for fragment_splash_screen_default is invalid. Received: ", tag));
                }
                case  12:  {
                    if("layout/item_key_map_0".equals(tag)) {
                        return new ItemKeyMapBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_key_map is invalid. Received: ", tag));
                }
                case  13:  {
                    // This layout maps to ItemSettingsBackupFileBinding, whose constructor maps
                    // four child views and tags the root with the binding.
                    if("layout/item_settings_backup_file_0".equals(tag)) {
                        return new ItemSettingsBackupFileBinding(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for item_settings_backup_file is invalid. Received: ", tag));
                }
                case  14:  {
                    if("layout/partial_fragment_splash_screen_0".equals(tag)) {
                        return new PartialFragmentSplashScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for partial_fragment_splash_screen is invalid. Received: ", tag));
                }
                case  15:  {
                    if("layout/player_settings_layout_0".equals(tag)) {
                        return new PlayerSettingsLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for player_settings_layout is invalid. Received: ", tag));
                }
                case  16:  {
                    if("layout/screen_buttons_fragment_base_0".equals(tag)) {
                        return new ScreenButtonsFragmentBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for screen_buttons_fragment_base is invalid. Received: ", tag));
                }
                case  17:  {
                    if("layout/toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for toolbar is invalid. Received: ", tag));
                }
                case  18:  {
                    if("layout/touch_control_fragment_0".equals(tag)) {
                        return new TouchControlFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for touch_control_fragment is invalid. Received: ", tag));
                }
                case  19:  {
                    if("layout/touch_control_fragment_base_0".equals(tag)) {
                        return new TouchControlFragmentBaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for touch_control_fragment_base is invalid. Received: ", tag));
                }
                case  20:  {
                    if("layout/webvideolayout_0".equals(tag)) {
                        return new WebvideolayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(Strings.concat("The tag for webvideolayout is invalid. Received: ", tag));
                }
            }
        }
        // Only unlisted layouts reach this line. The switch covers every index the table can
        // return, so listed layouts either return or throw before here.
        return null;
    }

    /**
     * Handles layouts bound from several root views. No layout here supports that, so after the
     * tag check it returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only the first view's tag is checked. A listed layout id with an untagged views[0]
        // throws, while an unlisted id returns null even when untagged.
        if(localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Returns mappers for other modules, built fresh on each call, in the order they are added
     * below.
     */
    @Override
    public List<BinderMapper> collectDependencies() {
        // Initial capacity 3 matches the three mappers added.
        final ArrayList<BinderMapper> result = new ArrayList<BinderMapper>(3);
        result.add(new AdaptersBinderMapper());
        result.add(new FirstModuleBinderMapper());
        result.add(new SecondModuleBinderMapper());
        return result;
    }
}
