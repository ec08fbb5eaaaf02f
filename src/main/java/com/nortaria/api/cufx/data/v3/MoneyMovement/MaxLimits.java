/*
 * Groups daily, weekly and monthly PermissionMaximums behind getters and setters. Each setter
 * stores the given reference unchanged with no check, and each getter returns null until its
 * setter has run.
 */
package com.nortaria.api.cufx.data.v3.MoneyMovement;

import com.nortaria.api.cufx.data.v3.Permissions.PermissionMaximums;

public class MaxLimits {

    /**
     * Fields are protected, so subclasses and classes in this package can reach them without the
     * accessors.
     */
    protected PermissionMaximums dailyMax;
    protected PermissionMaximums weeklyMax;
    protected PermissionMaximums monthlyMax;

    public PermissionMaximums getDailyMax() {
        return dailyMax;
    }

    public void setDailyMax(PermissionMaximums dailyMax) {
        this.dailyMax = dailyMax;
    }

    public PermissionMaximums getWeeklyMax() {
        return weeklyMax;
    }

    public void setWeeklyMax(PermissionMaximums weeklyMax) {
        this.weeklyMax = weeklyMax;
    }

    public PermissionMaximums getMonthlyMax() {
        return monthlyMax;
    }

    public void setMonthlyMax(PermissionMaximums monthlyMax) {
        this.monthlyMax = monthlyMax;
    }
}
