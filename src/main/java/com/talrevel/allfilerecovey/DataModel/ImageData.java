package com.talrevel.allfilerecovey.DataModel;

/**
 * One file found by a recovery scan or lying in the recovered folder, with whether the user has
 * selected it. Ordered by last modification time, oldest first.
 */
public class ImageData implements Comparable<ImageData> {
    private String filePath;
    private String path;
    private String name;
    private long lastModification;
    private String date;
    private boolean selected;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLastModification(long lastModification) {
        this.lastModification = lastModification;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(ImageData other) {
        return Long.compare(lastModification, other.lastModification);
    }
}
