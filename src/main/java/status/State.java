/*
 * The only state constant, the value a machine is reset to.
 */
package status;

public enum State {
    DEFAULT
}
