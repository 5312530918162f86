package unnamed;

/**
 * The displayed video's size (the view) and its parent's (the layout).
 */
public interface VideoLayoutInfo {
    int getWidth();
    int getHeight();
    int getParentWidth();
    int getParentHeight();

    default int getViewWidth() {
        return getWidth();
    }

    default int getViewHeight() {
        return getHeight();
    }

    default int getLayoutWidth() {
        return getParentWidth();
    }

    default int getLayoutHeight() {
        return getParentHeight();
    }
}
