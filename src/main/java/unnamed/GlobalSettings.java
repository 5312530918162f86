package unnamed;

/**
 * The app-wide settings of preferences.xml.
 */
public class GlobalSettings extends SettingsEntity {
}
