package com.tech.onh.model.profile;

import t9.b_2;

/**
 * Common reply to profile edit requests: status, message and the candidate id.
 */
public class EditComman {

    @b_2("candidate_id")
    private String candidateId;
    @b_2("message")
    private String message;
    /**
     * Boxed so an absent status stays null.
     */
    @b_2("status")
    private Integer status;

    public String getCandidateId() {
        return candidateId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCandidateId(String candidateId ) {
        this.candidateId = candidateId;            
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
