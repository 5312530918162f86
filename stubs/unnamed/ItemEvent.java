/*
 * Stand-in for the outside library's item event, passed to ItemListener.
 */
package unnamed;

public class ItemEvent {
}
