package aa;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface g_2 {
    /**
     * Returns the encoded result for str at the requested width and height, with map passing extra
     * hints.
     */
    BitMatrix h(String str, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> map) throws WriterException;
}
