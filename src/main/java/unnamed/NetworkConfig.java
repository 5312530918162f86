package unnamed;

/**
 * The network part of the graph handed to the component. Nothing in this program reads it yet.
 */
public final class NetworkConfig {
}
