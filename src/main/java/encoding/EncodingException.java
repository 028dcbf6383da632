/*
 * Unchecked encoding failure that takes a non-null message, optionally with the ClassCastException
 * that caused it.
 */
package encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException {

  public EncodingException(@NonNull String msg) {
    super(msg);
  }

  public EncodingException(@NonNull String message, @NonNull ClassCastException e) {
    super(message, e);
  }
}
