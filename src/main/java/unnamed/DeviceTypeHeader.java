/*
 * Header value holding a DeviceType. setString parses the text into the value and turns any
 * runtime parse failure into an InvalidHeaderException that keeps the original message. getString
 * renders the value with toString.
 */
package unnamed;

public class DeviceTypeHeader extends HeaderValue<DeviceType>
{
    public DeviceTypeHeader() {
    }
    
    @Override
    public void setString(final String text)
            throws InvalidHeaderException
    {
        try {
            this.value = DeviceType.parse(text);
        }
        catch (RuntimeException ex) {
            throw new InvalidHeaderException(Strings.newBuilder("Invalid device type header value, ").append(ex.getMessage()).toString());
        }
    }
    
    public DeviceTypeHeader(final DeviceType deviceType) {
        this.value = deviceType;
    }
    
    @Override
    public String getString() {
        return ((DeviceType)this.value).toString();
    }
}
