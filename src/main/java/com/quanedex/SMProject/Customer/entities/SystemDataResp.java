/*
 * One dictionary entry with id, key, name and text, all strings, which is Serializable so an entry
 * can be serialized as a whole. Key and name have no setters, so they stay as they were received.
 */
package com.quanedex.SMProject.Customer.entities;

import java.io.Serializable;

/**
 * One entry of a system dictionary.
 */
public class SystemDataResp implements Serializable {

    private String id;
    private String key;
    private String name;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
