/*
 * Checked exception carrying an integer error code, taken either directly or from an ErrorInfo
 * whose description can prefix the message.
 */
package unnamed;

public class ErrorCodeException extends Exception
{
    public int errorCode;
    public ErrorCodeException(final int errorCode, final String message)
    {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(final ErrorInfo errorInfo, final String message, final boolean includeErrorInfoDescription)
    {
        // Example: description "Timeout" and message "no reply" give "Timeout. no reply."; with
        // the flag false, only "no reply" is used.
        super(includeErrorInfoDescription ? errorInfo.description + ". " + message + "." : message);
        this.errorCode = errorInfo.code;
    }

    public ErrorCodeException(final ErrorInfo errorInfo, final String message, final Throwable cause)
    {
        super(errorInfo.description + ". " + message + ".", cause);
        this.errorCode = errorInfo.code;
    }
}
