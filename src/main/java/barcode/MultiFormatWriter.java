/*
 * Picks a zxing writer from the position of the requested format in BarcodeFormat, runs it once
 * and returns its bit matrix. The case numbers must stay in step with the order of the
 * BarcodeFormat constants, since a different order would send formats to other writers. Formats
 * with no case throw IllegalArgumentException, and zxing encoding errors come back as this
 * package's WriterException.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;

public final class MultiFormatWriter implements BarcodeWriter {

  @Override
  public final BitMatrix encode(String contents, BarcodeFormat format, EnumMap hints)
		  throws WriterException {
      Writer writer;
    // Cases are ordinals of BarcodeFormat.
    switch (format.ordinal()) {
      // A null format fails before any case is chosen, with a NullPointerException from the
      // ordinal() call.
      case 0:
        writer = new AztecWriter();
        break;
      case 1:
          writer = new CodaBarWriter();
        break;
      case 2:
          writer = new Code39Writer();
        break;
      case 3:
          writer = new Code93Writer();
        break;
      case 4:
          writer = new Code128Writer();
        break;
      case 5:
          writer = new DataMatrixWriter();
        break;
      case 6:
          writer = new EAN8Writer();
        break;
      case 7:
          writer = new EAN13Writer();
        break;
      case 8:
          writer = new ITFWriter();
        break;
      case 10:
          writer = new PDF417Writer();
        break;
      case 11:
          writer = new QRCodeWriter();
        break;
      case 14:
          writer = new UPCAWriter();
        break;
      case 15:
          writer = new UPCEWriter();
        break;
      // Ordinals 9, 12 and 13, and any ordinal above 15, land here, so those formats throw instead
      // of encoding.
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // A new writer is built on every call and gets the format and hints unchanged, at its
    // natural size (0 x 0).
    try {
      return writer.encode(contents, format, 0, 0, hints);
    } catch (com.google.zxing.WriterException e) {
      // Only the zxing message is carried into this package's WriterException.
      throw new WriterException(e.getMessage());
    }
  }
}
