/*
 * Shows one job in a bottom sheet and lets the user apply, share, bookmark, call or message about
 * it. Job data is fetched through a JobViewModel scoped to this sheet, keyed by the "job_id"
 * argument, and each repository result goes to a JobDetailObserver registered in onViewCreated.
 * The profile comes from a SharedProfileViewModel held by the host activity. binding exists only
 * between onCreateView and onDestroyView. No method here assigns jobDetail, so the WhatsApp and
 * call paths throw until it is set. A call tap runs onCallClicked, then requestCallPermission,
 * then callPhone, either directly or from onRequestPermissionsResult.
 */
package app.jobdetail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tech.onh.R;
import com.tech.onh.model.jobs.Data;
import com.tech.onh.model.jobs.Question;
import com.tech.onh.ui.job.JobViewModel;
import com.tech.onh.utils.DynamicHeightViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.ui.helper.ProfileStore;
import app.profile.handlers.SharedProfileViewModel;
import app.ui.helper.UiHelpersKt;
import databinding.JobDetailBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class JobDetailBottomSheet extends HiltBottomSheetFragment {

    /**
     * Set in onCreateView and nulled in onDestroyView. Each use goes through requireNonNull, so
     * touching it outside the view's lifetime throws NullPointerException.
     */
    public JobDetailBinding binding;

    /**
     * Starts with an empty list in onCreateView. onViewCreated throws if it has not been built by
     * then.
     */
    public RequirementsAdapter assetRequiredAdapter;

    /**
     * Resolved on first getValue through getJobViewModel. The owner, store and factory producers
     * are only invoked at that point.
     */
    public final Lazy jobViewModel;

    /**
     * Read by openWhatsApp, onCallClicked and callPhone, each of which throws
     * UninitializedPropertyAccessException while it is null.
     */
    public Data jobDetail;

    public final Lazy sharedViewModel;

    public String title;

    /**
     * Returned as-is by getShareText, so it is null until assigned.
     */
    public String jobLink;

    /**
     * Emptied at the start of every showQuestionsDialog call.
     */
    public HashMap<String, String> extraParams;

    /**
     * Passed with the CALL_PHONE request and matched in onRequestPermissionsResult; the two must
     * stay equal for the grant to reach callPhone.
     */
    public final int CALL_PERMISSION_REQUEST_CODE;

    public JobDetailBottomSheet() {
        // The same producer feeds both the store and the factory getter, so both resolve against
        // this fragment.
        FragmentGetter ownerProducer = new FragmentGetter(this);
        // Store comes from the sheet's own ViewModelStore; the factory is the owner's default one,
        // or the fragment's own if the owner has none.
        jobViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(JobViewModel.class),
                new OwnerViewModelStoreGetter(ownerProducer),
                new ViewModelFactoryGetter(ownerProducer, this));
        ProfileStore.getInstance();
        extraParams = new HashMap<>();
        CALL_PERMISSION_REQUEST_CODE = 42;
        // Shared with the hosting activity
        sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SharedProfileViewModel.class),
                new ViewModelStoreGetter(this),
                new DefaultFactoryGetter(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses the fragment's theme. BottomSheetShowListener receives this sheet and
        // runs once the dialog is shown.
        Dialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog, not the container, adds the returned root.
        binding = JobDetailBinding.inflate(inflater, container, false);
        // An empty list gives the RecyclerView a valid adapter before any requirements arrive.
        assetRequiredAdapter = new RequirementsAdapter(CollectionsKt.emptyList());
        ((SharedProfileViewModel) sharedViewModel.getValue()).userProfile
                .observe(getViewLifecycleOwner(), new JobDetailObserver(this, 4));
        // Observing with the view lifecycle owner detaches the profile observer when the view is
        // destroyed, so a recreated view does not stack observers.
        return Objects.requireNonNull(binding).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Requesting before the observers attach is harmless, because LiveData gives its current
        // value to an observer once it becomes active.
        loadJobDetail();

        // Initialize RecyclerView
        RecyclerView rvRequirements = Objects.requireNonNull(binding).rvRequirements;
        // Requirements are laid out two per row.
        rvRequirements.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        RequirementsAdapter adapter = assetRequiredAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("assetRequiredAdapter");
            throw null;
        }
        rvRequirements.setAdapter(adapter);

        // Set up tab listener
        Objects.requireNonNull(binding).tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // The integer passed with this sheet differs per view: 0 apply, 1 share, 2 bookmark, 3
        // call, 4 WhatsApp.
        Objects.requireNonNull(binding).tvApply.setOnClickListener(new JobDetailClickListener(this, 0));
        Objects.requireNonNull(binding).share.setOnClickListener(new JobDetailClickListener(this, 1));
        Objects.requireNonNull(binding).bookmark.setOnClickListener(new JobDetailClickListener(this, 2));
        Objects.requireNonNull(binding).cardCall.setOnClickListener(new JobDetailClickListener(this, 3));
        Objects.requireNonNull(binding).cardWhatsApp.setOnClickListener(new JobDetailClickListener(this, 4));

        // Observe ViewModel LiveData
        getJobViewModel().getRepository().getJobDetailResult().observe(getViewLifecycleOwner(), new JobDetailObserver(this, 0));
        // Observers 0 to 3 cover detail, questions, assessment and favourite results; observer 4
        // was attached to the profile in onCreateView.
        getJobViewModel().getRepository().getJobQuestionResult().observe(getViewLifecycleOwner(), new JobDetailObserver(this, 1));
        getJobViewModel().getRepository().getAssessmentResult().observe(getViewLifecycleOwner(), new JobDetailObserver(this, 2));
        getJobViewModel().getRepository().getFavouriteJobResult().observe(getViewLifecycleOwner(), new JobDetailObserver(this, 3));

        // Another screen reports under the "ProfileUpdated" key. A missing flag reads as false, so
        // only an explicit true refetches the job.
        FragmentKt.setFragmentResultListener(this, "ProfileUpdated", (requestKey, bundle) -> {
            boolean isProfileUpdated = bundle.getBoolean("isProfileUpdated");
            Log.d("OnH_app", "onCreate: isProfileUpdated " + isProfileUpdated);
            ProfileStore.getInstance();
            if (isProfileUpdated) {
                getJobViewModel().getJobDetails(jobIdArgs());
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Fetches the job through the lazily created JobViewModel, using the argument map built by
     * jobIdArgs.
     */
    public final void loadJobDetail() {
        getJobViewModel().getJobDetails(jobIdArgs());
    }

    /**
     * Identical to jobIdArgs. String.valueOf turns a missing arguments bundle or key into the text
     * "null", so the map never holds a real null; an argument of 17 becomes "17".
     */
    public final HashMap<String, String> jobIdParams() {
        HashMap<String, String> params = new HashMap<>();
        Bundle arguments = getArguments();
        params.put("job_id", String.valueOf(arguments != null ? arguments.get("job_id") : null));
        return params;
    }

    public final HashMap<String, String> jobIdArgs() {
        HashMap<String, String> params = new HashMap<>();
        Bundle arguments = getArguments();
        params.put("job_id", String.valueOf(arguments != null ? arguments.get("job_id") : null));
        return params;
    }

    /**
     * Yields null until jobLink is assigned.
     */
    public final String getShareText() {
        return jobLink;
    }

    /**
     * One page per question; the button moves on once the page is answered and submits through
     * onComplete when every question has an answer.
     */
    public final void showQuestionsDialog(List<Question> questions, Function0 onComplete) {
        // Each run of the dialog starts without values left from an earlier one.
        extraParams.clear();
        Dialog dialog = new Dialog(requireContext(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close this dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_questions);
        // The pager is looked up once, on first use, and shared by the page listener and the
        // button listener.
        Lazy viewPager = LazyKt.lazy(new FindViewPagerAction(dialog));
        // A page index starting at 0, shared and updated by PagerChangeListener and
        // ShowQuestionsClickListener.
        Ref.IntRef page = new Ref.IntRef();
        Button btnNext = dialog.findViewById(R.id.btnNext);
        // With a single question the first page is also the last, so 1 question shows submit and 3
        // show next.
        btnNext.setText(questions.size() == 1 ? R.string.text_submit : R.string.btn_next);
        ((DynamicHeightViewPager) viewPager.getValue()).setAdapter(new QuestionsProvider(questions, this).invoke());
        ((DynamicHeightViewPager) viewPager.getValue()).addOnPageChangeListener(new PagerChangeListener(page, questions, btnNext, this));
        btnNext.setOnClickListener(new ShowQuestionsClickListener(page, questions, this, onComplete, dialog, viewPager));
        dialog.show();
    }

    /**
     * The first call creates the JobViewModel; later calls return the same instance while the
     * fragment's store keeps it.
     */
    public final JobViewModel getJobViewModel() {
        return (JobViewModel) jobViewModel.getValue();
    }

    /**
     * Does nothing when the job has no WhatsApp number; otherwise opens the WhatsApp send link for
     * that number.
     */
    public final void openWhatsApp() {
        Data data = jobDetail;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
            throw null;
        }
        String whatsappNo = data.getWhatsapp_no();
        if (whatsappNo != null && whatsappNo.length() != 0) {
            View cardWhatsApp = Objects.requireNonNull(binding).cardWhatsApp;
            Data detail = jobDetail;
            if (detail == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                throw null;
            }
            String toNumber = detail.getWhatsapp_no();
            // The number is appended as stored, without any reformatting.
            String url = "https://api.whatsapp.com/send?phone=" + toNumber;
            try {
                // Throws when WhatsApp is not installed
                cardWhatsApp.getContext().getPackageManager().getPackageInfo("com.whatsapp", 1);
                Context context = cardWhatsApp.getContext();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (PackageManager.NameNotFoundException e) {
                // Without the app, the same view intent for the link is started anyway.
                cardWhatsApp.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

    /**
     * A null or empty contact number ends here without asking for any permission.
     */
    public final void onCallClicked() {
        Data data = jobDetail;
        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
            throw null;
        }
        String contactNo = data.getContact_no();
        if (contactNo != null && contactNo.length() != 0) {
            requestCallPermission();
        }
    }

    public final void requestCallPermission() {
        // Throws NullPointerException if the sheet is no longer attached to a context.
        Context context = getContext();
        Objects.requireNonNull(context);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            Activity activity = requireActivity();
            // Both branches make the same request, so showing the rationale changes nothing here.
            // The sheet asks itself, so the result comes back to onRequestPermissionsResult below.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        CALL_PERMISSION_REQUEST_CODE
                );
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.CALL_PHONE},
                        CALL_PERMISSION_REQUEST_CODE
                );
            }
        } else {
            // Permission is already held, so the call is attempted at once.
            callPhone();
        }
    }

    /**
     * Places the call only inside the job's calling hours and otherwise explains the hours in a
     * dialog.
     */
    public final void callPhone() {
        // The pattern and Locale.US must match how the server formats the hours, for example
        // "09:30 AM". Missing or unreadable hours fail to parse and show the alert without them.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.US);
        // Now is formatted to "hh:mm aa" and parsed back, so it compares with start and end on the
        // same day. For example, 2:05 PM against "09:30 AM" to "06:00 PM" falls inside.
        Date now = new Date();
        String time = timeFormat.format(now);
        String day = dayFormat.format(now);
        Log.d("OnH_app", "callPhone: " + day);
        try {
            Data startDetail = jobDetail;
            if (startDetail == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                throw null;
            }
            Date start = timeFormat.parse(String.valueOf(startDetail.getCalling_time_start()));
            Data endDetail = jobDetail;
            if (endDetail == null) {
                Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                throw null;
            }
            Date end = timeFormat.parse(String.valueOf(endDetail.getCalling_time_end()));
            Date callingTime = timeFormat.parse(time);
            // Calls are only allowed within the HR calling hours and never on Sunday
            if (callingTime.after(start) && callingTime.before(end) && !StringsKt.equals(day, "Sunday", true)) {
                Data callDetail = jobDetail;
                if (callDetail == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                    throw null;
                }
                Uri uri = Uri.parse("tel:" + callDetail.getContact_no());
                // ACTION_CALL needs CALL_PHONE, which is why callers reach this method through
                // requestCallPermission.
                startActivity(new Intent(Intent.ACTION_CALL, uri));
            } else {
                Data hoursDetail = jobDetail;
                if (hoursDetail == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                    throw null;
                }
                String callingTimeStart = hoursDetail.getCalling_time_start();
                String messageToUser;
                // The hours line is built only when both start and end are non-empty; otherwise
                // the dialog gets an empty string.
                if (callingTimeStart != null && callingTimeStart.length() != 0) {
                    Data endHoursDetail = jobDetail;
                    if (endHoursDetail == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                        throw null;
                    }
                    String callingTimeEnd = endHoursDetail.getCalling_time_end();
                    if (callingTimeEnd != null && callingTimeEnd.length() != 0) {
                        Context context = getContext();
                        Objects.requireNonNull(context);
                        Resources resources = context.getResources();
                        Objects.requireNonNull(resources);
                        String timeText = resources.getString(R.string.text_calling_time_message);
                        Data startTextDetail = jobDetail;
                        if (startTextDetail == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                            throw null;
                        }
                        String startText = startTextDetail.getCalling_time_start();
                        Data endTextDetail = jobDetail;
                        if (endTextDetail == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("jobDetail");
                            throw null;
                        }
                        // The resource string is formatted with the start time first and the end
                        // time second.
                        messageToUser = String.format(timeText, startText, endTextDetail.getCalling_time_end());
                    } else {
                        messageToUser = "";
                    }
                } else {
                    messageToUser = "";
                }
                String text = requireContext().getResources().getString(R.string.text_hr_not_available);
                Context context = requireContext();
                String oops = getString(R.string.text_oops);
                UiHelpersKt.showWrongTimeDialog(context, oops, text, messageToUser);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Same dialog as the out-of-hours case, but without any hours text.
            UiHelpersKt.showWrongTimeDialog(requireContext(), getString(R.string.text_oops), getString(R.string.text_hr_not_available), "");
        }
    }

    public final void updateSaveIcon(boolean isSaved) {
        // Swaps the bookmark icon between its saved and unsaved drawables. Binding and context
        // must both be present.
        if (isSaved) {
            Objects.requireNonNull(binding).bookmark.setImageDrawable(
                    Objects.requireNonNull(getContext()).getDrawable(R.drawable.ic_saved)
            );
        } else {
            Objects.requireNonNull(binding).bookmark.setImageDrawable(
                    Objects.requireNonNull(getContext()).getDrawable(R.drawable.ic_save)
            );
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed view hierarchy be released, since the fragment
        // can outlive its view.
        binding = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALL_PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, and that counts as not
            // granted.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            }
            // A denial places no call; the next tap on call asks again.
        }
    }
}
