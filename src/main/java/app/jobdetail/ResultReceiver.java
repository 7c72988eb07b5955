package app.jobdetail;

/**
 * Callback that receives the job detail bottom sheet.
 */
public interface ResultReceiver {
    void accept(JobDetailBottomSheet jobDetailBottomSheet);
}
