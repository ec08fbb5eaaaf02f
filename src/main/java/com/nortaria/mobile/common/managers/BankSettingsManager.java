/*
 * Keeps one process-wide copy of the bank settings and announces each load through EventBus. init
 * stores the ServicesProvider, drops the old copy and starts an asynchronous request. Its callback
 * saves the body and posts a sticky completion event with SUCCESS or ERROR status. Until a load
 * succeeds, the getters fall back to empty strings or false.
 */
package com.nortaria.mobile.common.managers;

import com.nortaria.api.data.BankSettings;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.service.ServicesProvider;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * This class is an in-memory cache of the current bank's bank settings retrieved through the Bank Settings API path.
 */
public class BankSettingsManager
{
    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls share one
     * instance.
     */
    private static BankSettingsManager sBankSettingsManager;
    /**
     * Null before the first successful response and after init or clearCache; every getter tests
     * it before reading fields.
     */
    private BankSettings mBankSettings;
    private ServicesProvider mServices;

    private BankSettingsManager() {
    }

    public static synchronized BankSettingsManager getInstance() {
        if (sBankSettingsManager == null) {
            sBankSettingsManager = new BankSettingsManager();
        }
        return sBankSettingsManager;
    }

    /**
     * Reloads the Bank Settings and posts the related Events.
     */
    public void init(ServicesProvider services) {
        mServices = services;
        // Clearing before the request makes the getters return defaults rather than stale values
        // until the new response arrives.
        mBankSettings = null;
        loadSettingsFromAPI();
    }

    public void clearCache() {
        mBankSettings = null;
        // Removing the sticky event stops later subscribers from seeing a completion for settings
        // that are no longer cached.
        EventBus.getDefault().removeStickyEvent(BankSettingsManager.LoadBankSettingsCompletedEvent.class);
    }

    private void loadSettingsFromAPI() {
        mServices.getOrbfxService().getBankSettings().enqueue(new Callback<BankSettings>() {
            @Override
            public void onResponse(Call<BankSettings> call, Response<BankSettings> response) {
                // A successful status with a null body counts as an error, and the cache stays
                // null.
                if (response.isSuccessful() && (response.body() != null)) {
                    mBankSettings = response.body();
                    // Sticky posting lets subscribers that register after the response still
                    // receive the latest status.
                    EventBus.getDefault().postSticky(new BankSettingsManager.LoadBankSettingsCompletedEvent(LoadDataCompletedEvent.SUCCESS));
                } else {
                    Timber.e("onResponse: failed to get bank settings");
                    EventBus.getDefault().postSticky(new BankSettingsManager.LoadBankSettingsCompletedEvent(LoadDataCompletedEvent.ERROR));
                }
            }


            @Override
            public void onFailure(Call<BankSettings> call, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().postSticky(new BankSettingsManager.LoadBankSettingsCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });
    }

    /**
     * Following methods return the cached values, or defaults when nothing is loaded.
     */
    public String getBankEmail() {
        return (mBankSettings == null) ? "" : mBankSettings.bankEmail;
    }

    public String getBankPhone() {
        return (mBankSettings == null) ? "" : mBankSettings.bankPhone;
    }

    public String getSharedAccountsDisplayName() {
        return (mBankSettings == null) ? "" : mBankSettings.sharedAccountsDisplayName;
    }

    public boolean showSharedAccountLegend() {
        return (mBankSettings != null && mBankSettings.showSharedAccountLegend);
    }

    /**
     * @return true if aggregated accounts are enabled for this Financial Institution.
     */
    public boolean aggregatedAccountsEnabled() {
        return (mBankSettings != null && mBankSettings.aggregateAccountsEnabled);
    }

    /**
     * A distinct subclass, so subscribers and clearCache can single out the bank-settings
     * completion by its class.
     */
    public class LoadBankSettingsCompletedEvent extends LoadDataCompletedEvent {
        public LoadBankSettingsCompletedEvent(int status) {
            super(status);
        }
    }
}
