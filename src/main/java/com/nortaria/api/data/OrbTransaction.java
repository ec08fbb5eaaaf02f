/*
 * Holds one transaction's display data as public fields and supplies a fallback description from
 * app resources.
 */
package com.nortaria.api.data;

import android.content.Context;

import com.nortaria.mobile.orb.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * JavaBean for transaction details
 */
public class OrbTransaction implements Serializable {
    private static final long serialVersionUID = 5823103735453334763L;
    public long id;
    public String description;
    public String displayDate;
    public BigDecimal amount;
    public BigDecimal balance;
    public BigInteger checkNumber;
    public boolean isDebit;
    public boolean hasCheckImage;
    public boolean isRemoteDeposit;
    public List<String> categories;
    /**
     * Gson uses the implicit no-argument constructor, so this stays true when the JSON omits it.
     */
    public boolean displayRunningBalance = true;
    /**
     * Transient fields are skipped by Java serialization and by Gson by default, so this resets to
     * false after a round trip.
     */
    public transient boolean pending;

    public String getDescription(Context context) {
        // Only null or empty text triggers the fallback; a single space is returned as is.
        if (description != null && !description.isEmpty()) {
            return this.description;
        } else {
            return context.getString(R.string.accounts_no_description_available);
        }
    }
}
