/*
 * Kotlin no-argument function that builds a QuestionPagerAdapter for the given questions, sending
 * answers to an AnswerSelectionAction made from the bottom sheet and the same list; each invoke
 * builds a new adapter.
 */
package app.jobdetail;

import com.tech.onh.model.jobs.Question;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuestionsProvider extends Lambda<QuestionPagerAdapter> implements Function0<QuestionPagerAdapter> {
   public final List<Question> questions;
   public final JobDetailBottomSheet bottomSheet;

   public QuestionsProvider(List<Question> questions, JobDetailBottomSheet bottomSheet) {
      // Arity 0, matching Function0.
      super(0);
      this.questions = questions;
      this.bottomSheet = bottomSheet;
   }

   @Override
   public QuestionPagerAdapter invoke() {
      List<Question> questions = this.questions;
      return new QuestionPagerAdapter(new AnswerSelectionAction(this.bottomSheet, questions), questions);
   }
}
