/*
 * Holds the three texts of one backup file row; ItemSettingsBackupFileBindingBase keeps one of
 * these as its item.
 */
package unnamed;

/**
 * One row of the backup file list.
 */
public class BackupFileItem {
    public final String title;
    public final String subtitle;
    public final String detail;

    public BackupFileItem(final String title, final String subtitle, final String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }
}
