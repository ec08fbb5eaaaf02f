/*
 * Singleton that runs the remote check deposit feature. It loads a notice and the deposit history,
 * submits and resubmits deposits, and fetches stored check images, choosing the CUFX or AFX
 * backend from DrawerUtils.sRdcVersion. Results go out over EventBus: notice and history results
 * as sticky events, deposit outcomes as plain events. Check images are handed to a callback
 * instead. init must run first, because every request uses the context and services it stores. The
 * history list, the notice HTML, and the amount and images kept from the last fixable AFX response
 * live in the instance and are shared across calls.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.nortaria.analytics.Analytics;
import com.nortaria.api.afx.data.v1.rdc.AmountAfx;
import com.nortaria.api.afx.data.v1.rdc.ArtifactAfx;
import com.nortaria.api.afx.data.v1.rdc.ImageAfx;
import com.nortaria.api.afx.data.v1.rdc.ImageValidationIssueListAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositFilterAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositIdListAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositListAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositMessageAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositNoteAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositNoteListAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositRequestAfx;
import com.nortaria.api.afx.data.v1.rdc.RemoteDepositResponseAfx;
import com.nortaria.api.afx.data.v1.rdc.StatusAfx;
import com.nortaria.api.afx.data.v1.rdc.ValidationAfx;
import com.nortaria.api.cufx.CustomDataUtil;
import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.cufx.data.v3.Artifact.Artifact;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactFilter;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactId;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactMessage;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.ValuePair;
import com.nortaria.api.cufx.data.v3.MoneyMovement.Money;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDeposit;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDepositFilter;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDepositList;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDepositMessage;
import com.nortaria.api.data.RDCImageResult;
import com.nortaria.api.data.RdcVersion;
import com.nortaria.api.oauth.models.AfxErrorResponse;
import com.nortaria.api.util.ErrorUtils;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.nortaria.mobile.common.user.accounts.AccountManager;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.common.util.Utils;
import com.nortaria.mobile.orb.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

class RemoteDepositManager {
    /**
     * Error code compared against the parsed error of a failed history request; a match posts
     * LoadHistoryCompletedEvent.NEEDS_DISCLOSURE instead of an ERROR event.
     */
    private static final int DISCLOSURE_NOT_ACCEPTED = 436;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static RemoteDepositManager sRemoteDepositManager;

    /**
     * Null until the first successful history response. Each later success replaces the reference,
     * while clearCache empties the current list in place.
     */
    private List<RemoteDeposit> mRemoteDepositsList;
    /**
     * Notice after conversion by Utils.convertToSpannableHtml; null means no notice has been
     * loaded since the last clearCache.
     */
    private String mNoticeHtml;
    private ServicesProvider mServices;
    /**
     * Holds the application context, not the caller's, so the long-lived singleton keeps no
     * reference to an Activity.
     */
    private Context mContext;
    /**
     * Amount from the last fixable AFX response, set in handleRdcAfxDepositResponse and sent again
     * by resubmitDeposit.
     */
    private AmountAfx mAmount;

    /**
     * Images echoed back in the last fixable AFX response; resubmitDeposit sends them unchanged
     * with the new request.
     */
    private List<ImageAfx> mImageList;
    private ImageValidationIssueListAfx mImageValidationIssueList;

    private RemoteDepositManager() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time still create only
     * one instance.
     */
    public static synchronized RemoteDepositManager getInstance() {
        if (sRemoteDepositManager == null) {
            sRemoteDepositManager = new RemoteDepositManager();
        }
        return sRemoteDepositManager;
    }

    /**
     * Must run before any request method, since those read mContext and mServices. It resets
     * cached state, then starts the notice load and, depending on a resource flag, the history
     * load.
     */
    public void init(Context context, ServicesProvider services) {
        mContext = context.getApplicationContext();
        mServices = services;
        // Clearing first drops the sticky events from the previous session, so new subscribers
        // wait for the fresh results instead of receiving stale ones.
        clearCache();
        loadNoticeHtmlFromAPI();
        // When this boolean resource is true, no history is requested here; history then loads
        // only through refreshRemoteDepositHistory or loadHistoryFromAPI.
        if (!context.getResources().getBoolean(R.bool.widget_remotedeposit_ensenta_membership_enabled)) {
            loadHistoryFromAPI(null);
        }
    }

    /**
     * Clears the list in place, so a list a caller got earlier from getRemoteDepositHistory also
     * becomes empty. It also removes both sticky result events.
     */
    void clearCache() {
        if (mRemoteDepositsList != null) {
            mRemoteDepositsList.clear();
        }
        mNoticeHtml = null;
        EventBus.getDefault().removeStickyEvent(LoadNoticeCompletedEvent.class);
        EventBus.getDefault().removeStickyEvent(LoadHistoryCompletedEvent.class);
    }

    /**
     * Returns the live list, not a copy. Before any successful load it returns a new empty list,
     * so callers never receive null.
     */
    List<RemoteDeposit> getRemoteDepositHistory() {
        return mRemoteDepositsList == null ? new ArrayList<>() : mRemoteDepositsList;
    }

    String getNoticeHtml() {
        return mNoticeHtml;
    }

    boolean hasNotice() {
        // Becomes true only after a successful response that contained at least one artifact.
        return mNoticeHtml != null;
    }

    void refreshRemoteDepositHistory(String accountId) {
        // The old sticky result is removed before the request starts, so a subscriber registering
        // while the request runs does not receive the previous outcome.
        EventBus.getDefault().removeStickyEvent(LoadHistoryCompletedEvent.class);
        loadHistoryFromAPI(accountId);
    }

    /**
     * Requests a single artifact identified by one name/value pair. The result is posted as a
     * sticky LoadNoticeCompletedEvent.
     */
    private void loadNoticeHtmlFromAPI() {
        ArtifactMessage artifactMessage = new ArtifactMessage();
        artifactMessage.setMessageContext(ServicesProvider.createMessageContext(mContext));

        ArtifactFilter artifactFilter = new ArtifactFilter();

        ArtifactIdList artifactIdList = new ArtifactIdList();
        ArtifactId artifactId = new ArtifactId();

        CustomData customData = new CustomData();

        ValuePair valuePair = new ValuePair();
        valuePair.setName("Notice");
        valuePair.setValue("RDCOnLoadMessageText");

        customData.add(valuePair);
        artifactId.setArtifactIdKeyValueList(customData);
        artifactIdList.add(artifactId);
        artifactFilter.setArtifactIdList(artifactIdList);
        artifactMessage.setArtifactFilter(artifactFilter);

        mServices.getCufxService().artifacts(artifactMessage).enqueue(new Callback<List<Artifact>>() {
            @Override
            public void onResponse(Call<List<Artifact>> response, Response<List<Artifact>> result) {
                if (!result.isSuccessful()) {
                    Timber.e("onResponse: Failed getting RDC notice");
                    EventBus.getDefault().postSticky(new LoadNoticeCompletedEvent(LoadDataCompletedEvent.ERROR));
                    return;
                }
                List<Artifact> artifacts = result.body();
                // An empty or null list leaves mNoticeHtml null but still posts SUCCESS, so
                // hasNotice() reports false after a successful load.
                if (artifacts != null && artifacts.size() >= 1) {
                    // Only get the first one in the list if there's more than one returned
                    byte[] base64Data = artifacts.get(0).getArtifact();
                    // The artifact bytes hold Base64 text; they are decoded first and then read as
                    // UTF-8 to get the HTML source.
                    String notice = new String(Base64.decode(base64Data, Base64.DEFAULT), StandardCharsets.UTF_8);
                    mNoticeHtml = Utils.convertToSpannableHtml(notice);
                }

                // Logged on every successful response, including those that carried no artifact.
                Analytics.logEvent(mContext, "rdc_notice", "content_view");
                EventBus.getDefault().postSticky(new LoadNoticeCompletedEvent(LoadDataCompletedEvent.SUCCESS));
            }

            @Override
            public void onFailure(Call<List<Artifact>> response, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().postSticky(new LoadNoticeCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });
    }


    void loadHistoryFromAPI(String accountId) {
        // Any version other than RDC_AFX takes the CUFX path here; getRDCCheckImages instead
        // requires an exact match for each backend.
        if (DrawerUtils.sRdcVersion == RdcVersion.RDC_AFX) {
            loadHistoryFromAPIRdcAfx(accountId);
        } else {
            loadHistoryFromAPIRdcCufx(accountId);
        }
    }

    /**
     * Posts a sticky LoadHistoryCompletedEvent with SUCCESS, NEEDS_DISCLOSURE, or ERROR plus the
     * server's message.
     */
    void loadHistoryFromAPIRdcCufx(String accountIdOrNull) {
        RemoteDepositMessage remoteDepositMessage = new RemoteDepositMessage();
        remoteDepositMessage.setMessageContext(ServicesProvider.createMessageContext(mContext));

        // With a null account id no filter is set, so the request carries no account restriction.
        if (accountIdOrNull != null) {
            remoteDepositMessage.setRemoteDepositFilter(getRDCFilterRdcCufx(accountIdOrNull));
        }

        mServices.getCufxService().remoteDeposits(remoteDepositMessage).enqueue(new Callback<List<RemoteDeposit>>() {
            @Override
            public void onResponse(Call<List<RemoteDeposit>> response, Response<List<RemoteDeposit>> result) {
                if (!result.isSuccessful()) {
                    com.nortaria.api.cufx.data.v3.Errors.Error errorObject = ErrorUtils.parseError(result);
                    // getCode() is checked for null first because comparing a null Integer with
                    // the int constant would throw during unboxing.
                    if (errorObject.getCode() != null && errorObject.getCode() == DISCLOSURE_NOT_ACCEPTED) {
                        EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadHistoryCompletedEvent.NEEDS_DISCLOSURE));
                    } else {
                        Timber.e("onResponse: Failed fetching remote deposit notice.");
                        EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadDataCompletedEvent.ERROR, errorObject.getMessage()));
                    }
                } else {
                    // A successful response with a null body stores null, which
                    // getRemoteDepositHistory then reports as an empty list.
                    mRemoteDepositsList = result.body();
                    EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadDataCompletedEvent.SUCCESS));
                }
            }

            @Override
            public void onFailure(Call<List<RemoteDeposit>> response, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });
    }

    void loadHistoryFromAPIRdcAfx(String accountIdOrNull) {
        // The account id is not applied here; an empty deposit list and no filter are sent.
        ArrayList<RemoteDepositAfx> remoteDepositArray = new ArrayList<>();
        RemoteDepositListAfx remoteDepositList = new RemoteDepositListAfx(remoteDepositArray);
        RemoteDepositMessageAfx remoteDepositMessage = new RemoteDepositMessageAfx(ServicesProvider.createAfxMessageContext(mContext), remoteDepositList, null);
        RemoteDepositRequestAfx remoteDepositRequest = new RemoteDepositRequestAfx(remoteDepositMessage);

        mServices.getAfxService().remoteDeposits(remoteDepositRequest).enqueue(new Callback<RemoteDepositResponseAfx>() {
            @Override
            public void onResponse(Call<RemoteDepositResponseAfx> call, Response<RemoteDepositResponseAfx> response) {
                // Unlike the CUFX path, a 2xx response with no body is handled as an error here,
                // so toRemoteDepositList below always has a body.
                if (!response.isSuccessful() || response.body() == null) {
                    com.nortaria.api.cufx.data.v3.Errors.Error errorObject = ErrorUtils.parseError(response);
                    if (errorObject.getCode() != null && errorObject.getCode() == DISCLOSURE_NOT_ACCEPTED) {
                        EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadHistoryCompletedEvent.NEEDS_DISCLOSURE));
                    } else {
                        Timber.e("onResponse: Failed fetching remote deposit notice.");
                        EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadDataCompletedEvent.ERROR, errorObject.getMessage()));
                    }
                } else {
                    // The AFX response is converted to CUFX RemoteDeposit objects, so history
                    // readers deal with one type whichever backend answered.
                    mRemoteDepositsList = response.body().toRemoteDepositList();
                    EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadDataCompletedEvent.SUCCESS));
                }
            }

            @Override
            public void onFailure(Call<RemoteDepositResponseAfx> call, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().postSticky(new LoadHistoryCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });
    }

    /**
     * Wraps the account id in a one-element array; a null id leaves the filter's account list
     * unset.
     */
    private RemoteDepositFilter getRDCFilterRdcCufx(String accountId) {
        RemoteDepositFilter remoteDepositFilter = new RemoteDepositFilter();
        if (accountId != null) {
            remoteDepositFilter.setAccountIdList(new String[]{accountId});
        }
        return remoteDepositFilter;
    }

    private RemoteDepositFilter getRDCFilterRdcAfx(String accountId) {
        RemoteDepositFilter remoteDepositFilter = new RemoteDepositFilter();
        if (accountId != null) {
            remoteDepositFilter.setAccountIdList(new String[]{accountId});
        }
        return remoteDepositFilter;
    }


    /**
     * Logs the start event and then sends the request to the active backend. The clearing account
     * number reaches only the AFX request; the CUFX path drops it.
     */
    void makeDeposit(String accountId, BigDecimal dollarAmount, RdcImage frontImage, RdcImage backImage, String clearingAccountNumberOrNull) {
        Analytics.logEvent(mContext, "rdcv2_submit_start", "custom_event");

        if (DrawerUtils.sRdcVersion == RdcVersion.RDC_AFX) {
            makeDepositRdcAfx(accountId, dollarAmount, frontImage, backImage, clearingAccountNumberOrNull);
        } else {
            makeDepositRdcCufx(accountId, dollarAmount, frontImage, backImage);
        }
    }

    /**
     * Resends a deposit that came back as fixable, reusing mAmount and mImageList from that
     * response. It should only be called after a MakeDepositFixableConfirmableEvent; otherwise
     * those fields are null.
     */
    void resubmitDeposit(String accountId, String remoteDepositId) {
        // Build RDC afx message to resubmit the deposit with the input
        RemoteDepositAfx remoteDeposit = new RemoteDepositAfx(accountId, mAmount, remoteDepositId, mImageList, null);

        List<RemoteDepositAfx> remoteDepositList = new ArrayList<>();
        remoteDepositList.add(remoteDeposit);
        RemoteDepositListAfx remoteDepositListAfx = new RemoteDepositListAfx(remoteDepositList);

        RemoteDepositMessageAfx remoteDepositMessage = new RemoteDepositMessageAfx(ServicesProvider.createAfxMessageContext(mContext), remoteDepositListAfx, null);

        RemoteDepositRequestAfx remoteDepositRequest = new RemoteDepositRequestAfx(remoteDepositMessage);

        // The response goes through the same handler as a first submission, so a resubmitted
        // deposit can come back as fixable again.
        mServices.getAfxService().createDeposit(remoteDepositRequest).enqueue(new Callback<RemoteDepositResponseAfx>() {
            @Override
            public void onResponse(Call<RemoteDepositResponseAfx> call, Response<RemoteDepositResponseAfx> response) {
                handleRdcAfxDepositResponse(response);
            }

            @Override
            public void onFailure(Call<RemoteDepositResponseAfx> call, Throwable t) {
                Timber.e(t);
                // Deposit outcomes use post, not postSticky, so only subscribers registered at
                // that moment receive them.
                EventBus.getDefault().post(new MakeDepositCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });
    }

    /**
     * Sends the raw image bytes unchanged inside CUFX Artifact objects, with the amount as a
     * BigDecimal Money value.
     */
    private void makeDepositRdcCufx(String accountId, BigDecimal dollarAmount, RdcImage frontImage, RdcImage backImage) {
        RemoteDepositMessage remoteDepositMessage = new RemoteDepositMessage();
        remoteDepositMessage.setMessageContext(ServicesProvider.createMessageContext(mContext));

        RemoteDepositList remoteDepositList = new RemoteDepositList();
        RemoteDeposit remoteDeposit = new RemoteDeposit();

        remoteDeposit.setAccountId(accountId);

        Money amount = new Money();
        amount.setValue(dollarAmount);
        remoteDeposit.setAmount(amount);

        Artifact frontImageArtifact = new Artifact();
        frontImageArtifact.setArtifact(frontImage.getRawImage());
        remoteDeposit.setFrontImage(frontImageArtifact);

        Artifact backImageArtifact = new Artifact();
        backImageArtifact.setArtifact(backImage.getRawImage());
        remoteDeposit.setBackImage(backImageArtifact);

        remoteDepositList.getRemoteDeposit().add(remoteDeposit);
        remoteDepositMessage.setRemoteDepositList(remoteDepositList);

        mServices.getCufxService().createDeposit(remoteDepositMessage).enqueue(new Callback<List<RemoteDeposit>>() {
            @Override
            public void onResponse(Call<List<RemoteDeposit>> response, Response<List<RemoteDeposit>> result) {
                // The body is read before the success check because a null body is handled the
                // same way as an HTTP failure.
                List<RemoteDeposit> remoteDeposits = result.body();
                if (!result.isSuccessful() || remoteDeposits == null) {
                    handleDepositResponseError(result);
                } else {
                    // Account data is marked stale as soon as a 2xx list arrives, even if that
                    // list turns out to be empty.
                    AccountManager.getInstance().markCacheAsStale();

                    // Only the first deposit in the response is reported
                    if (remoteDeposits.isEmpty()) {
                        // A 2xx response with an empty list reports the generic unexpected-error
                        // title and message.
                        handleDepositUnknownError();
                    } else {
                        MakeDepositCompletedEvent event = new MakeDepositCompletedEvent(LoadDataCompletedEvent.SUCCESS);
                        // The masked account number is set only if AccountManager has the account
                        // cached; otherwise the event leaves it null.
                        Account account = AccountManager.getInstance().getAccount(accountId);
                        if (account != null)
                            event.setMaskedAccountNumber(CustomDataUtil.getString(account.getCustomData(), "MaskedAccountNumber"));
                        event.setDollarAmount(String.valueOf(remoteDeposits.get(0).getAmount().getValue()));
                        event.setConfirmationNumber(remoteDeposits.get(0).getVendorReferenceId());
                        EventBus.getDefault().post(event);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RemoteDeposit>> response, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().post(new MakeDepositCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });
    }

    /**
     * Builds one AFX deposit with front and back images, each Base64-encoded, marked full colour
     * and tagged with its side. A note is added only when a clearing account number is given.
     */
    private void makeDepositRdcAfx(String accountId, BigDecimal dollarAmount, RdcImage frontImage, RdcImage backImage, String clearingAccountNumberOrNull) {
        // Build RDC afx message
        AmountAfx amountAfx = new AmountAfx("USD", dollarAmount.doubleValue());

        // Base64.DEFAULT wraps the encoded text with newlines; the server receives that wrapped
        // form.
        ArtifactAfx frontArtifactAfx = new ArtifactAfx(Base64.encodeToString(frontImage.getRawImage(), Base64.DEFAULT));
        ImageAfx frontImageAfx = new ImageAfx(frontArtifactAfx, ImageAfx.RemoteDepositImageColorspaceAfx.Full,
                ImageAfx.RemoteDepositImageSideAfx.Front);

        ArtifactAfx backArtifactAfx = new ArtifactAfx(Base64.encodeToString(backImage.getRawImage(), Base64.DEFAULT));
        ImageAfx backImageAfx = new ImageAfx(backArtifactAfx, ImageAfx.RemoteDepositImageColorspaceAfx.Full,
                ImageAfx.RemoteDepositImageSideAfx.Back);

        List<ImageAfx> imageList = new ArrayList<>();
        imageList.add(frontImageAfx);
        imageList.add(backImageAfx);

        RemoteDepositNoteListAfx remoteDepositNoteListAfx = null;
        // The clearing account number is sent as a note holding one entry; when it is null the
        // note list stays null.
        if (clearingAccountNumberOrNull != null) {
            List<RemoteDepositNoteAfx> noteList = new ArrayList<>();
            List<String> entryList = new ArrayList<>();
            entryList.add(clearingAccountNumberOrNull);
            noteList.add(new RemoteDepositNoteAfx(entryList));
            remoteDepositNoteListAfx = new RemoteDepositNoteListAfx(noteList);
        }

        RemoteDepositAfx remoteDepositAfx = new RemoteDepositAfx(accountId, amountAfx,
                imageList, remoteDepositNoteListAfx);

        List<RemoteDepositAfx> remoteDepositList = new ArrayList<>();
        remoteDepositList.add(remoteDepositAfx);
        RemoteDepositListAfx remoteDepositListAfx = new RemoteDepositListAfx(remoteDepositList);

        RemoteDepositMessageAfx remoteDepositMessage = new RemoteDepositMessageAfx(ServicesProvider.createAfxMessageContext(mContext),
                remoteDepositListAfx, null);

        RemoteDepositRequestAfx remoteDepositRequest = new RemoteDepositRequestAfx(remoteDepositMessage);

        mServices.getAfxService().createDeposit(remoteDepositRequest).enqueue(new Callback<RemoteDepositResponseAfx>() {
            @Override
            public void onResponse(Call<RemoteDepositResponseAfx> call, Response<RemoteDepositResponseAfx> response) {
                handleRdcAfxDepositResponse(response);
            }

            @Override
            public void onFailure(Call<RemoteDepositResponseAfx> call, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().post(new MakeDepositCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });
    }

    /**
     * Routes an AFX deposit response to one of three outcomes: an error event through
     * handleDepositResponseError, a fixable event when the server flags a problem, or a completed
     * event on acceptance.
     */
    private void handleRdcAfxDepositResponse(Response<RemoteDepositResponseAfx> response) {
        RemoteDepositResponseAfx remoteDepositRespAfx = response.body();
        if (!response.isSuccessful() || remoteDepositRespAfx == null) {
            handleDepositResponseError(response);
        } else {
            StatusAfx contextError = remoteDepositRespAfx.getContextStatus();
            // The status type is compared case-insensitively. For example, "ERROR" keeps
            // contextError, while any other type such as "Warning" clears it, so only true errors
            // reach the event.
            if (contextError != null && !contextError.getStatusType().toLowerCase().equals("error")) {
                contextError = null; // Not an error, set this to null as we have no error
            }

            RemoteDepositAfx.DepositStatus depositStatus = remoteDepositRespAfx.getDepositStatus();
            // Check for status conditions that should allow the user to fix the deposit instead of error callback
            if (contextError != null || !isDepositStatusSuccessful(depositStatus)) {
                ArrayList<ValidationAfx> frontIssues = remoteDepositRespAfx.getFrontValidationIssues();
                ArrayList<ValidationAfx> backIssues = remoteDepositRespAfx.getBackValidationIssues();
                ArrayList<String> depositIssues = remoteDepositRespAfx.getDepositLevelIssues();

                // Store the image list and amount from the deposit for use by resubmitDeposit
                mImageList = remoteDepositRespAfx.getImageList();
                mAmount = remoteDepositRespAfx.getAmount();

                String depositStatusString = depositStatus != null ? depositStatus.toString() : "";

                // The event status is SUCCESS because the request itself completed; the issues
                // lists and the deposit status carry the problem.
                MakeDepositFixableConfirmableEvent makeDepositFixableConfirmableEvent = new MakeDepositFixableConfirmableEvent(LoadDataCompletedEvent.SUCCESS,
                        remoteDepositRespAfx.getAccountId(), remoteDepositRespAfx.getRemoteDepositId(), contextError,
                        depositStatusString, frontIssues, backIssues, depositIssues);
                EventBus.getDefault().post(makeDepositFixableConfirmableEvent);
            } else {
                // Acceptance marks account data stale before the confirmation is posted. The
                // amount is echoed from the response and left unset when absent.
                AccountManager.getInstance().markCacheAsStale();
                MakeDepositCompletedEvent event = new MakeDepositCompletedEvent(LoadDataCompletedEvent.SUCCESS);
                Account account = AccountManager.getInstance().getAccount(remoteDepositRespAfx.getAccountId());
                AmountAfx amountAfx = remoteDepositRespAfx.getAmount();
                if (account != null)
                    event.setMaskedAccountNumber(CustomDataUtil.getString(account.getCustomData(), "MaskedAccountNumber"));
                if (amountAfx != null)
                    event.setDollarAmount(String.valueOf(amountAfx.getValue()));
                event.setConfirmationNumber(remoteDepositRespAfx.getVendorReferenceId());
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Only these four statuses count as accepted; any other value, including null, returns false.
     */
    private boolean isDepositStatusSuccessful(RemoteDepositAfx.DepositStatus depositStatus) {
        return depositStatus == RemoteDepositAfx.DepositStatus.Approved ||
                depositStatus == RemoteDepositAfx.DepositStatus.UnderReview ||
                depositStatus == RemoteDepositAfx.DepositStatus.Suspended ||
                depositStatus == RemoteDepositAfx.DepositStatus.PendingReview;
    }

    /**
     * Used when the server reports success but returns no deposit to confirm.
     */
    private void handleDepositUnknownError() {
        MakeDepositCompletedEvent event = new MakeDepositCompletedEvent(LoadDataCompletedEvent.ERROR);
        event.setErrorTitle(mContext.getString(R.string.widget_remotedeposit_deposit_error_dialog_title));
        event.setErrorMessage(mContext.getString(R.string.widget_remotedeposit_unexpected_deposit_error));
        EventBus.getDefault().post(event);
    }

    /**
     * Logs the error from whichever backend is active, then posts an ERROR
     * MakeDepositCompletedEvent. Its title and message are picked from the HTTP code and can be
     * overridden when the core is unavailable.
     */
    private void handleDepositResponseError(Response response) {
        // The core name is read up front but is only formatted into the core-unavailable strings.
        String coreName = DrawerUtils.getRDCName();

        // Grab the error as appropriate for CUFX or AFX as needed
        com.nortaria.api.cufx.data.v3.Errors.Error errorObject = null;
        AfxErrorResponse afxErrorObject = null;
        // For AFX the error body is parsed as JSON. A read failure or malformed JSON is only
        // logged, leaving afxErrorObject null, and the event is still posted below.
        if (DrawerUtils.sRdcVersion == RdcVersion.RDC_AFX) {
            try {
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                if (response.errorBody() != null)
                    afxErrorObject = gson.fromJson(response.errorBody().string(), AfxErrorResponse.class);
                Timber.e("handleDepositResponseError(): Failed making AFX deposit with response code " + response.code() + ": "
                        + (afxErrorObject != null ? afxErrorObject.getError_description() : null));
            } catch (IOException | JsonSyntaxException e) {
                Timber.e(e);
            }
        } else {
            // For CUFX, ErrorUtils parses the body, and its message can be shown directly on a
            // 400.
            errorObject = ErrorUtils.parseError(response);
            Timber.e("handleDepositResponseError(): Failed making CUFX deposit with response code " + response.code() + ": " + errorObject.getMessage());
        }


        MakeDepositCompletedEvent event = new MakeDepositCompletedEvent(LoadDataCompletedEvent.ERROR);

        switch (response.code()) {
            case 400: {
                event.setErrorTitle(mContext.getString(R.string.widget_remotedeposit_deposit_error_badrequest_title));
                // The server message is shown only if it does not contain "exception" in any case.
                // For example, "Amount exceeds limit" is shown, while "NullPointerException..."
                // gets the generic text. On AFX errorObject is null, so a 400 always shows the
                // generic text.
                if (errorObject != null && errorObject.getMessage() != null && !errorObject.getMessage().toLowerCase().contains("exception")) {
                    event.setErrorMessage(errorObject.getMessage());
                } else {
                    event.setErrorMessage(mContext.getString(R.string.widget_remotedeposit_unexpected_deposit_error));
                }

            }
            break;
            case 500: {
                event.setErrorTitle(mContext.getString(R.string.widget_remotedeposit_deposit_error_server_title));
                event.setErrorMessage(mContext.getString(R.string.widget_remotedeposit_deposit_error_server_message));
            }
            break;
            // Codes 502 and 408 share the connection-error title and message.
            case 502:
            case 408: {
                event.setErrorTitle(mContext.getString(R.string.widget_remotedeposit_deposit_error_connection_title));
                event.setErrorMessage(mContext.getString(R.string.widget_remotedeposit_unexpected_deposit_error_connection));
            }
            break;

            default: {
                event.setErrorTitle(mContext.getString(R.string.widget_remotedeposit_deposit_error_dialog_title));
                event.setErrorMessage(mContext.getString(R.string.widget_remotedeposit_unexpected_deposit_error));
            }
            break;
        }

        // A CORE_UNAVAILABLE subcode (CUFX) or error (AFX) replaces whatever the switch chose,
        // whatever the HTTP code.
        boolean isCoreUnavailCufx = (errorObject != null && errorObject.getSubCode() != null && "CORE_UNAVAILABLE".equalsIgnoreCase(errorObject.getSubCode()));
        boolean isCoreUnavailAfx = (afxErrorObject != null && afxErrorObject.getError() != null && "CORE_UNAVAILABLE".equalsIgnoreCase(afxErrorObject.getError()));
        if (isCoreUnavailCufx || isCoreUnavailAfx) {
            event.setErrorTitle(mContext.getString(R.string.widget_remotedeposit_error_core_unavailable_title, coreName));
            event.setErrorMessage(mContext.getString(R.string.widget_remotedeposit_error_core_unavailable, coreName));
        }

        EventBus.getDefault().post(event);
    }


    /**
     * If sRdcVersion matches neither value, no request is made and the callback is never called.
     */
    void getRDCCheckImages(long remoteDepositId, String imageType, RDCCheckImageCallback callback) {
        // Use the right method for the CUFX or AFX platform
        if (DrawerUtils.sRdcVersion == RdcVersion.RDC_CUFX) {
            getRDCCheckImagesRdcCufx(remoteDepositId, imageType, callback);
        } else if (DrawerUtils.sRdcVersion == RdcVersion.RDC_AFX) {
            getRDCCheckImagesRdcAfx(remoteDepositId, imageType, callback);
        }
    }

    /**
     * Requests image data from the ORBFX service. Decoding happens on an AsyncTask, since a URL
     * image has to be downloaded.
     */
    void getRDCCheckImagesRdcCufx(long id, String imageType, RDCCheckImageCallback callback) {
        // A null callback returns before any request, because the result would have nowhere to go.
        if (callback == null) {
            return;
        }
        mServices.getOrbfxService().getRDCImages(id, imageType).enqueue(new Callback<RDCImageResult>() {
            @Override
            public void onResponse(Call<RDCImageResult> call, Response<RDCImageResult> response) {
                if (response.isSuccessful()) {
                    RDCImageResult rdcImageResult = response.body();

                    // A null body still goes to the task; reading its fields there throws inside
                    // the task's catch blocks, and the callback gets two nulls.
                    new GetCheckImageBitmaps().setCallback(callback).execute(rdcImageResult);
                } else {
                    Timber.e("Error fetching RDC Check images");
                    callback.onCheckImagesLoaded(null, null);
                }
            }

            @Override
            public void onFailure(Call<RDCImageResult> call, Throwable t) {
                Timber.e("Error fetching RDC Check images");
                callback.onCheckImagesLoaded(null, null);
            }
        });
    }


    /**
     * imageType is not used on this path; the filter always asks for both front and back images of
     * the one deposit.
     */
    void getRDCCheckImagesRdcAfx(long remoteDepositId, String imageType, RDCCheckImageCallback callback) {

        if (callback == null) {
            return;
        }

        // Build RDC afx message that fetches both images of the one deposit id
        RemoteDepositIdListAfx remoteDepositIdListAfx = new RemoteDepositIdListAfx(Arrays.asList(Long.toString(remoteDepositId)));
        RemoteDepositFilterAfx remoteDepositFilterAfx = new RemoteDepositFilterAfx(remoteDepositIdListAfx, RemoteDepositFilterAfx.IncludeImageOnReadAfx.BothFrontBackImage);
        RemoteDepositMessageAfx remoteDepositMessageAfx = new RemoteDepositMessageAfx(ServicesProvider.createAfxMessageContext(mContext),
                null, remoteDepositFilterAfx);
        RemoteDepositRequestAfx remoteDepositRequestAfx = new RemoteDepositRequestAfx(remoteDepositMessageAfx);

        mServices.getAfxService().remoteDeposits(remoteDepositRequestAfx).enqueue(new Callback<RemoteDepositResponseAfx>() {
            @Override
            public void onResponse(Call<RemoteDepositResponseAfx> call, Response<RemoteDepositResponseAfx> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Timber.e("Error fetching RDC Check images");
                    callback.onCheckImagesLoaded(null, null);
                } else {
                    // Get the remote deposit list from the response
                    List<RemoteDeposit> remoteDepositList = response.body().toRemoteDepositList();

                    // An empty list is treated like a failed request, and the callback gets two
                    // nulls.
                    if (remoteDepositList.size() > 0) {
                        // The list should only be of one remote deposit since the filter is using one remote deposit id
                        RemoteDeposit remoteDeposit = remoteDepositList.get(0);
                        Artifact frontArtifact = remoteDeposit.getFrontImage();
                        Artifact backArtifact = remoteDeposit.getBackImage();

                        Bitmap frontImage = null;
                        if (frontArtifact != null) {
                            byte[] frontImageBytes = frontArtifact.getArtifact();
                            // BitmapFactory returns null when the bytes are not a decodable image,
                            // so either side may come back null while the other decodes.
                            frontImage = BitmapFactory.decodeByteArray(frontImageBytes, 0, frontImageBytes.length);
                        }

                        Bitmap backImage = null;
                        if (backArtifact != null) {
                            byte[] backImageBytes = backArtifact.getArtifact();
                            backImage = BitmapFactory.decodeByteArray(backImageBytes, 0, backImageBytes.length);
                        }

                        callback.onCheckImagesLoaded(frontImage, backImage);
                    } else {
                        Timber.e("Error fetching RDC Check images");
                        callback.onCheckImagesLoaded(null, null);
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoteDepositResponseAfx> call, Throwable t) {
                Timber.e("Error fetching RDC Check images");
                callback.onCheckImagesLoaded(null, null);
            }
        });
    }

    /**
     * Prefers inline Base64 bytes and falls back to downloading the URL. It returns null when both
     * are empty or the chosen source fails. The Picasso get() call blocks, so this method is only
     * called from GetCheckImageBitmaps.doInBackground.
     */
    private Bitmap getImageBitmap(String bytes, String url) {
        if (!TextUtils.isEmpty(bytes)) {
            try {
                // NO_WRAP decoding; malformed Base64 throws IllegalArgumentException, which is
                // logged before null is returned.
                byte[] imageData = Base64.decode(bytes, Base64.NO_WRAP);
                return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
            } catch (IllegalArgumentException e) {
                Timber.e(e);
            }
        } else if (!TextUtils.isEmpty(url)) {
            try {
                return Picasso.with(mContext).load(url).get();
            } catch (IOException e) {
                Timber.e(e);
            }
        }
        return null;
    }

    /**
     * Sticky result of the notice load, carrying only SUCCESS or ERROR.
     */
    class LoadNoticeCompletedEvent extends LoadDataCompletedEvent {
        LoadNoticeCompletedEvent(int status) {
            super(status);
        }
    }

    /**
     * Result of a deposit attempt. Success events fill the masked account number, amount and
     * confirmation number; error events fill the title and message. Any field that was never set
     * stays null.
     */
    class MakeDepositCompletedEvent extends LoadDataCompletedEvent {
        private String confirmationNumber;
        private String errorMessage;
        private String errorTitle;
        private String maskedAccountNumber;
        private String dollarAmount;

        String getConfirmationNumber() {
            return confirmationNumber;
        }

        void setConfirmationNumber(String confirmationNumber) {
            this.confirmationNumber = confirmationNumber;
        }

        String getErrorMessage() {
            return errorMessage;
        }

        void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        String getErrorTitle() {
            return errorTitle;
        }

        void setErrorTitle(String errorTitle) {
            this.errorTitle = errorTitle;
        }

        MakeDepositCompletedEvent(int status) {
            super(status);
        }

        public String getMaskedAccountNumber() {
            return maskedAccountNumber;
        }

        public void setMaskedAccountNumber(String maskedAccountNumber) {
            this.maskedAccountNumber = maskedAccountNumber;
        }

        public String getDollarAmount() {
            return dollarAmount;
        }

        public void setDollarAmount(String dollarAmount) {
            this.dollarAmount = dollarAmount;
        }
    }

    /**
     * Posted for an AFX deposit that was not accepted. It carries the account and remote deposit
     * ids that resubmitDeposit needs, plus the context error, the status text and the issue lists
     * for the front, back and deposit as a whole.
     */
    class MakeDepositFixableConfirmableEvent extends LoadDataCompletedEvent {
        private String accountId;
        private String remoteDepositId;
        private StatusAfx statusAfx;
        private String depositStatus;
        private ArrayList<ValidationAfx> frontIssues;
        private ArrayList<ValidationAfx> backIssues;
        private ArrayList<String> depositLevelIssues;

        String getRemoteDepositId() {
            return remoteDepositId;
        }

        StatusAfx getStatusAfx() {
            return statusAfx;
        }

        String getDepositStatus() {
            return depositStatus;
        }

        ArrayList<ValidationAfx> getFrontIssues() {
            return frontIssues;
        }

        ArrayList<ValidationAfx> getBackIssues() {
            return backIssues;
        }

        ArrayList<String> getDepositLevelIssues() {
            return depositLevelIssues;
        }

        MakeDepositFixableConfirmableEvent(int status, String accountId, String remoteDepositId, StatusAfx statusAfx,
                                           String depositStatus, ArrayList<ValidationAfx> frontIssues,
                                           ArrayList<ValidationAfx> backIssues, ArrayList<String> depositLevelIssues) {
            super(status);
            this.accountId = accountId;
            this.remoteDepositId = remoteDepositId;
            this.statusAfx = statusAfx;
            this.depositStatus = depositStatus;
            this.frontIssues = frontIssues;
            this.backIssues = backIssues;
            this.depositLevelIssues = depositLevelIssues;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }

    /**
     * Sticky result of a history load. The message is set only for ERROR results built from a
     * parsed server error.
     */
    class LoadHistoryCompletedEvent extends LoadDataCompletedEvent {
        /**
         * Extra status value, passed in place of a LoadDataCompletedEvent status when the
         * disclosure error code is returned.
         */
        static final int NEEDS_DISCLOSURE = 2;
        private String message;

        LoadHistoryCompletedEvent(int status) {
            super(status);
        }

        LoadHistoryCompletedEvent(int status, String message) {
            super(status);
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Receives the decoded front and back bitmaps; both are null when the request fails, and
     * either can be null alone when that side is missing.
     */
    interface RDCCheckImageCallback {
        void onCheckImagesLoaded(Bitmap frontImage, Bitmap backImage);
    }

    /**
     * Decodes or downloads both check images off the main thread and hands them back on the main
     * thread. setCallback must be called before execute, since onPostExecute uses mCallback
     * without a null check.
     */
    private class GetCheckImageBitmaps extends AsyncTask<RDCImageResult, Integer, Bitmap[]> {
        RDCCheckImageCallback mCallback;

        GetCheckImageBitmaps setCallback(RDCCheckImageCallback callback) {
            mCallback = callback;
            return this;
        }

        @Override
        protected Bitmap[] doInBackground(RDCImageResult... params) {
            // Only the first argument is read; getRDCCheckImagesRdcCufx always passes exactly one
            // result.
            RDCImageResult rdcImageResult = params[0];
            Bitmap frontImage = null;
            Bitmap backImage = null;
            // Each side has its own try, so a failure on the front image does not stop the back
            // image from loading.
            try {
                frontImage = getImageBitmap(rdcImageResult.frontBytes, rdcImageResult.frontUrl);
            } catch (Exception e) {
                Timber.e(e);
            }
            try {
                backImage = getImageBitmap(rdcImageResult.backBytes, rdcImageResult.backUrl);
            } catch (Exception e) {
                Timber.e(e);
            }
            return new Bitmap[]{frontImage, backImage};
        }

        @Override
        protected void onPostExecute(Bitmap[] result) {
            super.onPostExecute(result);
            // The array always has two elements, front then back, so both indexes are valid even
            // when the bitmaps are null.
            mCallback.onCheckImagesLoaded(result[0], result[1]);
        }
    }
}
