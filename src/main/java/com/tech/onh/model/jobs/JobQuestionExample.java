/*
 * Wraps a Gson-parsed response. It nests one Assesment object beside ids for the job, the
 * candidate and the applied job, an applied status string, a message and a numeric status.
 */
package com.tech.onh.model.jobs;

import com.google.gson.annotations.SerializedName;

public class JobQuestionExample {

    @SerializedName("applied_job_id")
    private String appliedJobId;
    @SerializedName("applied_status")
    private String appliedStatus;
    @SerializedName("assesment")
    private Assesment assesment;
    @SerializedName("candidate_id")
    private String candidateId;
    @SerializedName("job_id")
    private String jobId;
    @SerializedName("message")
    private String message;
    /**
     * status is a boxed Integer while applied_status is a String. An absent status key leaves this
     * null, so compare with equals or check for null before unboxing.
     */
    @SerializedName("status")
    private Integer status;

    public String getAppliedJobId() {
        return appliedJobId;
    }

    public String getAppliedStatus() {
        return appliedStatus;
    }

    /**
     * Returns null when the response has no assesment key, so callers must check before reading
     * its questions or counts.
     */
    public Assesment getAssesment() {
        return assesment;
    }

    public String getCandidateId() {
        return candidateId;
    }

    public String getJobId() {
        return jobId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAppliedJobId(String appliedJobId) {
        this.appliedJobId = appliedJobId;
    }

    public void setAppliedStatus(String appliedStatus) {
        this.appliedStatus = appliedStatus;
    }

    public void setAssesment(Assesment assesment) {
        this.assesment = assesment;
    }

    public void setCandidateId(String candidateId) {
        this.candidateId = candidateId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
