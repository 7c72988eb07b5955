package com.tech.onh.model.notification;

import t9.b_2;

/**
 * One notification entry; every value, including ids and the read flag, is kept as a string
 * exactly as received.
 */
public class NotificationDetail {

    @b_2("category_id")
    private String category_id;
    @b_2(value = "company_id")
    private String company_id;
    @b_2("content")
    private String content;
    @b_2("created_at")
    private String createdAt;
    @b_2("employer_id")
    private String employer_id;
    @b_2("image")
    private String image;
    /**
     * Read flag is a string, so callers compare its text rather than a boolean.
     */
    @b_2("is_read")
    private String isRead;
    @b_2("job_id")
    private String job_id;
    @b_2(value = "notification_id")
    private String notification_id;
    /**
     * Redirect has a getter but no setter; it is filled only through deserialization.
     */
    @b_2(value = "redirect")
    private String redirect;
    @b_2("title")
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
