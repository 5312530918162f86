/*
 * Contract for what a player plays; SimpleMediaSource keeps the requested URL and the resolved
 * one.
 */
package unnamed;

/**
 * What a player plays: the URL asked for (location) and the one prepareUrl resolved (uri).
 */
public interface MediaSource {
    Maybe<String> getLocation();

    SimpleMediaSource getSource();

    void setResolvedUrl(String url);

    void reset();
}
