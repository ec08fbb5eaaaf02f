/*
 * Shows the transactions of one selected account in a paged list, with free-text search, a
 * deposits/withdrawals/checks filter, and an information panel with an optional SSO button for
 * accounts whose transactions are shown elsewhere. Account selection and account details arrive as
 * sticky EventBus events while the fragment is resumed, and the details decide which view is
 * shown. searchTransaction builds each request from the shared fields mAccountId, mActiveFilter,
 * mSearchString and mLastTransactionID. One shared callback then either builds a new adapter for a
 * first page or appends a later page. Paging is driven by the adapter's more-data callback, and
 * that state survives recreation through the saved-instance bundle.
 */
package com.nortaria.mobile.widgets.accounts;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortaria.analytics.Analytics;
import com.nortaria.api.cufx.CustomDataUtil;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.data.AccountDetailsResponse;
import com.nortaria.api.data.OrbTransaction;
import com.nortaria.api.data.OrbTransactionResponse;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.nortaria.mobile.common.ui.ErrorView;
import com.nortaria.mobile.common.user.accounts.AccountManager;
import com.nortaria.mobile.common.util.NortariaAnimationUtils;
import com.nortaria.mobile.common.util.NavigationUtils;
import com.nortaria.mobile.common.util.Utils;
import com.nortaria.mobile.orb.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/** Shows the transactions for a selected account. */
public class TransactionListFragment extends Fragment {

  /**
   * Compared case-insensitively with getTransactionDisplayType in updateVisibilities; any other
   * value shows the normal transaction list.
   */
  public static final String TRANSACTION_TYPE_SSO = "SSO";
  public static final String TRANSACTION_TYPE_EXTERNAL = "AvailableExternally";

  /**
   * Bundle keys written by onSaveInstanceState and read back in onCreateView.
   */
  public static final String ACTIVE_FILTER = "activeFilter";
  public static final String ACCOUNT_ID = "accountId";
  public static final String EXTERNAL_MESSAGE = "EXTERNAL_MESSAGE";
  public static final String SSO_URL = "SSO_URL";
  public static final String ACCOUNT_DETAILS_RESPONSE = "ACCOUNT_DETAILS_RESPONSE";
  public static final String SEARCH_STRING = "searchString";
  public static final String LAST_TRANSACTION_ID = "lastTransactionID";
  public static final String MORE_DATA = "moreData";
  /**
   * Key looked up in the account's custom data; a Boolean stored under it overrides the default of
   * showing running balances.
   */
  public static final String DISPLAY_RUNNING_BALANCE = "DisplayRunningBalance";
  /**
   * Length in milliseconds of both fadeOut and fadeIn.
   */
  public static final int FADE_DURATION = 400;

  /**
   * Number of transactions asked for in each searchTransaction request.
   */
  static final int PAGE_SIZE = 100;
  static final int SCROLL_THRESHOLD = 50;
  /**
   * Set when a different account is selected, so that the next SearchView close callback is
   * absorbed without a search; onClose clears it again.
   */
  Boolean accountSelectedEvent = false;
  /**
   * True when the latest details event carried a different response object than the one held; it
   * makes updateVisibilities reset the search and reload.
   */
  private boolean mNewSearch;
  private RecyclerView mTransactionList;
  private String mAccountId;
  /**
   * Ids of the transactions whose following page has been requested. A page is fetched only the
   * first time its id is added, and the id is removed when the response or failure arrives.
   * resetSearchFields replaces it with an empty set.
   */
  private HashSet<Long> mTransactionQueue;
  private TransactionListCallbacks mTransactionListCallbacks;
  private ImageView mFilterButton;
  /**
   * Menu item id of the selected filter; filter_menu_clear means no filter.
   */
  private int mActiveFilter = R.id.filter_menu_clear;
  private String mSearchString = "";
  private SearchView mSearchBar;
  /**
   * Id of the last loaded transaction, sent as the paging cursor; zero means the first page and is
   * sent as null.
   */
  private long mLastTransactionID = 0;
  /**
   * Copied from hasMorePostedTransactions and checked before any further page is loaded.
   */
  private boolean mMoreData;
  private ContentLoadingProgressBar mLoadingIndicator;
  private LinearLayout mSearchLayout;
  private ErrorView mErrorView;
  private TextView mRetryButton;
  private View mSsoButton;
  private String mExternalTransactionsMessage;
  private String mSsoUrl;
  private AccountDetailsResponse mDetailsResponse;

  /**
   * Shared by every transaction request. Both paths first drop the requested id from the queue and
   * zero the cursor, so the next search starts at the first page, and a page that failed can be
   * requested again.
   */
  private Callback<OrbTransactionResponse> mOrbTransactionResponseCallback =
      new Callback<OrbTransactionResponse>() {
        @Override public void onResponse(Call<OrbTransactionResponse> call,
            Response<OrbTransactionResponse> response) {
          mTransactionQueue.remove(mLastTransactionID);
          mLastTransactionID = 0;
          // A response that arrives after the fragment is detached is dropped, because
          // setTransactionData needs a context and the list's adapter.
          if (!isAdded()) {
            return;
          }
          OrbTransactionResponse orbTransactionResponse = response.body();
          // A non-success status or an empty body is handled the same way as a network failure.
          if (response.isSuccessful() && orbTransactionResponse != null) {
            setTransactionData(orbTransactionResponse);
          } else {
            Timber.e("Failed to get transactions");
            showError();
          }
        }

        @Override
        public void onFailure(Call<OrbTransactionResponse> call, Throwable t) {
          mTransactionQueue.remove(mLastTransactionID);
          mLastTransactionID = 0;
          Timber.e(t, "Failed to get transactions");
          showError();
        }
      };
  /**
   * Becomes true only after the expand animation ends and false after the collapse animation ends;
   * it decides whether the toolbar button and the scroll event close the search area.
   */
  Boolean searchVisible = false;
  /**
   * True while fadeOut runs; updateVisibilities makes no change while it is set.
   */
  private boolean mAnimating;
  private boolean mFadeInQueued;
  /**
   * Details that arrived for an account other than the selected one, held for onAccountSelected to
   * replay.
   */
  private AccountDetailActivity.AccountDetailsEvent mQueuedDetailsEvent;
  /**
   * Runs when the SearchView collapses. Once after an account switch the callback only clears the
   * flag; otherwise an expanded bar drops the query text and reloads. Returning false lets
   * SearchView finish its own collapse.
   */
  private SearchView.OnCloseListener onCloseListener = new SearchView.OnCloseListener() {
    @Override
    public boolean onClose() {
      if(accountSelectedEvent){
        accountSelectedEvent = false;
        return false;
      }
      if(!mSearchBar.isIconified()){
        mSearchString = "";
        searchTransaction();
      }
      return false;
    }
  };

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    // Passing false for attachToRoot leaves attaching the view to the fragment manager.
    final View view = inflater.inflate(R.layout.widget_accounts_transaction_list, container, false);
    getViews(view);
    setupListeners();
    mTransactionList.setLayoutManager(new LinearLayoutManager(getContext()));

    // Restores the paging, filter, search and SSO state stored by onSaveInstanceState.
    if (savedInstanceState != null) {
      mMoreData = savedInstanceState.getBoolean(MORE_DATA);
      mAccountId = savedInstanceState.getString(ACCOUNT_ID);
      mActiveFilter = savedInstanceState.getInt(ACTIVE_FILTER);
      mSearchString = savedInstanceState.getString(SEARCH_STRING);
      mLastTransactionID = savedInstanceState.getLong(LAST_TRANSACTION_ID);
      mExternalTransactionsMessage = savedInstanceState.getString(EXTERNAL_MESSAGE);
      mSsoUrl = savedInstanceState.getString(SSO_URL);
      mDetailsResponse = (AccountDetailsResponse) savedInstanceState.getSerializable(ACCOUNT_DETAILS_RESPONSE);
    }
    // The search toggle belongs to the host activity's toolbar, so it is looked up on the
    // activity; the host layout must contain search_button.
    ImageView toolbarSearchButton = getActivity().findViewById(R.id.search_button);
    toolbarSearchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onSearchButtonClicked();
      }
    });
    Analytics.logEvent(getContext(), "transaction_list", "custom_event");
    return view;
  }

  /**
   * Toggles the search area. Opening makes it visible, tells the host, and starts an expand
   * animation; focus moves to the bar and searchVisible becomes true only when that animation
   * ends. Closing goes through searchClose.
   */
  public void onSearchButtonClicked() {
    if(searchVisible){
      searchClose();
    }else{
      mSearchLayout.setVisibility(View.VISIBLE);
      mTransactionListCallbacks.searchOpened();
      final Animation animation = NortariaAnimationUtils.expandView(mSearchLayout);
      mSearchLayout.startAnimation(animation);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {

        }

        @Override public void onAnimationEnd(Animation animation) {
          mSearchBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
          mSearchBar.setFocusableInTouchMode(true);
          mSearchBar.requestFocus();
          mSearchBar.requestFocusFromTouch();
          searchVisible = true;
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });
      mSearchLayout.startAnimation(animation);
    }
  }
  /**
   * Collapses the search area. The search state is cleared and an unfiltered reload is sent as
   * soon as the animation starts; the layout is hidden and searchVisible cleared only when it
   * ends.
   */
  private void searchClose() {
    final Animation animation = NortariaAnimationUtils.collapseView(mSearchLayout);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        resetSearchFields();
        mSearchString = "";
        mSearchBar.setQuery("", false);
        mSearchBar.clearFocus();
        searchTransaction();
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        mSearchLayout.setVisibility( View.GONE );
        searchVisible = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    mSearchLayout.startAnimation(animation);
  }

  private void showSoftKeyboard(View view){
    InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    manager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
  }

  /**
   * Shows the keyboard for the focused search field; the null check covers getSystemService
   * returning no manager.
   */
  private void showInputMethod(View view) {
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(view, 0);
    }
  }

  /**
   * The host should implement TransactionListCallbacks to hear about selections, menus and search.
   * When it does not, only a warning is logged, which is why several callers check the field for
   * null.
   */
  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    if (context instanceof TransactionListCallbacks) {
      mTransactionListCallbacks = (TransactionListCallbacks) context;
    } else {
      Timber.w("%s does not implement %s", context.getClass().getSimpleName(),
          TransactionListCallbacks.class.getSimpleName());
    }
  }

  /**
   * Events are received only between onResume and onPause; sticky account events posted earlier
   * are delivered again on each register.
   */
  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Writes exactly the keys that onCreateView reads back; the details response goes in as a
   * Serializable.
   */
  @Override
  public void onSaveInstanceState(final Bundle outState) {
    outState.putBoolean(MORE_DATA, mMoreData);
    outState.putString(ACCOUNT_ID, mAccountId);
    outState.putInt(ACTIVE_FILTER, mActiveFilter);
    outState.putString(SEARCH_STRING, mSearchString);
    outState.putLong(LAST_TRANSACTION_ID, mLastTransactionID);
    outState.putString(EXTERNAL_MESSAGE, mExternalTransactionsMessage);
    outState.putString(SSO_URL, mSsoUrl);
    outState.putSerializable(ACCOUNT_DETAILS_RESPONSE, mDetailsResponse);
    super.onSaveInstanceState(outState);
  }

  private void getViews(final View view) {
    mTransactionList = view.findViewById(R.id.transaction_list);
    mSearchBar = view.findViewById(R.id.search_bar);
    mFilterButton = view.findViewById(R.id.filter_button);
    mErrorView = view.findViewById(R.id.transaction_error_view);
    mSsoButton = view.findViewById(R.id.transaction_sso_button);
    mSearchLayout = view.findViewById(R.id.search_layout);
    mLoadingIndicator = view.findViewById(R.id.loading_indicator);
    mRetryButton = view.findViewById(R.id.transaction_retry);
  }

  /**
   * Wires the search bar, the filter popup, and the SSO and retry buttons. The popup is built once
   * here and reused on every tap of the filter button.
   */
  private void setupListeners() {
    mSearchBar.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    mSearchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override public boolean onQueryTextSubmit(String s) {
        // Submitting the same text again, ignoring case, sends no new request.
        if (!mSearchString.equalsIgnoreCase(s)) {
          Analytics.logEvent(getContext(), "transaction_search", "custom_event");
          mSearchString = s;
          searchTransaction();
        }
        // Returning false leaves the default submit handling to SearchView.
        return false;
      }

      @Override public boolean onQueryTextChange(String s) {
        return false;
      }
    });
    // Expanding the search bar from its icon is reported to the host as filterMenuOpened.
    mSearchBar.setOnSearchClickListener(v -> {
      if (mTransactionListCallbacks != null) {
        mTransactionListCallbacks.filterMenuOpened();
      }
    });
    mSearchBar.setOnClickListener(v -> mSearchBar.setIconified(false));
    mSearchBar.setOnCloseListener(onCloseListener);

    // The keyboard follows the field's focus: it is shown on gaining focus and hidden on losing
    // it.
    mSearchBar.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
      if (hasFocus) {
        showInputMethod(v.findFocus());
      } else {
        Utils.hideKeyboard(getActivity(), v);
      }
    });

    PopupMenu popupMenu = new PopupMenu(getContext(), mFilterButton);
    MenuInflater inflater = popupMenu.getMenuInflater();
    inflater.inflate(R.menu.transaction_list_filter_menu, popupMenu.getMenu());
    // Picking a filter swaps the icon to empty for clear or filled otherwise, tinted with the
    // foreground colour. It then disables the chosen item, stores its id and sends a new request.
    popupMenu.setOnMenuItemClickListener(item -> {
      Drawable drawable;
      if(item.getItemId() == R.id.filter_menu_clear ){
        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_filter_empty, null);
        Analytics.logEvent(getContext(), "transaction_filter_clear", "custom_event");
      }else {
        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_filter_filled, null);
        Analytics.logEvent(getContext(), "transaction_filter_selected", "custom_event");
      }
      Analytics.logEvent(getContext(), "transaction_filters_changed", "custom_event");
      if (drawable != null) {
        drawable.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.accountDetailForeground, null),
            PorterDuff.Mode.SRC_IN);
        mFilterButton.setImageDrawable(drawable);
      }

      item.setEnabled(false);
      mActiveFilter = item.getItemId();
      searchTransaction();
      return true;
    });
    // Before the popup is shown, every item is enabled except the active filter, and the clear
    // item stays enabled even when it is active. Example: with deposits active, deposits is
    // disabled and clear, checks and withdrawals are enabled.
    mFilterButton.setOnClickListener(v -> {
      for (int i = 0; i < popupMenu.getMenu().size(); i++) {
        MenuItem menuItem = popupMenu.getMenu().getItem(i);
        if (menuItem.getItemId() == mActiveFilter && menuItem.getItemId() != R.id.filter_menu_clear) {
          menuItem.setEnabled(false);
        }else {
          menuItem.setEnabled(true);
          Analytics.logEvent(getContext(), "transaction_filters_shown", "custom_event");
        }
      }
      popupMenu.show();
      if (mTransactionListCallbacks != null) {
        mTransactionListCallbacks.filterMenuOpened();
      }
    });
    // Opens the resolved mSsoUrl as a widget in the host activity.
    mSsoButton.setOnClickListener(
        v -> NavigationUtils.getInstance().loadWidget((AppCompatActivity) getActivity(), mSsoUrl, null,
            true));
    // Retry repeats the request with the current account, filter, search text and cursor.
    mRetryButton.setOnClickListener(v -> searchTransaction());
  }

  // Fades the content out; a queued fade-in refreshes the visibilities once the animation stops.
  private void fadeOut() {
    // Animates alpha from 1 to 0 on the list, the info panel and the SSO button together, keeping
    // mAnimating set for the whole run.
    ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(FADE_DURATION);
    animator.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        mAnimating = true;
      }

      @Override public void onAnimationEnd(Animator animation) {
        mAnimating = false;
        if (mFadeInQueued) {
          mFadeInQueued = false;
          updateVisibilities(mDetailsResponse, mNewSearch);
        }
      }

      // A cancel is handled like a normal end so that mAnimating cannot stay true and block every
      // later updateVisibilities.
      @Override public void onAnimationCancel(Animator animation) {
        mAnimating = false;
        if (mFadeInQueued) {
          mFadeInQueued = false;
          updateVisibilities(mDetailsResponse, mNewSearch);
        }
      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    animator.addUpdateListener(animation -> {
      Float alpha = (Float) animation.getAnimatedValue();
      mTransactionList.setAlpha(alpha);
      mErrorView.setAlpha(alpha);
      mSsoButton.setAlpha(alpha);
    });
    animator.start();
  }

  /**
   * Hides the loading indicator at once, then animates the same three views from alpha 0 to 1.
   */
  private void fadeIn() {
    mLoadingIndicator.hide();
    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(FADE_DURATION);
    animator.addUpdateListener(animation -> {
      Float alpha = (Float) animation.getAnimatedValue();
      mTransactionList.setAlpha(alpha);
      mErrorView.setAlpha(alpha);
      mSsoButton.setAlpha(alpha);
    });
    animator.start();
  }

  /**
   * Sticky, so an account chosen before this fragment registered is still delivered. Choosing the
   * current account again does nothing. Otherwise the fragment redraws with the details it holds,
   * shows the loading indicator, and replays then clears any queued details event; a queued event
   * for a different account is re-queued by that replay and then dropped by the clear.
   */
  @Subscribe(sticky = true)
  public void onAccountSelected(final AccountDetailActivity.AccountSelectedEvent event) {
    if (mAccountId != null && mAccountId.equals(event.mAccountId)) {
      return;
    }
    mAccountId = event.mAccountId;
    accountSelectedEvent = true;

    // if we currently have data, go ahead and update transaction list before the new data loads
    updateVisibilities(mDetailsResponse, mNewSearch);
    mLoadingIndicator.show();

    if (mQueuedDetailsEvent != null) {
      onAccountDetails(mQueuedDetailsEvent);
      mQueuedDetailsEvent = null;
    }
  }

  /**
   * An error status only hides the indicator and the search area. Details for an account other
   * than the selected one are queued rather than shown. Example: details for account B that arrive
   * while A is selected wait until B is selected.
   */
  @Subscribe(sticky = true)
  public void onAccountDetails(final AccountDetailActivity.AccountDetailsEvent event) {
    if (event.getStatus() == LoadDataCompletedEvent.ERROR) {
      mLoadingIndicator.hide();
      mSearchLayout.setVisibility( View.GONE );
      return;
    }

    if (!event.mAccountId.equals(mAccountId)) {
      mQueuedDetailsEvent = event;
      return;
    }

    // This is a reference comparison. A new response object counts as new even with equal content,
    // while the same object delivered again, as sticky events are on each register, keeps the
    // current list.
    mNewSearch = mDetailsResponse != event.mData;
    mDetailsResponse = event.mData;
    mExternalTransactionsMessage = mDetailsResponse.getExternalTransactionsMessage();
    // A URL starting with "http" is used as given; any other value is appended to the configured
    // base URL. Example: a path "/sso/start" becomes the base URL followed by "/sso/start".
    if (mDetailsResponse.getSsoUrl() != null && mDetailsResponse.getSsoUrl()
        .startsWith("http")) {
      mSsoUrl = mDetailsResponse.getSsoUrl();
    } else {
      mSsoUrl = ConfigHelper.getInstance(getContext())
          .getBaseUrl() + mDetailsResponse.getSsoUrl();
    }

    updateVisibilities(mDetailsResponse, mNewSearch);
  }

  /**
   * Chooses what the fragment shows for the account's display type and does nothing without
   * details or while a fade-out runs. External shows the message without a button, and SSO adds
   * the button when a URL exists. Any other type shows the list and, when searchTransactions is
   * true, resets the search and asks for the first page; otherwise it only closes the indicator.
   */
  private void updateVisibilities(AccountDetailsResponse detailsResponse, boolean searchTransactions) {
    if(detailsResponse == null){
      return;
    }
    if (mAnimating){
      return;
    }
    if (TRANSACTION_TYPE_EXTERNAL.equalsIgnoreCase(detailsResponse.getTransactionDisplayType())) {
      setupSsoViews();
      mSsoButton.setVisibility(View.GONE);
      closeLoadingIndicator();
    } else if (TRANSACTION_TYPE_SSO.equalsIgnoreCase(detailsResponse.getTransactionDisplayType())) {
      setupSsoViews();
      if (!TextUtils.isEmpty(mSsoUrl)) {
        mSsoButton.setVisibility(View.VISIBLE);
      }
      closeLoadingIndicator();
    } else {
      mErrorView.setVisibility(View.GONE);
      mSsoButton.setVisibility(View.GONE);
      mRetryButton.setVisibility(View.GONE);
      mTransactionList.setVisibility(View.VISIBLE);
      if (searchTransactions) {
        resetSearchFields();
        searchTransaction();
      } else {
        closeLoadingIndicator();
      }
    }
  }

  /**
   * Collapses the indicator with an animation and hides it at the end; it does nothing unless the
   * indicator is VISIBLE.
   */
  private void closeLoadingIndicator() {
    if(mLoadingIndicator.getVisibility() == View.VISIBLE) {
      final Animation animation = NortariaAnimationUtils.collapseView(mLoadingIndicator);
      animation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {

        }

        @Override public void onAnimationEnd(Animation animation) {
          mLoadingIndicator.hide();
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });
      mLoadingIndicator.startAnimation(animation);
    }
  }

  /**
   * Replaces the list with the info panel, using the server's message as its body when it is
   * non-empty and the default text otherwise.
   */
  private void setupSsoViews(){
    mSearchLayout.setVisibility( View.GONE );
    mTransactionList.setVisibility(View.GONE);
    mErrorView.setVisibility(View.VISIBLE);
    mErrorView.setTitle(getString(R.string.widget_accounts_external_sso_title));
    if (TextUtils.isEmpty(mExternalTransactionsMessage)) {
      mErrorView.setBody(getString(R.string.widget_accounts_external_sso_body));
    } else {
      mErrorView.setBody(mExternalTransactionsMessage);
    }
  }

  /**
   * Returns to the unfiltered start: a new empty queue, the empty filter icon, the clear filter,
   * an empty collapsed search bar and a zero cursor. It sends no request; callers decide whether
   * to reload.
   */
  private void resetSearchFields() {
    mTransactionQueue = new HashSet<>();
    Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_filter_empty, null);
    if (drawable != null) {
      drawable.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.accountDetailForeground, null),
          PorterDuff.Mode.SRC_IN);
      mFilterButton.setImageDrawable(drawable);
    }
    mActiveFilter = R.id.filter_menu_clear;
    mSearchString = "";
    mSearchBar.setQuery("", false);
    mSearchBar.setIconified(true);
    mLastTransactionID = 0;
  }

  /**
   * Clears the filter and search when the toolbar opens, reloading only if either was in effect.
   * Example: with deposits active it resets and reloads; with nothing active it resets and sends
   * no request.
   */
  @Subscribe
  public void onCollapsingToolbarOpen(AccountDetailActivity.CollapsingToolbarOpenEvent event){
    // Must be read before resetSearchFields, which clears both values.
    boolean filtered = mActiveFilter != R.id.filter_menu_clear || !TextUtils.isEmpty(mSearchString);
    resetSearchFields();
    if (filtered) {
      searchTransaction();
    }
  }

  /**
   * The scroll event closes the search area only when it is open.
   */
  @Subscribe public void onCloseSearchScrollEvent(AccountDetailActivity.CloseSearchScrollEvent event){
    if(searchVisible){
      searchClose();
    }
  }

  /**
   * Replaces the list with the retry button; the dialog is shown only while the fragment is
   * attached, since getString and the fragment manager need that.
   */
  private void showError() {
    mLoadingIndicator.hide();
    mRetryButton.setVisibility(View.VISIBLE);
    mTransactionList.setVisibility(View.GONE);

    if (isAdded()) {
      NortariaDialog.newInstance(getString(R.string.widget_accounts_transaction_list_failed),
          getString(R.string.global_try_again_message), getString(android.R.string.ok), null, null, true,
          null, false, false).show(getFragmentManager(), "TRANSACTION LIST FAILED");
    }
  }

  /**
   * Requests one page for the current account, or nothing without an account id. Deposits and
   * withdrawals use the overload with two flags, the last true for withdrawals; other filters use
   * the overload whose flag is true for checks. Example: withdrawals sends (id, 100, cursor, text,
   * false, true), checks sends (id, 100, cursor, text, true).
   */
  private void searchTransaction() {
    if (TextUtils.isEmpty(mAccountId)) {
      return;
    }
    // A zero cursor is sent as null so that the first request carries no cursor.
    Long lastTransactionId = mLastTransactionID == 0 ? null : mLastTransactionID;
    if (mActiveFilter == R.id.filter_menu_deposits || mActiveFilter == R.id.filter_menu_withdrawals) {
      ServicesProvider.getInstance().getOrbfxService()
          .transactions(mAccountId, PAGE_SIZE, lastTransactionId, mSearchString, false,
              mActiveFilter == R.id.filter_menu_withdrawals)
          .enqueue(mOrbTransactionResponseCallback);
    } else {
      ServicesProvider.getInstance().getOrbfxService()
          .transactions(mAccountId, PAGE_SIZE, lastTransactionId, mSearchString,
              mActiveFilter == R.id.filter_menu_checks).enqueue(mOrbTransactionResponseCallback);
    }
  }

  /**
   * Applies one page and records whether more posted transactions exist. Every pending and posted
   * transaction gets the same running-balance flag. Only the first page rebuilds the sections;
   * later pages just add posted transactions.
   */
  private void setTransactionData(OrbTransactionResponse response) {
    Context context = getContext();
    mMoreData = response.hasMorePostedTransactions;
    boolean isRunningBalanceDisplayed = true;
    Account account = AccountManager.getInstance().getAccount(mAccountId);
    if (account != null) {
      // Example: custom data with DisplayRunningBalance false hides the running balance on every
      // transaction of this page; without the key it stays shown.
      Boolean runningBalanceOverride = CustomDataUtil.getBoolean(account.getCustomData(), DISPLAY_RUNNING_BALANCE);
      if (runningBalanceOverride != null) {
        isRunningBalanceDisplayed = runningBalanceOverride;
      }
    }
    for (OrbTransaction transaction : response.pendingTransactions) {
      transaction.displayRunningBalance = isRunningBalanceDisplayed;
    }
    for (OrbTransaction transaction : response.postedTransactions) {
      transaction.displayRunningBalance = isRunningBalanceDisplayed;
    }
    if (response.isFirstPage) {
      // Insertion order keeps the pending section ahead of the posted section.
      LinkedHashMap<String, ArrayList<OrbTransaction>> sections = new LinkedHashMap<>();
      for (OrbTransaction pendingTransaction : response.pendingTransactions) {
        pendingTransaction.pending = true;
      }
      sections.put(context.getString(R.string.transaction_list_header_pending),
          new ArrayList<>(response.pendingTransactions));
      sections.put(context.getString(R.string.transaction_list_header_posted),
          new ArrayList<>(response.postedTransactions));
      setupAdapter(sections);
    } else {
      // Later pages rely on the adapter built for the first page, and pending transactions are not
      // added again.
      TransactionAdapter adapter = (TransactionAdapter) mTransactionList.getAdapter();
      adapter.appendTransactions(context.getString(R.string.transaction_list_header_posted),
          new ArrayList<>(response.postedTransactions));
      adapter.notifyDataSetChanged();
    }

    TransactionAdapter adapter = (TransactionAdapter) mTransactionList.getAdapter();
    // The empty-state text follows a priority: search text first, then filter, then the general
    // message. Example: with both a search string and a deposits filter set, the search message is
    // used.
    if (!TextUtils.isEmpty(mSearchString)) {
      adapter.setErrorMessage(getString(R.string.widget_accounts_no_search_error_title), "");
    } else if (mActiveFilter != R.id.filter_menu_clear) {
      adapter.setErrorMessage(getString(R.string.widget_accounts_no_filter_error_title), "");
    } else {
      adapter.setErrorMessage(getString(R.string.widget_accounts_no_transactions_error_title),
          getString(R.string.widget_accounts_no_transactions_error_body));
    }
    adapter.setFilterString(getActiveFilterText());
    mLoadingIndicator.hide();
    mRetryButton.setVisibility(View.GONE);
    mTransactionList.setVisibility(View.VISIBLE);
  }

  private String getActiveFilterText() {
    if (mActiveFilter == R.id.filter_menu_checks) {
      return getString(R.string.widget_accounts_section_label_checks);
    } else if (mActiveFilter == R.id.filter_menu_withdrawals) {
      return getString(R.string.widget_accounts_section_label_withdrawals);
    } else if (mActiveFilter == R.id.filter_menu_deposits) {
      return getString(R.string.widget_accounts_section_label_deposits);
    } else {
      return "";
    }
  }

  /**
   * Each first page gets a new adapter. A more-data request goes out only while mMoreData holds
   * and the id is new to the queue, so repeated calls for the same last item send one request.
   * Example: reporting id 42 twice sets the cursor and requests once; the second add fails until
   * the response removes 42.
   */
  private void setupAdapter(LinkedHashMap<String, ArrayList<OrbTransaction>> sections) {
    TransactionAdapter adapter = new TransactionAdapter(sections);
    mTransactionList.setAdapter(adapter);
    adapter.setMoreDataCallback(transactionId -> {
      if (mMoreData && mTransactionQueue.add(transactionId)) {
        mLastTransactionID = transactionId;
        searchTransaction();
      }
    });
    adapter.setTransactionSelectedCallback(transaction -> {
      if (mTransactionListCallbacks != null) {
        mTransactionListCallbacks.transactionSelected(transaction);
      }
    });
  }

  /**
   * Implemented by the host activity, as checked in onAttach, to hear about a tapped transaction,
   * the filter menu or search bar opening, and the search area opening.
   */
  interface TransactionListCallbacks {
    void transactionSelected(OrbTransaction transaction);

    void filterMenuOpened();

    void searchOpened();
  }
}
