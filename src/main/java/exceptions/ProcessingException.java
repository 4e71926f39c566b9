/*
 * Checked exception with the four usual Exception constructors, so a failure can carry a message,
 * a cause, both or neither.
 */
package exceptions;

public final class ProcessingException extends Exception {
    public ProcessingException() {}

    public ProcessingException(String detailMessage) {
        super(detailMessage);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
