package com.talrevel.allfilerecovey.DataModel;

/**
 * One row of the processor list: a cpuinfo field name and its value.
 */
public class ProcessorModel {

    String title;
    String value;

    public ProcessorModel(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
