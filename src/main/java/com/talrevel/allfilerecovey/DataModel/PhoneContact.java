/*
 * Holds one contact entry's number, name, type and two id strings, plus a selection flag that the
 * duplicate-contact list shows and toggles. Both constructors leave selected false, and the empty
 * one leaves every string null for the setters to fill.
 */
package com.talrevel.allfilerecovey.DataModel;

/**
 * One phone number of a contact, with whether the user selected it for deletion. Entries sort by
 * contact number, so equal numbers end up side by side.
 */
public class PhoneContact implements Comparable<PhoneContact> {
    private String contactNumber;
    private String contactName;
    private String contactType;
    private String contactID;
    private String contactIds;
    private boolean selected;

    public PhoneContact() {
    }

    public PhoneContact(String contactNumber, String contactName, String contactType, String contactID, String contactIds) {
        this.contactNumber = contactNumber;
        this.contactName = contactName;
        this.contactType = contactType;
        this.contactID = contactID;
        this.contactIds = contactIds;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getContactIds() {
        return contactIds;
    }

    public void setContactIds(String contactIds) {
        this.contactIds = contactIds;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int compareTo(PhoneContact other) {
        // Plain String order, character by character and case-sensitive, so "0123" sorts before
        // "123" and "+1 555" before "1555". The same number written in two formats is therefore
        // not treated as equal. Both numbers must be set, because compareTo is called on this
        // entry's number and given the other's.
        return contactNumber.compareTo(other.contactNumber);
    }
}
