package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encodes a value of type {@code TValue} by writing it to a context of type {@code TContext}.
 */
public interface ObjectEncoder<TValue, TContext> {

  /** Takes an object and encodes it using the context */
  void encode(@NonNull TValue value, @NonNull TContext ctx) throws IOException;
}
