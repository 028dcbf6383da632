/*
 * Offers only a static factory; the private constructor stops instances from being created.
 */
package logging;

/**
 * Starts an error message. Callers append the detail and keep nothing, so no message is logged.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static StringBuilder builder(String message) {
        return new StringBuilder(message);
    }
}
