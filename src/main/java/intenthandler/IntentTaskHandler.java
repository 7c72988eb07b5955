package intenthandler;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public abstract class IntentTaskHandler {
    /**
     * Subclasses return a Task for each given Intent.
     */
    public abstract Task<Void> handleIntent(Intent intent);
}
