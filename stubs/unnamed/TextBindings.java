/*
 * Stand-in for the data-binding runtime's text adapter (TextViewBindingAdapter.setText).
 */
package unnamed;

import android.widget.TextView;

public final class TextBindings {
    private TextBindings() {
    }

    public static void setText(final TextView view, final CharSequence text) {
        view.setText(text);
    }
}
