package com.tech.onh.model.jobs;

import java.util.List;

import t9.b_2;

/**
 * Assessment block of a job question response; most counts arrive as strings from the server, but
 * questions asked and remaining questions are numbers.
 */
public class Assesment {

    /**
     * Every field is bound to its JSON key through the b_2 annotation, so renaming a field does
     * not change the wire name.
     */
    @b_2("accuracy_got")
    private String accuracyGot;
    @b_2("answer")
    private String answer;
    @b_2("chances_attempt_assesment")
    private String chancesAttemptAssesment;
    @b_2("correct_ans_apply")
    private String correctAnsApply;
    @b_2("correct_answers")
    private String correctAnswers;
    @b_2("days_block_reapply")
    private String daysBlockReapply;
    /**
     * Either list may be null when the response leaves it out; callers must check before
     * iterating.
     */
    @b_2("options")
    private List<String> options;
    @b_2("questions")
    private List<Question> questions;
    /**
     * Integer rather than int so an absent value stays null instead of becoming zero.
     */
    @b_2("questions_asked")
    private Integer questionsAsked;
    @b_2("questions_attempted")
    private String questionsAttempted;
    @b_2("questions_to_be_asked")
    private String questionsToBeAsked;
    @b_2("remaining_questions")
    private Integer remainingQuestions;

    public String getAccuracyGot() {
        return accuracyGot;
    }

    public String getAnswer() {
        return answer;
    }

    public String getChancesAttemptAssesment() {
        return chancesAttemptAssesment;
    }

    public String getCorrectAnsApply() {
        return correctAnsApply;
    }

    public String getCorrectAnswers() {
        return correctAnswers;
    }

    public String getDaysBlockReapply() {
        return daysBlockReapply;
    }

    public List<String> getOptions() {
        return options;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public Integer getQuestionsAsked() {
        return questionsAsked;
    }

    public String getQuestionsAttempted() {
        return questionsAttempted;
    }

    public String getQuestionsToBeAsked() {
        return questionsToBeAsked;
    }

    public Integer getRemainingQuestions() {
        return remainingQuestions;
    }

    public void setAccuracyGot(String accuracyGot) {
        this.accuracyGot = accuracyGot;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setChancesAttemptAssesment(String chancesAttemptAssesment) {
        this.chancesAttemptAssesment = chancesAttemptAssesment;
    }

    public void setCorrectAnsApply(String correctAnsApply) {
        this.correctAnsApply = correctAnsApply;
    }

    public void setCorrectAnswers(String correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setDaysBlockReapply(String daysBlockReapply) {
        this.daysBlockReapply = daysBlockReapply;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setQuestionsAsked(Integer questionsAsked) {
        this.questionsAsked = questionsAsked;
    }

    public void setQuestionsAttempted(String questionsAttempted) {
        this.questionsAttempted = questionsAttempted;
    }

    public void setQuestionsToBeAsked(String questionsToBeAsked) {
        this.questionsToBeAsked = questionsToBeAsked;
    }

    public void setRemainingQuestions(Integer remainingQuestions) {
        this.remainingQuestions = remainingQuestions;
    }
}
