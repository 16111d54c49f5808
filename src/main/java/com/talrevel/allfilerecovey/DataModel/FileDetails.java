/*
 * Plain mutable holder filled through setters, as CleanerActivity does for junk files. isChecked
 * is the flag the list adapters show and their listeners toggle, and CleanerActivity deletes each
 * file for which it is true.
 */
package com.talrevel.allfilerecovey.DataModel;

/**
 * One file of a duplicate set (or one empty folder or junk file), with whether it is checked for
 * deletion and which set it belongs to.
 */
public class FileDetails {
    private String fileName;
    /**
     * Size in bytes, taken from File.length in CleanerActivity and summed for the size shown
     * there.
     */
    private long fileSize;
    private String filePath;
    private boolean checked;
    private int groupID;
    /**
     * A string key for the set the file belongs to, read back through getUniqueGroupID.
     */
    private String uniqueGroupID;
    private int filePathSlashCount;
    private String groupNumber;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public String getUniqueGroupID() {
        return uniqueGroupID;
    }

    public void setUniqueGroupID(String uniqueGroupID) {
        this.uniqueGroupID = uniqueGroupID;
    }

    public void setFilePathSlashCount(int filePathSlashCount) {
        this.filePathSlashCount = filePathSlashCount;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }
}
