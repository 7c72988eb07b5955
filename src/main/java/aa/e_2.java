package aa;

import fa.j_2;
import fa.k_2;
import fa.l_2;

import java.util.Map;

import n1.q_2;

import oc.y_2;

public final class e_2 implements g_2 {
    @Override
    public ca.b_2 h(String str, a_2 barcodeFormat, int width, int height, Map<c_2, ?> map) {
        g_2 writer;
        // Dispatches on the enum ordinal, so reordering the a_2 constants changes which writer
        // each format gets; ordinals 9, 12, 13 and any above 15 have no case and throw.
        switch (barcodeFormat.ordinal()) {
            case 0:
                writer = new y_2(17);
                break;
            case 1:
                writer = new fa.b_2();
                break;
            case 2:
                writer = new fa.f_2();
                break;
            case 3:
                writer = new fa.h_2();
                break;
            case 4:
                writer = new fa.d_2();
                break;
            case 5:
                writer = new r7.e_2(9);
                break;
            case 6:
                writer = new k_2(0);
                break;
            case 7:
                writer = new j_2();
                break;
            case 8:
                writer = new l_2();
                break;
            case 10:
                writer = new y_2(21);
                break;
            case 11:
                writer = new r7.e_2(10);
                break;
            case 14:
                writer = new q_2(12);
                break;
            case 15:
                writer = new k_2(1);
                break;
            default:
                // Reached for any format without a writer listed above, so callers must handle
                // this exception for those formats.
                throw new IllegalArgumentException("No encoder available for format " + barcodeFormat);
        }
        return writer.h(str, barcodeFormat, width, height, map);
    }
}
