/*
 * Keeps one process-wide cache of the user's accounts, loaded in two async steps. A use case first
 * returns the core names that support payment info. A CUFX accounts request is then sent, and each
 * returned account with a non-empty ID is flagged and stored. Callers read the result three ways:
 * the plain list mAccounts, the LiveData list mLiveAccounts, and per-account LiveData entries that
 * mListObserver keeps in step with each new list, while sticky LoadAccountsCompletedEvent posts on
 * the default EventBus report each load's success or error. init must run before any refresh,
 * because loading dereferences the services and use case it stores.
 */
package com.nortaria.mobile.common.user.accounts;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.nortaria.api.DataResult;
import com.nortaria.api.ResultCallback;
import com.nortaria.api.cufx.CustomDataUtil;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.cufx.data.v3.Accounts.AccountFilter;
import com.nortaria.api.cufx.data.v3.Accounts.AccountMessage;
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.nortaria.mobile.common.util.CustomDataUtilsKt;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AccountManager
{
    public static final String AGGREGATION_STATUS_ERROR = "Error";
    public static final String AGGREGATION_STATUS_IN_PROGRESS = "InProgress";
    public static final String AGGREGATION_STATUS_NEEDS_EDIT = "NeedsEdit";
    public static final String LEDGER_BALANCE = "LedgerBalance";
    public static final String AGGREGATED_ACCOUNT_STATUS_CODE = "AggregatedAccountStatusCode";
    public static final String AGGREGATION_STATUS = "AggregationStatus";
    public static final String MASKED_ACCOUNT_NUMBER = "MaskedAccountNumber";
    /**
     * Custom data key whose Boolean value must be true for RDCAccountPredicate to accept an
     * account.
     */
    static final String ALLOW_RDC = "AllowRDC";
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static AccountManager sAccountManager;

    private Context mContext;
    private ServicesProvider mServices;
    /**
     * Last applied accounts, each with a non-empty ID; null before the first load, after a failed
     * load or after clearCache. It is package-private, so classes in this package read it
     * directly.
     */
    List<Account> mAccounts;
    /**
     * Set by markCacheAsStale and cleared only by a successful apply or clearAccountData;
     * refreshIfStale reads it.
     */
    boolean mStale = false;
    private AccountListPaymentInfoAccountTypesUseCase mAccountListPaymentInfoAccountTypesUseCase;

    private AccountManager()
    {
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances. The list observer
     * is registered on every call, and LiveData requires observeForever on the main thread, so
     * this must be called from there.
     */
    public static synchronized AccountManager getInstance()
    {
        if (sAccountManager == null)
        {
            sAccountManager = new AccountManager();
        }
        sAccountManager.mLiveAccounts.observeForever(sAccountManager.mListObserver);
        return sAccountManager;
    }

    public void init(Context context, ServicesProvider services, AccountListPaymentInfoAccountTypesUseCase accountListPaymentInfoAccountTypesUseCase)
    {
        // Only the application context is kept, so this long-lived singleton does not hold on to a
        // screen's context.
        mContext = context.getApplicationContext();
        mServices = services;
        mAccountListPaymentInfoAccountTypesUseCase = accountListPaymentInfoAccountTypesUseCase;
        // Starts the first load with zero retries, so the first successful response is always
        // applied.
        loadAccountsFromAPI(0);
    }

    /**
     * Drops the plain list and the sticky completion event so that new subscribers do not receive
     * an outdated completion; mLiveAccounts keeps its value.
     */
    public void clearCache()
    {
        mAccounts = null;
        EventBus.getDefault().removeStickyEvent(LoadAccountsCompletedEvent.class);
    }

    public void clearAccountData()
    {
        // Setting null makes mListObserver push null to every per-account LiveData and empty its
        // map.
        mLiveAccounts.setValue(null);
        mStale = false;
        clearCache();
    }

    /**
     * Load accounts from the API
     *
     * @param retries number of delayed reloads allowed while the result is unchanged
     */
    public void refresh(int retries)
    {
        loadAccountsFromAPI(retries);
    }

    public void markCacheAsStale()
    {
        mStale = true;
    }

    public boolean isStale()
    {
        return mStale;
    }

    /**
     *
     * Refreshes accounts from server if previously marked as stale.
     *
     * @return true if a refresh call was fired else false
     */
    public boolean refreshIfStale()
    {
        if(mStale)
        {
            // Six retries at 20 seconds each: while the server keeps returning the same list,
            // reloads repeat for up to 120 seconds before the unchanged result is applied.
            refresh(6);
            return true;
        }

        return false;
    }

    /**
     * The accounts request is sent only inside the use case callback, so it always waits for the
     * payment-info list. When that step fails, the list stays empty and every account gets
     * paymentInfoEnabled false.
     */
    final void loadAccountsFromAPI(int retries)
    {
        ResultCallback<DataResult<List<String>>> callback = result -> {
            List<String> array = new ArrayList<>();
            if (result instanceof DataResult.Success)
            {
                array.addAll(((DataResult.Success<List<String>>) result).getData());
            }
            AccountMessage accountsRequest = new AccountMessage();

            // Start and end are derived from the same instant through the Calendar, with the end
            // set seven days before the start.
            AccountFilter af = new AccountFilter();
            af.setTransactionStartDateTime(new Date());
            Calendar c = Calendar.getInstance();
            c.setTime(af.getTransactionStartDateTime());
            c.add(Calendar.DAY_OF_YEAR, -7);
            af.setTransactionEndDateTime(c.getTime());
            accountsRequest.setAccountFilter(af);
            accountsRequest.setMessageContext(ServicesProvider.createMessageContext(mContext));

            Call<List<Account>> call = mServices.getCufxService().accounts(accountsRequest);
            call.enqueue(new Callback<List<Account>>()
            {
                // Three outcomes. An HTTP error clears the cache and posts ERROR. A body equal to
                // the current list while retries remain schedules another load in 20 seconds,
                // changing no state and posting no event. Any other successful body is applied.
                @Override
                public void onResponse(Call<List<Account>> call, Response<List<Account>> response)
                {
                    if (!response.isSuccessful())
                    {
                        mAccounts = null;
                        mLiveAccounts.setValue(null);
                        Timber.e("Failed fetching accounts");
                        EventBus.getDefault().postSticky(new LoadAccountsCompletedEvent(LoadDataCompletedEvent.ERROR));
                    }
                    else if (retries > 0 && !checkForDifferences(mAccounts, response.body()))
                    {
                        // Unchanged result: try again later
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Each pass lowers the count, so once it reaches zero the next
                                // successful response is applied even if nothing changed.
                                loadAccountsFromAPI(retries - 1);
                            }
                        }, 1000 * 20);
                    }
                    else
                    {
                        // A fresh list replaces the old one instead of being merged, so accounts
                        // missing from the response disappear; a null body yields an empty list.
                        mAccounts = new ArrayList<>();
                        List<Account> accounts = response.body();
                        if (accounts != null)
                        {
                            for (Account account : accounts)
                            {
                                // Accounts with a null or empty ID are dropped, which lets
                                // getAccount and mListObserver call getAccountId without null
                                // checks.
                                if(account.getAccountId() != null && !account.getAccountId().isEmpty())
                                {
                                    // True only when the core name read from the account's custom
                                    // data appears in the use case's list.
                                    account.paymentInfoEnabled = array.contains(CustomDataUtilsKt.getCoreName(account.getCustomData()));
                                    mAccounts.add(account);
                                }
                            }
                        }

                        // The stale flag clears only here, so a stale refresh counts as done only
                        // after a successful apply.
                        mStale = false;
                        mLiveAccounts.setValue(mAccounts);
                        logAccounts();
                        EventBus.getDefault().postSticky(new LoadAccountsCompletedEvent(LoadDataCompletedEvent.SUCCESS));
                    }
                }
                // True when the lists differ. The same reference counts as equal, a single null
                // side counts as different, and otherwise List.equals compares the elements.
                // Example: a null previous list and a new list give true, so the first load is
                // applied even when retries remain.
                private boolean checkForDifferences(List<Account> previousList, List<Account> postList) {
                    return previousList != postList && (previousList == null || postList == null || !previousList.equals(postList));
                }

                @Override
                public void onFailure(Call<List<Account>> call, Throwable t)
                {
                    // A network or parsing failure is handled like an HTTP error, with no retry
                    // even if retries remain.
                    mAccounts = null;
                    mLiveAccounts.setValue(null);
                    Timber.e(t);
                    EventBus.getDefault().postSticky(new LoadAccountsCompletedEvent(LoadDataCompletedEvent.ERROR));
                }
            });
        };
        mAccountListPaymentInfoAccountTypesUseCase.async(callback);
    }

    @Deprecated
    public List<Account> getAllAccounts()
    {
        // Passing no filter returns the cached list itself, not a copy.
        return getFilteredList(null);
    }

    public LiveData<List<Account>> getLiveAccounts()
    {
        return mLiveAccounts;
    }

    @Deprecated
    public Account getAccount(String accountId)
    {
        // IDs match ignoring case, unlike getLiveAccount; returns null for an empty ID or before
        // any load.
        if (mAccounts != null && !TextUtils.isEmpty(accountId))
        {
            for (Account a : mAccounts)
            {
                if (a.getAccountId().equalsIgnoreCase(accountId))
                {
                    return a;
                }
            }
        }

        return null;
    }

    public List<String> getAllAccountIds()
    {
        // Reads the LiveData value rather than mAccounts; the two differ after clearCache, which
        // nulls only mAccounts.
        List<Account> list = getLiveAccounts().getValue();
        List<String> accountIds = new ArrayList<>();
        if (list != null)
        {
            for (Account a : list)
            {
                accountIds.add(a.getAccountId());
            }
        }
        return accountIds;
    }

    public LiveData<Account> getLiveAccount(String accountId)
    {
        // Returns null when no list is loaded or the ID is unknown, and IDs compare
        // case-sensitively. One MutableLiveData per ID is cached and reused, so repeated calls
        // with the same ID share one object that mListObserver later updates or nulls.
        if (mLiveAccounts.getValue() != null && !TextUtils.isEmpty(accountId))
        {
            if (mLiveDataHashMap.containsKey(accountId))
            {
                return mLiveDataHashMap.get(accountId);
            }
            else
            {
                for (Account a : mLiveAccounts.getValue())
                {
                    if (a.getAccountId().equals(accountId))
                    {
                        MutableLiveData<Account> mld = new MutableLiveData<>();
                        mld.setValue(a);
                        mLiveDataHashMap.put(accountId, mld);
                        return mld;
                    }
                }
            }
        }
        return null;
    }

    public List<Account> getFilteredList(AccountPredicate filter)
    {
        // Never returns null: before any load, or after a failed one, a new empty list is
        // returned.
        if (mAccounts == null)
        {
            return new ArrayList<Account>();
        }

        if (filter == null)
        {
            // Returns the cached list itself, so changes made by the caller alter the cache.
            return mAccounts;
        }

        // Collections2.filter gives a live view, and copying it fixes the result at this moment.
        return new ArrayList<Account>(Collections2.filter(mAccounts, filter));
    }

    final void logAccounts()
    {
        if (mAccounts == null)
        {
            Timber.d("mAccounts is null");
        }
        else
        {
            Timber.d("mAccounts size: %s", mAccounts.size());

            for (Account a : mAccounts)
            {
                Timber.d(a.toLoggableString());
            }
        }
    }

    /**
     * Skips accounts whose HiddenByEndUser custom data is true and groups the rest by type name.
     * LinkedHashMap keeps the types in order of first appearance, and each group keeps input
     * order. Example: [Loan A, Share B, Loan C] gives Loan→[A, C], Share→[B].
     */
    public static LinkedHashMap<String, ArrayList<Account>> splitAccountsByType(List<Account> accounts)
    {
        /*
          <AccountType>
            - Account
            - Account...
          <AccountType>
            - Account
            - Account...
        */
        LinkedHashMap<String, ArrayList<Account>> map = new LinkedHashMap<>();

        for (int i = 0; i < accounts.size(); i++)
        {
            Account a = accounts.get(i);
            Boolean hidden = CustomDataUtil.getBoolean(a.getCustomData(), "HiddenByEndUser");
            if(hidden != null && hidden)
            {
                continue;
            }

            String type = getAccountTypeClassName(a);
            if (!map.containsKey(type))
            {
                map.put(type, new ArrayList<Account>());
            }

            map.get(type).add(a);
        }

        return map;
    }

    /**
     * Sorts each type's list in place by its Ordering custom data, with a missing value counting
     * as 999; the order of the map's keys is unchanged.
     */
    public static void sortAccountsWithinType(LinkedHashMap<String, ArrayList<Account>> accountsMap)
    {
        for (Map.Entry<String, ArrayList<Account>> entry : accountsMap.entrySet())
        {
            Collections.sort(entry.getValue(), new Comparator<Account>()
            {
                @Override
                public int compare(Account l, Account r)
                {
                    return (int) (CustomDataUtil.getLong(l.getCustomData(), "Ordering", 999) - CustomDataUtil.getLong(r.getCustomData(), "Ordering", 999));
                }
            });
        }
    }

    /**
     * Sorts accounts for account headers content ordering.
     *
     * @param accounts list of accounts
     */
    public static void sortByTypeAndOrder(List<Account> accounts)
    {
        // Distinct type names in order of first appearance; their indexes become the primary sort
        // key.
        final List<String> types = new ArrayList<>();

        for (Account a : accounts)
        {
            String accType = getAccountTypeClassName(a);
            if (!types.contains(accType))
            {
                types.add(accType);
            }
        }

        /*
         * Groups accounts by type in order of first appearance, then sorts each group by its "Ordering" value.
         */
        Collections.sort(accounts, new Comparator<Account>()
        {
            @Override
            public int compare(Account lhs, Account rhs)
            {
                // Example: with types [Loan, Share], a Loan account has index 0 and a Share
                // account index 1, so Loans sort first. Within one type, Ordering 2 against a
                // missing Ordering (999) gives 2 - 999 = -997, so the ordered account comes first.
                int diff = types.indexOf(getAccountTypeClassName(lhs)) - types.indexOf(getAccountTypeClassName(rhs));
                if (diff == 0)
                {
                    return (int) (CustomDataUtil.getLong(lhs.getCustomData(), "Ordering", 999) - CustomDataUtil.getLong(rhs.getCustomData(), "Ordering", 999));
                }
                else
                {
                    return diff;
                }
            }
        });
    }

    /**
     * Accounts with a missing or empty AccountTypeClassName all fall into the Misc group.
     */
    private static String getAccountTypeClassName(Account account)
    {
        String accountTypeClassName = CustomDataUtil.getString(account.getCustomData(), "AccountTypeClassName");
        if (TextUtils.isEmpty(accountTypeClassName))
        {
            return "Misc";
        }
        else
        {
            return accountTypeClassName;
        }
    }

    /**
     * Guava Predicate passed to getFilteredList; the base rule accepts only non-null accounts with
     * a non-empty ID.
     */
    public static class AccountPredicate implements Predicate<Account>
    {
        private String mNameFilter;

        /**
         * Optional filter on account nicknames.
         *
         * @param accountNameFilter Value to filter account nicknames on.
         */
        public void setNameFilter(String accountNameFilter) { mNameFilter = accountNameFilter; }

        @Override
        public boolean apply(Account account)
        {
            // The name check is a case-insensitive substring test, so filter "sav" accepts
            // nickname "My Savings"; a null or empty filter skips it.
            return account != null
                    && !TextUtils.isEmpty(account.getAccountId())
                    && (TextUtils.isEmpty(mNameFilter) || account.getAccountNickName().toLowerCase().contains(mNameFilter.toLowerCase()));
        }
    }

    /**
     * {@code RDCAccountPredicate} derives from {@link AccountPredicate}.
     * <p>
     * Accounts must first meet the base class requirements, and are then
     * also filtered out when they are <b>not</b> enabled for RDC.
     */
    public static class RDCAccountPredicate extends AccountPredicate
    {
        @Override
        public boolean apply(Account account)
        {
            // Base checks run first, so an account without an ID is rejected before its custom
            // data is read.
            if (!super.apply(account))
            {
                return false;
            }
            if (account != null && account.getCustomData() != null)
            {
                Boolean allowRdc = CustomDataUtil.getBoolean(account.getCustomData(), ALLOW_RDC);
                // A missing AllowRDC value counts as not allowed.
                return allowRdc != null && allowRdc;
            }
            return false;
        }
    }

    // Liveness
    MutableLiveData<List<Account>> mLiveAccounts = new MutableLiveData<>();
    /**
     * Keeps each per-account LiveData handed out by getLiveAccount in step with the list. A null
     * list nulls and drops all of them. A new list pushes the fresh Account object to each cached
     * ID still present.
     */
    private Observer<List<Account>> mListObserver = new Observer<List<Account>>()
    {
        @Override
        public void onChanged(final List<Account> accounts)
        {
            if (accounts == null)
            {
                for (MutableLiveData<Account> mld : mLiveDataHashMap.values())
                {
                    mld.setValue(null);
                }
                mLiveDataHashMap.clear();
            }
            else
            {
                for (Account a : accounts)
                {
                    if (mLiveDataHashMap.containsKey(a.getAccountId()))
                    {
                        mLiveDataHashMap.get(a.getAccountId()).setValue(a);
                    }
                }

                // Maps.filterKeys returns a live view of the cached IDs that are absent from the
                // new list; its key set is copied before removal so the map is not changed while
                // it is being iterated.
                Map<String, MutableLiveData<Account>> needUpdate = Maps.filterKeys(mLiveDataHashMap, new Predicate<String>()
                {
                    @Override
                    public boolean apply(@Nullable String input)
                    {
                        if (input == null)
                        {
                            return false;
                        }
                        for (Account a : accounts)
                        {
                            if (input.equals(a.getAccountId()))
                            {
                                return false;
                            }
                        }
                        return true;
                    }
                });

                for (String id : new ArrayList<>(needUpdate.keySet()))
                {
                    // Observers of an account missing from the new list receive null before its
                    // entry is dropped.
                    mLiveDataHashMap.get(id).setValue(null);
                    mLiveDataHashMap.remove(id);
                }
            }
        }
    };

    /**
     * Per-account LiveData cache keyed by exact account ID; getLiveAccount fills it and
     * mListObserver prunes it.
     */
    private HashMap<String, MutableLiveData<Account>> mLiveDataHashMap = new HashMap<>();

    /**
     * Sticky EventBus event posted at the end of each load that succeeds or fails. It is an inner
     * non-static class, so each instance holds a reference to the manager.
     */
    public class LoadAccountsCompletedEvent extends LoadDataCompletedEvent
    {
        /**
         * @param outcome {@link LoadDataCompletedEvent#SUCCESS} or {@link LoadDataCompletedEvent#ERROR}.
         */
        LoadAccountsCompletedEvent(int outcome)
        {
            super(outcome);
        }
    }
}
