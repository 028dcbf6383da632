/*
 * Abstract checked base for barcode errors, sharing an empty stack-trace array and a flag set
 * during surefire test runs.
 */
package barcode;

public abstract class BarcodeException extends Exception {
  public static final boolean IS_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
  public static final StackTraceElement[] EMPTY_STACK_TRACE = {};

  // Stack traces are never filled in.
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }

}
