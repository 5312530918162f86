/*
 * BaseWrapper specialized to ResultValue; its constructor only passes the given wrapper to the
 * superclass.
 */
package unnamed;

public class ResultWrapper extends BaseWrapper<ResultValue>
{
    public ResultWrapper(final BaseWrapper<ResultValue> action) {
        super(action);
    }
}
