/*
 * HiltFragmentBase.inject casts its generated component to this interface and calls it to inject
 * the fragment.
 */
package app.jobdetail;

public interface JobApplyInjector {
  void injectFragment(JobApplyBasicInfoFragment dialog);
}
