package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Receives a single encoded value. */
public interface ValueEncoderContext {

  /** Adds a string value. */
  @NonNull
  ValueEncoderContext add(@Nullable String value) throws IOException;

  /**
   * Adds a boolean value and returns a context for further calls.
   */
  @NonNull
  ValueEncoderContext add(boolean value) throws IOException;
}
