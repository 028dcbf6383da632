package barcode;

import com.google.android.gms.internal.ads.m5_2;

import java.util.EnumMap;

import formateleven.FormatElevenWriter;
import formats.FormatEightWriter;
import formats.FormatFifteenWriter;
import formats.FormatFourWriter;
import formats.FormatFourteenWriter;
import formats.FormatOneWriter;
import formats.FormatSevenWriter;
import formats.FormatSixWriter;
import formats.FormatThreeWriter;
import formats.FormatTwoWriter;
import formatten.FormatTenWriter;
import formatzero.FormatZeroWriter;
import output.EncodedBarcode;

public final class MultiFormatWriter implements BarcodeWriter {

  @Override
  public final EncodedBarcode encode(String contents, BarcodeFormat format, EnumMap hints)
		  throws WriterException {
      BarcodeWriter writer;
    // Cases are ordinals of BarcodeFormat.
    switch (format.ordinal()) {
      case 0:
        writer = new FormatZeroWriter();
        break;
      case 1:
          writer = new FormatOneWriter();
        break;
      case 2:
          writer = new FormatTwoWriter();
        break;
      case 3:
          writer = new FormatThreeWriter();
        break;
      case 4:
          writer = new FormatFourWriter();
        break;
      case 5:
          writer = new m5_2();
        break;
      case 6:
          writer = new FormatSixWriter();
        break;
      case 7:
          writer = new FormatSevenWriter();
        break;
      case 8:
          writer = new FormatEightWriter();
        break;
      case 10:
          writer = new FormatTenWriter();
        break;
      case 11:
          writer = new FormatElevenWriter();
        break;
      case 14:
          writer = new FormatFourteenWriter();
        break;
      case 15:
          writer = new FormatFifteenWriter();
        break;
      default:
        throw new IllegalArgumentException("No encoder available for format " + format);
    }
    // A new writer is built on every call and gets the format and hints unchanged.
    return writer.encode(contents, format, hints);
  }
}
