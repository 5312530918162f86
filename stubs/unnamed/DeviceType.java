/*
 * Stand-in for the UPnP library's device type: urn:<namespace>:device:<type>:<version>.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceType {
    private static final Pattern PATTERN =
            Pattern.compile("urn:([a-zA-Z0-9.-]+):device:([a-zA-Z0-9_-]{1,64}):([0-9]+)");

    private final String namespace;
    private final String type;
    private final int version;

    private DeviceType(final String namespace, final String type, final int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    public static DeviceType parse(final String s) {
        final Matcher m = PATTERN.matcher(s);
        if (!m.matches()) {
            throw new IllegalArgumentException("can't parse device type: " + s);
        }
        return new DeviceType(m.group(1), m.group(2), Integer.parseInt(m.group(3)));
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":device:" + type + ":" + version;
    }
}
