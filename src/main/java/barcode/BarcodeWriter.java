package barcode;

import java.util.EnumMap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

/**
 * MultiFormatWriter picks an implementation by format ordinal. hints is a raw EnumMap, so its keys
 * and values are unchecked.
 */
public interface BarcodeWriter {

  /**
   * Encode a barcode.
   *
   * @param contents The contents to encode in the barcode
   * @param format The barcode format to generate
   * @param hints Encoding hints to use
   * @return {@link BitMatrix} representing the encoded barcode
   * @throws WriterException if contents cannot be encoded in the given format
   */
  BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints) throws WriterException;
}
