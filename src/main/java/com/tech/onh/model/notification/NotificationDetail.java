/*
 * Holds one notification record parsed by Gson from snake_case keys. It has ids for category,
 * company, employer, job and notification, plus title, content, image, creation time, read flag
 * and redirect value, all kept as Strings. Accessor names follow the field names, so getters mix
 * styles such as getCategory_id and getCreatedAt.
 */
package com.tech.onh.model.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationDetail {

    @SerializedName("category_id")
    private String category_id;
    /**
     * SerializedName(value = ...) and the plain form set the same annotation element, so both
     * styles bind the key identically.
     */
    @SerializedName(value = "company_id")
    private String company_id;
    @SerializedName("content")
    private String content;
    /**
     * created_at is kept as raw text; no date parsing happens in this class.
     */
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("employer_id")
    private String employer_id;
    @SerializedName("image")
    private String image;
    /**
     * is_read arrives as a String rather than a boolean, so callers compare its text, and a
     * missing key leaves it null.
     */
    @SerializedName("is_read")
    private String isRead;
    @SerializedName("job_id")
    private String job_id;
    @SerializedName(value = "notification_id")
    private String notification_id;
    @SerializedName(value = "redirect")
    private String redirect;
    @SerializedName("title")
    private String title;

    public String getCategory_id() {
        return category_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmployer_id() {
        return employer_id;
    }

    public String getImage() {
        return image;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getRedirect() {
        return redirect;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCompany_id(String company_id ) {
        this.company_id = company_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmployer_id(String employer_id) {
        this.employer_id = employer_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
