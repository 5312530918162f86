/*
 * Checks under Robolectric that the binder mapper turns each inflated app layout into its exact
 * binding class and stores that binding on the root view. It also checks that roots with no tag,
 * or tagged for another layout, are refused. The View-array overload and the backup-file row
 * binding, which fills and clears three texts from one item, are covered too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutDataBinderMapperTest {
    private final LayoutDataBinderMapper mapper = new LayoutDataBinderMapper();
    private final BindingComponent component = new BindingComponent();

    /**
     * A null parent makes inflate return the layout's own root view, the one whose tag the mapper
     * reads.
     */
    private static View inflate(final int layoutId) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null);
    }

    @Test
    public void everyListedLayoutGetsItsBinding() {
        // Each row pairs a layout id with the exact class expected; only item_settings_backup_file
        // expects a class without the Impl suffix.
        final Object[][] cases = {
            {R.layout.about_app_layout, AboutAppLayoutBindingImpl.class},
            {R.layout.activity_first_start_dialog, ActivityFirstStartDialogBindingImpl.class},
            {R.layout.activity_keymap, ActivityKeymapBindingImpl.class},
            {R.layout.activity_main, ActivityMainBindingImpl.class},
            {R.layout.activity_stalker_login, ActivityStalkerLoginBindingImpl.class},
            {R.layout.ads_container, AdsContainerBindingImpl.class},
            {R.layout.fragment_import_export, FragmentImportExportBindingImpl.class},
            {R.layout.fragment_keymap_add_key, FragmentKeymapAddKeyBindingImpl.class},
            {R.layout.fragment_restore_settings, FragmentRestoreSettingsBindingImpl.class},
            {R.layout.fragment_screen_buttons, FragmentScreenButtonsBindingImpl.class},
            {R.layout.fragment_splash_screen_default, FragmentSplashScreenDefaultBindingImpl.class},
            {R.layout.item_key_map, ItemKeyMapBindingImpl.class},
            {R.layout.item_settings_backup_file, ItemSettingsBackupFileBinding.class},
            {R.layout.partial_fragment_splash_screen, PartialFragmentSplashScreenBindingImpl.class},
            {R.layout.player_settings_layout, PlayerSettingsLayoutBindingImpl.class},
            {R.layout.screen_buttons_fragment_base, ScreenButtonsFragmentBaseBindingImpl.class},
            {R.layout.toolbar, ToolbarBindingImpl.class},
            {R.layout.touch_control_fragment, TouchControlFragmentBindingImpl.class},
            {R.layout.touch_control_fragment_base, TouchControlFragmentBaseBindingImpl.class},
            {R.layout.webvideolayout, WebvideolayoutBindingImpl.class}};
        for (final Object[] c : cases) {
            final View root = inflate((Integer) c[0]);
            final Object binding = mapper.getDataBinder(component, root, (Integer) c[0]);
            // Comparing Class objects demands the exact runtime class, so a subclass of the
            // expected one would fail.
            assertEquals(c[1], binding.getClass());
            // assertSame needs the very object returned, not an equal one, kept on the root under
            // the BindingIds.dataBinding key.
            assertSame(binding, root.getTag(BindingIds.dataBinding));
        }
        // ViewBinder.bind gives the typed binding directly, so its view fields can be checked
        // against their ids.
        final StalkerLoginBinding login = ViewBinder.bind(inflate(R.layout.activity_stalker_login),
                R.layout.activity_stalker_login);
        assertEquals(R.id.status_text, login.statusText.getId());
        assertEquals(R.id.cancel_button, login.cancelButton.getId());
        // A framework layout the mapper does not know yields null rather than an exception.
        assertNull(mapper.getDataBinder(component, inflate(android.R.layout.simple_list_item_1),
                android.R.layout.simple_list_item_1));
    }

    @Test
    public void rootTagMustNameTheLayout() {
        final View untagged = inflate(R.layout.toolbar);
        untagged.setTag(null);
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(component, untagged, R.layout.toolbar)).getMessage());
        final View wrong = inflate(R.layout.ads_container);
        // The ads_container root carries the tag layout/ads_container_0, so asking for toolbar
        // with it names both the expected layout and the tag received.
        assertEquals("The tag for toolbar is invalid. Received: layout/ads_container_0",
                assertThrows(IllegalArgumentException.class,
                        () -> mapper.getDataBinder(component, wrong, R.layout.toolbar)).getMessage());

        // The array overload returns null for an empty array and even for a correctly tagged
        // toolbar root.
        assertNull(mapper.getDataBinder(component, new View[0], R.layout.toolbar));
        assertNull(mapper.getDataBinder(component, new View[] {inflate(R.layout.toolbar)}, R.layout.toolbar));
        // Yet an untagged view still throws, so the tag is checked even where no binding comes
        // back.
        assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(component, new View[] {untagged}, R.layout.toolbar));
    }

    @Test
    public void backupRowShowsAndClearsItsItem() {
        final ItemSettingsBackupFileBinding row = ViewBinder.bind(inflate(R.layout.item_settings_backup_file),
                R.layout.item_settings_backup_file);
        // The item's three strings land in the title, subtitle and detail views in constructor
        // order.
        row.setItem(new BackupFileItem("settings.json", "2026-12-16", "2 KB"));
        assertEquals("settings.json", row.titleText.getText().toString());
        assertEquals(R.id.title_text, row.titleText.getId());
        assertEquals("2026-12-16", row.subtitleText.getText().toString());
        assertEquals("2 KB", row.detailText.getText().toString());
        assertEquals(R.id.detail_text, row.detailText.getId());
        // A null item must blank all three texts instead of leaving the previous values.
        row.setItem(null);
        assertEquals("", row.titleText.getText().toString());
        assertEquals("", row.subtitleText.getText().toString());
        assertEquals("", row.detailText.getText().toString());
    }
}
