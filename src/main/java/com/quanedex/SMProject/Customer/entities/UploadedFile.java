package com.quanedex.SMProject.Customer.entities;

/**
 * A stored file: id, name, size and the path it is served under; value holds the raw JSON of the upload.
 */
public class UploadedFile {

    private boolean state;
    private String message;
    private String value;
    private String fileId;
    private String fileName;
    private Integer fileSize;
    private String filePath;

    public boolean isState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public String getFilePath() {
        return filePath;
    }
}
