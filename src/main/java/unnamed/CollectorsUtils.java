/*
 * Static shortcut to Collectors.toList; the resulting list's type and mutability are whatever that
 * collector gives.
 */
package unnamed;

import java.util.List;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class CollectorsUtils {
    private CollectorsUtils() {
    }

    public static <T> Collector<T, ?, List<T>> toList() {
        return Collectors.toList();
    }
}
