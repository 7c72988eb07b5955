/*
 * A two-argument callback that records one assessment answer. It takes the chosen answer text and
 * the question's index, then writes "1" or "0" under that question's id into the fragment's
 * extraParams map. Entries are keyed by question id, so answering the same question again
 * overwrites its value rather than adding a new entry.
 */
package app.jobdetail;

import android.util.Log;

import com.tech.onh.model.jobs.Question;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerSelectionAction extends FunctionReferenceImpl implements Function2 {

    public final JobDetailBottomSheet fragment;

    public final List<Question> questions;
    
    public AnswerSelectionAction(JobDetailBottomSheet fragment, List<Question> questions) {
        // Arity 2 matches invoke, which takes the answer string first and the question index
        // second.
        super(2, Intrinsics.Kotlin.class, "onClicked", "showQuestionsDialog$onClicked(Lcom/tech/onh/ui/job/JobDetailBottomSheetFragment;Ljava/util/List;Ljava/lang/String;I)V", 0);
        this.fragment = fragment;
        this.questions = questions;
    }

    @Override
    public Object invoke(Object answerObject, Object indexObject) {
        String answer = (String) answerObject;
        // The index arrives boxed, so it is read through Number. An index outside the question
        // list makes questions.get throw.
        int questionIndex = ((Number) indexObject).intValue();
        JobDetailBottomSheet fragment = this.fragment;
        List questions = this.questions;
        Log.d("OnH_app", "onClicked: " + questionIndex + " -> " + answer);
        // Stores "1" when the chosen answer matches the question's first answer, else "0".
        fragment.extraParams.put(((Question) questions.get(questionIndex)).getIndexId(), Intrinsics.areEqual(answer, ((Question) questions.get(questionIndex)).getAnswers().get(0)) ? "1" : "0");
        return Unit.INSTANCE;
    }
}
