package aa;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Every format is encoded through this one call, and a failed encoding surfaces as
 * WriterException.
 */
public interface BarcodeWriter {
    /**
     * Returns the encoded result for contents at the requested width and height, with optional
     * encoding hints.
     */
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
