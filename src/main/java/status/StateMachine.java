/*
 * Stores the last state it was given; the state is null until the first moveTo.
 */
package status;

public class StateMachine {
    public State state;

    public void moveTo(State state) {
        this.state = state;
    }
}
