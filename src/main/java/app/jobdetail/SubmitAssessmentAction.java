package app.jobdetail;

import android.os.Bundle;
import android.util.Log;

import com.tech.onh.ui.job.JobViewModel;

import coroutines.CoroutineLauncher;
import lifecycle.FragmentResultApi;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Sends the collected answers as a JSON string together with the job id to the view model's update
 * coroutine.
 */
public final class SubmitAssessmentAction extends Lambda implements Function0 {
    public final JobDetailBottomSheet fragment;

    public SubmitAssessmentAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        JobDetailBottomSheet fragment = this.fragment;
        int i = JobDetailBottomSheet.INIT_MARKER;

        JobViewModel jobViewModel = fragment.getJobViewModel();
        JobDetailBottomSheet fragment1 = this.fragment;
        Objects.requireNonNull(fragment1);
        JSONObject jsonObject = new JSONObject(fragment1.extraParams);
        Log.d("OnH_app", "getUpdateJobAssessmentRequest: " + jsonObject);
        HashMap<String, String> hashMap = new HashMap<>();
        Bundle arguments = fragment1.getArguments();
        // Missing arguments or id become the string "null", which is still sent.
        hashMap.put("job_id", String.valueOf(arguments != null ? arguments.get("job_id") : null));
        String jsonString = jsonObject.toString();
        hashMap.put("assessment_response", jsonString);
        Objects.requireNonNull(jobViewModel);
        // The extra arguments follow the Kotlin default-argument convention, with mask 3 leaving
        // context and start at their defaults.
        CoroutineLauncher.launch(FragmentResultApi.viewModelScope(jobViewModel), null, 0, new UpdateJobAssessmentCoroutine(jobViewModel, hashMap, null), 3, null);
        return Unit.INSTANCE;
    }
}
