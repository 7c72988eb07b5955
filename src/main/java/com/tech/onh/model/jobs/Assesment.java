/*
 * Holds an assessment payload parsed by Gson. It carries the question list, answer options, answer
 * and accuracy text, attempt and reapply fields, and counts of asked, attempted and remaining
 * questions. Each field is exposed through a plain getter and setter with no validation or
 * conversion.
 */
package com.tech.onh.model.jobs;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Assesment {

    /**
     * Every field is bound to its JSON key through the SerializedName annotation, so renaming a field does
     * not change the wire name.
     */
    @SerializedName("accuracy_got")
    private String accuracyGot;
    @SerializedName("answer")
    private String answer;
    @SerializedName("chances_attempt_assesment")
    private String chancesAttemptAssesment;
    @SerializedName("correct_ans_apply")
    private String correctAnsApply;
    @SerializedName("correct_answers")
    private String correctAnswers;
    @SerializedName("days_block_reapply")
    private String daysBlockReapply;
    @SerializedName("options")
    private List<String> options;
    @SerializedName("questions")
    private List<Question> questions;
    /**
     * questions_asked and remaining_questions are boxed Integers, while questions_attempted and
     * questions_to_be_asked stay Strings, so arithmetic across these counts needs parsing first. A
     * missing key leaves an Integer null, and unboxing it throws NullPointerException.
     */
    @SerializedName("questions_asked")
    private Integer questionsAsked;
    @SerializedName("questions_attempted")
    private String questionsAttempted;
    @SerializedName("questions_to_be_asked")
    private String questionsToBeAsked;
    @SerializedName("remaining_questions")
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

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object.
     */
    public List<String> getOptions() {
        return options;
    }

    /**
     * Gives null when the payload had no questions key, so iterate only after a null check.
     */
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

    /**
     * Stores the caller's list reference, so later changes to that list show through getOptions;
     * setQuestions below behaves the same way.
     */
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
