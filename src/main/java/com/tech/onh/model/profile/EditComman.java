/*
 * Carries a Gson-parsed reply with a candidate id, a message and a boxed Integer status. The
 * status stays null when the key is absent, so check it before unboxing.
 */
package com.tech.onh.model.profile;

import com.google.gson.annotations.SerializedName;

public class EditComman {

    @SerializedName("candidate_id")
    private String candidateId;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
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
