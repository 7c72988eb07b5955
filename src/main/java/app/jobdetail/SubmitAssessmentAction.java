/*
 * A no-argument callback that submits the collected assessment answers. It serialises the
 * fragment's extraParams map to JSON and pairs it with the job id from the fragment arguments. It
 * then launches UpdateJobAssessmentCoroutine in the view model's scope with that parameter map.
 */
package app.jobdetail;

import android.os.Bundle;
import android.util.Log;

import com.tech.onh.ui.job.JobViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class SubmitAssessmentAction extends Lambda implements Function0 {
    public final JobDetailBottomSheet fragment;

    public SubmitAssessmentAction(JobDetailBottomSheet fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        JobDetailBottomSheet fragment = this.fragment;

        JobViewModel jobViewModel = fragment.getJobViewModel();
        Objects.requireNonNull(fragment);
        JSONObject jsonObject = new JSONObject(fragment.extraParams);
        Log.d("OnH_app", "getUpdateJobAssessmentRequest: " + jsonObject);
        HashMap<String, String> params = new HashMap<>();
        Bundle arguments = fragment.getArguments();
        // String.valueOf turns a missing arguments bundle or a missing job_id into the text "null"
        // rather than throwing.
        params.put("job_id", String.valueOf(arguments != null ? arguments.get("job_id") : null));
        String jsonString = jsonObject.toString();
        params.put("assessment_response", jsonString);
        Objects.requireNonNull(jobViewModel);
        // launch returns at once. The request runs in the view model's scope, so it outlives this
        // callback and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(jobViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateJobAssessmentCoroutine(jobViewModel, params, null));
        return Unit.INSTANCE;
    }
}
