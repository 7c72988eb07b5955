package aa;

import java.util.Map;

public interface g_2 {
    /**
     * Returns the encoded result for str at the requested width and height, with map passing extra
     * hints.
     */
    ca.b_2 h(String str, a_2 barcodeFormat, int width, int height, Map<c_2, ?> map);
}
