package unnamed;

/**
 * The settings of the updates screen.
 */
public class UpdateSettings extends SettingsEntity {
}
