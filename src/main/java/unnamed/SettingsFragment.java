/*
 * Shows the backup files in a list and writes or reads them through the app's PreferenceStore.
 * onCreateView must run first, because it creates the binding and the adapter that listFiles
 * refreshes. The adapter and listFiles share the files list, so rebuilding it in place and calling
 * notifyDataSetChanged updates the rows. restore maps the list view's checked position back into
 * that same list.
 */
package unnamed;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.telvovia.stbemu.activities.SaveRestoreSettingsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Saves the store's content as a JSON file in the backup directory and restores it from the
 * file tapped in the list.
 */
public class SettingsFragment extends Fragment {
    public static final String PREFIX = "settings-";
    public static final String SUFFIX = ".json";

    public FragmentImportExportBinding binding;
    public final List<File> files = new ArrayList<>();
    public ArrayAdapter<File> adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = ViewBinder.bind(inflater.inflate(R.layout.fragment_import_export, container, false),
                R.layout.fragment_import_export);
        binding.saveButton.setOnClickListener(v -> save());
        binding.restoreButton.setOnClickListener(v -> restore());
        // Resource 0 is never inflated because getView is overridden; the adapter wraps the files
        // list itself, not a copy.
        adapter = new ArrayAdapter<File>(requireContext(), 0, files) {
            @Override
            public View getView(final int position, final View convertView, final ViewGroup parent) {
                // A recycled row carries its binding as a tag under BindingIds.dataBinding, so
                // that binding is reused instead of inflating the row again.
                final ItemSettingsBackupFileBinding row = convertView == null
                        ? ViewBinder.bind(inflater.inflate(R.layout.item_settings_backup_file, parent, false),
                                R.layout.item_settings_backup_file)
                        : (ItemSettingsBackupFileBinding) convertView.getTag(BindingIds.dataBinding);
                final File file = files.get(position);
                row.setItem(new BackupFileItem(file.getName(),
                        DateFormat.getDateTimeInstance().format(new Date(file.lastModified())),
                        Formatter.formatShortFileSize(getContext(), file.length())));
                return row.getRoot();
            }
        };
        binding.backupFilesList.setAdapter(adapter);
        listFiles();
        return binding.getRoot();
    }

    /**
     * Lists the backup files, newest first, and clears the chosen row.
     */
    public void listFiles() {
        // File.listFiles returns null when the directory is missing or unreadable, hence the null
        // check below.
        final File[] found = new File(SaveRestoreSettingsActivity.getBackupDirectory()).listFiles(
                f -> f.isFile() && f.getName().startsWith(PREFIX) && f.getName().endsWith(SUFFIX));
        files.clear();
        if (found != null) {
            files.addAll(Arrays.asList(found));
        }
        // Newest first: b is compared with a, so a larger lastModified sorts earlier.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Positions shift after re-sorting, so a leftover choice could point restore at a
        // different file.
        binding.backupFilesList.clearChoices();
        adapter.notifyDataSetChanged();
    }

    public void save() {
        // Locale.US keeps the timestamp digits ASCII, and the pattern makes names sort in the
        // order of the times they record.
        final File file = new File(SaveRestoreSettingsActivity.getBackupDirectory(),
                PREFIX + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + SUFFIX);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            AppHolder.graph.preferenceStore().writeAll(writer);
        } catch (IOException | RuntimeException e) {
            Log2.error(e);
            file.delete();
            Toaster.show(requireContext(), getString(R.string.save_settings_failed));
            return;
        }
        listFiles();
        Toaster.show(requireContext(), getString(R.string.save_settings_done, file.getName()));
    }

    public void restore() {
        final int position = binding.backupFilesList.getCheckedItemPosition();
        // INVALID_POSITION means no row is checked.
        if (position == ListView.INVALID_POSITION) {
            Toaster.show(requireContext(), getString(R.string.restore_settings_choose));
            return;
        }
        final File file = files.get(position);
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // Malformed content surfaces as an unchecked Gson or IllegalStateException, which the
            // catch below handles together with I/O errors.
            AppHolder.graph.preferenceStore().replaceAll(reader);
        } catch (IOException | RuntimeException e) {
            Log2.error(e);
            Toaster.show(requireContext(), getString(R.string.restore_settings_failed, file.getName()));
            return;
        }
        Toaster.show(requireContext(), getString(R.string.restore_settings_done, file.getName()));
    }
}
