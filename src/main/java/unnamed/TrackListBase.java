package unnamed;

public interface TrackListBase {
}
