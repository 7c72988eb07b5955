package app.jobdetail;

/**
 * Hilt entry point that performs field injection into the job detail bottom sheet.
 */
public interface JobDetailInjector {
    /**
     * Fills the sheet's injected fields. BaseFragmentComponent implements this, and it must run
     * before those fields are read.
     */
    void inject(JobDetailBottomSheet jobDetailBottomSheet);
}
