/*
 * One questionnaire item: an id that can be read and replaced, and a title that can only be read.
 */
package com.quanedex.SMProject.Customer.entities;

/**
 * One question of the satisfaction questionnaire.
 */
public class QuestionListBean {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }
}
