/*
 * Lists the accounts eligible for remote deposit so the user can pick one. The list can be
 * narrowed by a name search, which is shown only when there are more than ten eligible accounts. A
 * pick is posted as a sticky AccountSelectedEvent. Then the membership-enabled resource flag
 * decides the next step: open the tabbed deposit screen, or refresh deposit history and go back.
 * The adapter refilters through AccountManager on every query change and toggles between the list
 * and a no-matches message.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.analytics.Analytics;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.mobile.common.fragment.WidgetFragment;
import com.nortaria.mobile.common.model.ToolbarButtonInfo;
import com.nortaria.mobile.common.model.ToolbarInfo;
import com.nortaria.mobile.common.user.accounts.AccountBinder;
import com.nortaria.mobile.common.user.accounts.AccountManager;
import com.nortaria.mobile.orb.R;
import com.nortaria.mobile.widgets.remotedeposit.model.EnsentaMembership;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Select Account Fragment for remote deposit in orb.
 *
 */

public class SelectAccountFragment extends WidgetFragment {
    private SearchView mSearchView;
    private RecyclerView mAccountList;
    private TextView mNoMatches;
    private AccountListAdapter mAdapter;
    /**
     * Compared by reference in onBindViewHolder, so it must be the same instance AccountManager
     * returns for the row to show as selected.
     */
    Account mSelectedAccount = null;
    /**
     * Example: eleven eligible accounts show the search bar; ten or fewer hide it.
     */
    private static final int SEARCH_FILTER_SWITCHOVER = 10;

    public void setSelectedAccount(Account selectedAccount) {
        mSelectedAccount = selectedAccount;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mListener.onToolbarChange(new ToolbarInfo(getString(R.string.widget_remotedeposit_choose_account), ToolbarButtonInfo.LeftButton.BACK));
        View view = inflater.inflate(R.layout.widget_remotedeposit_select_account, container, false);
        // Views must be looked up before the adapter is built, because its constructor filters and
        // then toggles mAccountList and mNoMatches.
        getViews(view);
        setupListeners();

        // Starts with the search field expanded rather than collapsed to an icon.
        mSearchView.setIconified(false);
        mSearchView.setQueryHint(getString(R.string.widget_remotedeposit_account_search_hint));

        mAccountList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AccountListAdapter();
        mAccountList.setAdapter(mAdapter);

        List<Account> acctList = AccountManager.getInstance().getFilteredList(new AccountManager.RDCAccountPredicate());
        // Runs after the adapter is set; setItemBackground reads the search bar's visibility each
        // time a row is bound.
        showSearchView(acctList.size() > SEARCH_FILTER_SWITCHOVER);

        return view;
    }

    private void getViews(View view) {
        mSearchView = view.findViewById(R.id.account_search_bar);
        mAccountList = view.findViewById(R.id.account_selection_list);
        mNoMatches = view.findViewById(R.id.no_matches);
    }

    private void setupListeners() {
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // happens only on text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Analytics.logEvent(getContext(), "select_account_search", "custom_event");
                // Rebuilds the filtered list from AccountManager, then redraws every row, since
                // positions may all change.
                mAdapter.setNewFilter(newText);
                mAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    private void showSearchView(boolean shouldShow) {
        mSearchView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    private class AccountListAdapter extends RecyclerView.Adapter {
        /**
         * One predicate reused for every query; only its name filter changes.
         */
        AccountManager.RDCAccountPredicate accountPredicate = new AccountManager.RDCAccountPredicate();
        List<Account> filteredAccounts;

        AccountListAdapter() {
            // Starts from an empty name filter, which also sets the initial list or no-matches
            // visibility.
            setNewFilter("");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();

            LayoutInflater inflater = LayoutInflater.from(context);
            View listItem = inflater.inflate(R.layout.account_item, parent, false);
            return new AccountBinder.AccountViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccountBinder.AccountViewHolder accountHolder = (AccountBinder.AccountViewHolder) holder;

            final Account account = filteredAccounts.get(position);

            // Reference equality, not equals: a different Account object with the same data is not
            // highlighted.
            boolean isSelectedAccount = account == mSelectedAccount;
            setItemBackground(position, isSelectedAccount, accountHolder.itemView);

            accountHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted sticky before navigating, so the next screen, or any later
                    // subscriber, can read the chosen account.
                    EventBus.getDefault().postSticky(new AccountSelectedEvent(account));
                    if (v.getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
                        // Stores the account id in the membership model before the tabbed screen
                        // opens.
                        EnsentaMembership.setAccountId(account.getAccountId());
                        TabbedFragment fragment = new TabbedFragment();
                        Bundle args = getArguments();
                        fragment.setArguments(args);
                        mListener.replaceFragment(fragment);
                        mSearchView.clearFocus();
                    } else {
                        RemoteDepositManager.getInstance().refreshRemoteDepositHistory(null);
                        goBack();
                    }
                }
            });
            AccountBinder.bindViews(accountHolder, account, null);
        }

        /**
         * With the search bar hidden, row 0 gets the top card shape; otherwise rows open flat. The
         * last row gets the bottom shape. Example with three rows and no search: 0 top, 1 flat
         * colour, 2 bottom. A single row with no search gets only the top shape, because the first
         * branch wins.
         */
        private void setItemBackground(int position, boolean isSelectedAccount, View itemView) {
            if (position == 0 && (mSearchView.getVisibility() == View.GONE)) {
                itemView.setBackground(ResourcesCompat.getDrawable(getResources(), isSelectedAccount
                        ? R.drawable.card_background_top_selected
                        : R.drawable.card_background_top, null));
            } else if (position == filteredAccounts.size() - 1) {
                itemView.setBackground(ResourcesCompat.getDrawable(getResources(), isSelectedAccount
                        ? R.drawable.card_background_bottom_selected
                        : R.drawable.card_background_bottom, null));
            } else {
                itemView.setBackgroundColor(ResourcesCompat.getColor(getResources(), isSelectedAccount
                        ? R.color.cardBackgroundSelected
                        : R.color.cardBackground, null));
            }
        }

        @Override
        public int getItemCount() {
            // Null-safe so the list renders as empty if AccountManager returns null.
            return filteredAccounts == null ? 0 : filteredAccounts.size();
        }

        void setNewFilter(String newFilter) {
            accountPredicate.setNameFilter(newFilter);
            filteredAccounts = AccountManager.getInstance().getFilteredList(accountPredicate);
            int numOfAccounts = filteredAccounts == null ? 0 : filteredAccounts.size();
            // Exactly one of the list and the no-matches text is visible afterwards.
            accountsToShow(numOfAccounts > 0);
        }
    }

    /**
     * Sticky event naming the account to deposit into; MainFragment posts it from the route's acct
     * value and the row click posts it here.
     */
    static class AccountSelectedEvent {
        private Account account;

        public Account getAccount() {
            return account;
        }
        AccountSelectedEvent(Account account) {
            this.account = account;
        }
    }

    @Override
    public void onLeftToolbarButtonClicked(String identifier) {
        goBack();
    }

    @Override
    public void onRightToolbarButtonClicked(String identifier) {

    }

    @Override
    public void goBack() {
        // With the membership flag on, back goes through the activity; otherwise this fragment's
        // entry is popped from the parent back stack immediately.
        if (null != getActivity() &&
                getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
            getActivity().onBackPressed();
        } else {
            getParentFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Runs on the main thread; being sticky, it also fires at once for a selection already posted,
     * such as one from MainFragment's route.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void accountChosen(AccountSelectedEvent event) {
        if (getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
            TabbedFragment fragment = new TabbedFragment();
            Bundle args = getArguments();
            fragment.setArguments(args);
            mListener.replaceFragment(fragment);
        } else {
            RemoteDepositManager.getInstance().refreshRemoteDepositHistory(null);
            goBack();
        }
    }

    private void accountsToShow(boolean show) {
        mAccountList.setVisibility(show ? View.VISIBLE : View.GONE);
        mNoMatches.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns false, so canGoBack never reports that this fragment can go back.
     */
    @Override
    public boolean canGoBack() {
        return false;
    }
}
