package unnamed;

/**
 * The player settings.
 */
public class MpvSettings extends SettingsEntity {
}
