package unnamed;

/**
 * One portal profile; its name is the value under "name".
 */
public class ProfileEntity extends SettingsEntity {
}
