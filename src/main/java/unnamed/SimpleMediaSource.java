/*
 * Plain MediaSource: url is the requested location, fixed at construction, while uri holds the
 * resolved URL that setResolvedUrl sets and reset clears.
 */
package unnamed;

public class SimpleMediaSource implements MediaSource {
    public final String url;
    public String uri;

    public SimpleMediaSource() {
        // Leaves url null, so getLocation passes null to Maybe.ofNullable.
        this(null);
    }

    public SimpleMediaSource(final String url) {
        this.url = url;
    }

    @Override
    public Maybe<String> getLocation() {
        return Maybe.ofNullable(url);
    }

    @Override
    public SimpleMediaSource getSource() {
        return this;
    }

    @Override
    public void setResolvedUrl(final String url) {
        uri = url;
    }

    @Override
    public void reset() {
        uri = null;
    }
}
