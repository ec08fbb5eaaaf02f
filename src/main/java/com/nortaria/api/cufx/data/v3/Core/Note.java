package com.nortaria.api.cufx.data.v3.Core;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <p>Java class for Note complex type.
 */
public class Note {

    protected CoreRecordType recordType;
    protected String noteCode;
    /**
     * A list of lines, so a note may hold several text entries or none.
     */
    protected List<String> noteText;
    protected Date noteCreatedDateTime;
    /**
     * Nothing here checks that expiration comes after noteCreatedDateTime.
     */
    protected Date noteExpirationDate;
    protected String noteCreator;

    /**
     * Gets the value of the recordType property.
     */
    public CoreRecordType getRecordType() {
        // Any of the plain fields may be null; no setter validates.
        return recordType;
    }

    /**
     * Sets the value of the recordType property.
     */
    public void setRecordType(CoreRecordType value) {
        this.recordType = value;
    }

    /**
     * Gets the value of the noteCode property.
     */
    public String getNoteCode() {
        return noteCode;
    }

    /**
     * Sets the value of the noteCode property.
     */
    public void setNoteCode(String value) {
        this.noteCode = value;
    }

    /**
     * Gets the value of the noteText property.
     * <p>
     */
    public List<String> getNoteText() {
        // No setter for noteText; lines go in through this live list. It is made on first access,
        // so it is never null.
        if (noteText == null) {
            noteText = new ArrayList<String>();
        }
        // The stored list is returned, not a copy; changes to it change the note.
        return this.noteText;
    }

    /**
     * Gets the value of the noteCreatedDateTime property.
     */
    public Date getNoteCreatedDateTime() {
        // Date objects are mutable and kept by reference on both get and set.
        return noteCreatedDateTime;
    }

    /**
     * Sets the value of the noteCreatedDateTime property.
     */
    public void setNoteCreatedDateTime(Date value) {
        this.noteCreatedDateTime = value;
    }

    /**
     * Gets the value of the noteExpirationDate property.
     */
    public Date getNoteExpirationDate() {
        return noteExpirationDate;
    }

    /**
     * Sets the value of the noteExpirationDate property.
     */
    public void setNoteExpirationDate(Date value) {
        this.noteExpirationDate = value;
    }

    /**
     * Gets the value of the noteCreator property.
     */
    public String getNoteCreator() {
        return noteCreator;
    }

    /**
     * Sets the value of the noteCreator property.
     */
    public void setNoteCreator(String value) {
        this.noteCreator = value;
    }

}
