/*
 * Describes one advertisement item: a file name, a link, a numeric file type and a file id. All
 * four are public fields, and toString prints them.
 */
package com.belmevel.sdk.model;

public class Ad {

    public String fileName;
    public String link;
    public int fileType;
    public int fileId;

    @Override
    public String toString() {
        return "Ad{" +
                "fileName='" + fileName + '\'' +
                ", link='" + link + '\'' +
                ", fileType=" + fileType +
                ", fileId=" + fileId +
                '}';
    }
}
