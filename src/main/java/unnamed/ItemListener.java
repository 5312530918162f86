/*
 * Callbacks that receive an ItemEvent when an item is added or removed.
 */
package unnamed;

import java.util.EventListener;

public abstract interface ItemListener extends EventListener {
  public abstract void onItemAdded(final ItemEvent item);

  public abstract void onItemRemoved(final ItemEvent item);
}
