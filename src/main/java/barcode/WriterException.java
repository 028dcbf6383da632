/*
 * Checked encoding failure built with no detail, with a message, or with an
 * UnsupportedEncodingException as its cause.
 */
package barcode;

import java.io.UnsupportedEncodingException;

/** Barcode Writer exception. */
public final class WriterException extends Exception {

  public WriterException() {}

  public WriterException(UnsupportedEncodingException e)
  {
      super(e);
  }

  public WriterException(String message) {
    super(message);
  }
}
