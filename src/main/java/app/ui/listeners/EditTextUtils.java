/*
 * Puts the EditText's current text, as a String, into the map under the given key.
 */
package app.ui.listeners;

import android.widget.EditText;

import java.util.HashMap;

public final class EditTextUtils {

    public static void putEditTextValue(EditText editText, HashMap hashMap, String str) {
        hashMap.put(str, editText.getText().toString());
    }
}
