package intenthandler;

import android.content.Intent;

import r6.l_2;

public abstract class IntentTaskHandler {
    /**
     * Subclasses return an l_2 typed by IntentTaskResult for each given Intent.
     */
    public abstract l_2<IntentTaskResult> handleIntent(Intent intent);
}
