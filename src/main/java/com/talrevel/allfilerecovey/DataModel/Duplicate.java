/*
 * Groups the FileDetails entries of one duplicate set. The list is stored and returned as given,
 * so edits made through the getter change the set itself.
 */
package com.talrevel.allfilerecovey.DataModel;

import java.util.ArrayList;

/** The files that share one MD5. */
public class Duplicate {
    private ArrayList<FileDetails> duplicateFiles;

    public Duplicate(ArrayList<FileDetails> duplicateFiles) {
        this.duplicateFiles = duplicateFiles;
    }

    public ArrayList<FileDetails> getDuplicateFiles() {
        return duplicateFiles;
    }

    public void setDuplicateFiles(ArrayList<FileDetails> duplicateFiles) {
        this.duplicateFiles = duplicateFiles;
    }
}
