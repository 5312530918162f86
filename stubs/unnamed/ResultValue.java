/*
 * Stand-in for the outside library's result value type wrapped by ResultWrapper.
 */
package unnamed;

public class ResultValue {
}
