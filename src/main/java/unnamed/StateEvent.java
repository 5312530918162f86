/*
 * Immutable event carrying one integer state, fixed at construction.
 */
package unnamed;

public class StateEvent {
    public final int state;

    public StateEvent(final int state) {
        this.state = state;
    }
}
