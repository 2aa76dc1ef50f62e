/*
 * Its machine is created with the holder and never replaced.
 */
package status;

/** Holds a state machine; JobRunnable 4 sends it back to DEFAULT. */
public class StateHolder {
    public final StateMachine machine = new StateMachine();
}
