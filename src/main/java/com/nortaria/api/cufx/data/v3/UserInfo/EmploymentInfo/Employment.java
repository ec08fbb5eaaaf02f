/*
 * Carries one employment record as a mutable bean: identifiers, employer name, start and end
 * dates, a time-at-employer Duration, occupation, status and type enums, income detail and custom
 * data. Single-valued fields use getter and setter pairs. Employer addresses and phones are lists
 * with getters only. Those getters create the list on the first call and return the live instance,
 * so callers fill it by mutation. The class does not check that the dates, the Duration and the
 * status agree, for example that an end date is set only for PREVIOUS.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.EmploymentInfo;

import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.Phone;
import com.nortaria.api.cufx.data.v3.LocationInfo.Address;
import com.nortaria.api.cufx.data.v3.UserInfo.IncomeDetail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.datatype.Duration;

public class Employment {
    protected String employmentId;
    protected String employerPartyId;
    protected String employerName;
    /**
     * java.util.Date is mutable and the setters and getters pass the same reference through, so
     * changing a Date after setting it changes this record too.
     */
    protected Date employmentStartDate;
    protected Date employmentEndDate;
    /**
     * Stored separately from the start and end dates; nothing here computes it from them or checks
     * it against them.
     */
    protected Duration timeAtEmployer;
    protected String employeeOccupation;
    protected List<Address> employerAddress;
    protected List<Phone> employerPhone;
    protected EmployerStatusType employerStatus;
    protected EmploymentType type;
    protected IncomeDetail employmentIncome;
    protected CustomData customData;

    public String getEmploymentId() {
        return employmentId;
    }

    public void setEmploymentId(String value) {
        this.employmentId = value;
    }

    public String getEmployerPartyId() {
        return employerPartyId;
    }

    public void setEmployerPartyId(String value) {
        this.employerPartyId = value;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String value) {
        this.employerName = value;
    }

    public Date getEmploymentStartDate() {
        return employmentStartDate;
    }

    public void setEmploymentStartDate(Date value) {
        this.employmentStartDate = value;
    }

    public Date getEmploymentEndDate() {
        return employmentEndDate;
    }

    public void setEmploymentEndDate(Date value) {
        this.employmentEndDate = value;
    }

    public Duration getTimeAtEmployer() {
        return timeAtEmployer;
    }

    public void setTimeAtEmployer(Duration value) {
        this.timeAtEmployer = value;
    }

    public String getEmployeeOccupation() {
        return employeeOccupation;
    }

    public void setEmployeeOccupation(String value) {
        this.employeeOccupation = value;
    }

    /**
     * With no setter, you replace addresses by clearing this list and adding to it; if the field
     * is null, an empty list is created and kept.
     */
    public List<Address> getEmployerAddress() {
        if (employerAddress == null) {
            employerAddress = new ArrayList<Address>();
        }
        return this.employerAddress;
    }

    /**
     * Works the same way as getEmployerAddress: the list is created lazily and returned live, and
     * a second call returns the same instance.
     */
    public List<Phone> getEmployerPhone() {
        if (employerPhone == null) {
            employerPhone = new ArrayList<Phone>();
        }
        return this.employerPhone;
    }

    public EmployerStatusType getEmployerStatus() {
        return employerStatus;
    }

    public void setEmployerStatus(EmployerStatusType value) {
        this.employerStatus = value;
    }

    public EmploymentType getType() {
        return type;
    }

    public void setType(EmploymentType value) {
        this.type = value;
    }

    /**
     * Returns an IncomeDetail holding separate gross and net Income objects, or null if none was
     * set.
     */
    public IncomeDetail getEmploymentIncome() {
        return employmentIncome;
    }

    public void setEmploymentIncome(IncomeDetail value) {
        this.employmentIncome = value;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData value) {
        this.customData = value;
    }

}
