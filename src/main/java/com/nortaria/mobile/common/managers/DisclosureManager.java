package com.nortaria.mobile.common.managers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Base64;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.api.cufx.data.v3.Activity.MessageContext;
import com.nortaria.api.cufx.data.v3.Artifact.Artifact;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactFilter;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactId;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactMessage;
import com.nortaria.api.cufx.data.v3.Documents.Document;
import com.nortaria.api.cufx.data.v3.Documents.DocumentFilter;
import com.nortaria.api.cufx.data.v3.Documents.DocumentList;
import com.nortaria.api.cufx.data.v3.Documents.DocumentMessage;
import com.nortaria.api.cufx.data.v3.Documents.DocumentStatus;
import com.nortaria.api.cufx.data.v3.Documents.DocumentStatusList;
import com.nortaria.api.cufx.data.v3.Documents.DocumentType;
import com.nortaria.api.cufx.data.v3.Documents.DocumentTypeList;
import com.nortaria.api.cufx.data.v3.Generic.CustomData;
import com.nortaria.api.cufx.data.v3.Generic.ValuePair;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.service.ServicesProvider;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Disclosures are text blobs belonging to a member that they must agree to in order to perform certain
 * financial operations. When a member is logged in, this class fetches all of their disclosures: which ones
 * they have accepted, and which ones they have not accepted.
 */
public class DisclosureManager {

    /**
     * Interface to be notified when the document is actually committed to the server and the
     * disclosure is considered accepted
     */
    public interface AcceptanceCallbacks {
        public void onSuccess();
        public void onFailure();
    }

    // The MessageContext is like a token we have to use in a lot of data requests to the server.
    private MessageContext mMessageContext;

    // A ServicesProvider holds onto Retrofit
    protected ServicesProvider mServices;

    // This is a list of all disclosures, whether they have been accepted or not, their names, and
    // the document ID's they refer to.
    private List<Document> mDisclosureList;

    // List of loaded disclosure content: the names of the disclosures, and their HTML.
    private List<Artifact> mDisclosureContentList;

    /**
     * Singleton pattern:
     */
    private DisclosureManager(){}
    private static class SingletonHelper{
        private static final DisclosureManager INSTANCE = new DisclosureManager();
    }
    /**
     * The holder class is loaded on first call, so the instance is created lazily and once,
     * without explicit locking.
     */
    public static DisclosureManager getInstance(){
        return SingletonHelper.INSTANCE;
    }

    /**
     * Must run before any other call: the lists start null, so exists() and loadDocumentsFromAPI()
     * would throw until init has created them. Calling it again resets both lists and refetches.
     */
    public void init(Context context){
        // Create the token required for data-requests:
        mMessageContext = ServicesProvider.createMessageContext(context);

        // Get the Retrofit service provider:
        mServices = ServicesProvider.getInstance();

        // Create data these lists:
        mDisclosureList = new ArrayList<Document>();
        mDisclosureContentList = new ArrayList<Artifact>();

        // Start immediately looking for disclosures:
        loadDocumentsFromAPI(context);
    }



    /**
     * Call this when a member logs out to ensure there is no leftover state
     */
    public void clearCache() {
        if (mDisclosureList != null) {
            mDisclosureList.clear();
        }

        if (mDisclosureContentList != null) {
            mDisclosureContentList.clear();
        }

        // Only the content event is removed here; a sticky LoadDisclosureCompletedEvent from the
        // last session stays on the bus until the next load posts a new one.
        EventBus.getDefault().removeStickyEvent(LoadDisclosureContentCompletedEvent.class);
    }

    /**
     * Call the DocumentService and get all disclosure DOCUMENTS (but not their content), both
     * template and returned ones.
     */
    private void loadDocumentsFromAPI(final Context context) {

        // Clearing first keeps a repeated init from appending duplicates, since the response
        // handler only adds.
        mDisclosureList.clear();
        mDisclosureContentList.clear();

        // Only search for these types of documents:
        final DocumentTypeList documentTypeList = new DocumentTypeList();
        documentTypeList.add(DocumentType.DISCLOSURE);
        // Only search for these types of document statuses:
        final DocumentStatusList documentStatusList = new DocumentStatusList();
        // TEMPLATE documents are the ones still to accept and RETURNED the accepted ones;
        // isAccepted() depends on both being fetched.
        documentStatusList.add(DocumentStatus.TEMPLATE);
        documentStatusList.add(DocumentStatus.RETURNED);
        // Put all the search parameters into a filter
        final DocumentFilter documentFilter = new DocumentFilter();
        documentFilter.setDocumentTypeList(documentTypeList);
        documentFilter.setDocumentStatusList(documentStatusList);
        // Wrap the filter in a message, to send to the server
        final DocumentMessage docMessage = new DocumentMessage();
        docMessage.setDocumentFilter(documentFilter);
        docMessage.setMessageContext(mMessageContext);

        // Send the filter to the server via Retrofit
        mServices.getCufxService().documents(docMessage).enqueue(new Callback<DocumentList>() {
            @Override public void onResponse(Call<DocumentList> call, Response<DocumentList> response) {
                final DocumentList documentList = response.body();

                // A 2xx reply with an empty body is treated as an error, the same as a transport
                // failure.
                if (response.isSuccessful() && documentList != null) {

                    // Success - pull the list of disclosures out of the document-list
                    mDisclosureList.addAll(documentList.getDocument());

                    // If the registration disclosure still needs to be accepted, show it; otherwise
                    // show the external account disclosure if that one needs to be accepted
                    if (doesDisclosureNeedToBeAccepted("DisclosureRegistration")) {
                        Navigator.showDisclosure(context, "DisclosureRegistration");
                    } else if (doesDisclosureNeedToBeAccepted("DisclosureACHCreateExternal")) {
                        Navigator.showDisclosure(context, "DisclosureACHCreateExternal");
                    }

                    // Broadcast the completed-status of this operation:
                    EventBus.getDefault().postSticky(new LoadDisclosureCompletedEvent(LoadDataCompletedEvent.SUCCESS));

                } else {
                    Timber.e("onResponse: failed to get list of disclosure documents");
                    EventBus.getDefault().postSticky(new LoadDisclosureCompletedEvent(LoadDataCompletedEvent.ERROR));
                }
            }

            @Override
            public void onFailure(Call<DocumentList> call, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().postSticky(new LoadDisclosureCompletedEvent(LoadDataCompletedEvent.ERROR));
            }
        });

    }

    /**
     * Call the ArtifactService and get all the disclosure CONTENT.
     * @param disclosureList The disclosure documents, identified by DocumentID.
     */
    private void loadArtifactsFromAPI(CustomData disclosureList) {

        // getText() always passes a non-null CustomData, possibly empty, so this branch is reached
        // only by other callers; an empty list still goes to the server.
        if (disclosureList == null) {
            Timber.w("No CustomData was passed to loadArtifactsFromAPI. This could mean that there "
                    + "are no unaccepted disclosures.");
            return;
        }

        // Create an ArtifactId to search for specific disclosures, by their document-ID.
        final ArtifactId artifactId = new ArtifactId();
        artifactId.setArtifactIdKeyValueList(disclosureList);
        final ArtifactIdList artifactIdList = new ArtifactIdList();
        artifactIdList.add(artifactId);
        // Put the artifact-ID into an artifact-filter, the object the server knows how to handle:
        final ArtifactFilter artifactFilter = new ArtifactFilter();
        artifactFilter.setArtifactIdList(artifactIdList);

        // Send the artifact filter as part of a request over to the server
        final ArtifactMessage artifactMessage = new ArtifactMessage();
        artifactMessage.setArtifactFilter(artifactFilter);
        artifactMessage.setMessageContext(mMessageContext);
        mServices.getCufxService().artifacts(artifactMessage).enqueue(new Callback<List<Artifact>>() {
            @Override
            public void onResponse(Call<List<Artifact>> call, Response<List<Artifact>> response) {
                List<Artifact> list = response.body();

                // An empty list counts as failure, so a request that matches nothing posts an
                // ERROR event with null title and text.
                if (response.isSuccessful() && (list != null) && (list.size() != 0)) {
                    mDisclosureContentList.addAll(list);

                    // For each loaded disclosure, package up the html text for
                    // display, and send notice to any listener (your fragment probably)
                    for (final Artifact disclosureArtifact : list) {
                        // Success events are posted non-sticky, one per artifact, so only
                        // subscribers registered now receive them; the content stays cached for
                        // getText() to replay.
                        EventBus.getDefault().post(
                                new LoadDisclosureContentCompletedEvent(
                                        LoadDataCompletedEvent.SUCCESS,
                                        disclosureArtifact.getArtifactName(),
                                        cleanDisclosureHTML(disclosureArtifact)));
                    }

                } else {

                    Timber.e("onResponse: No artifact found");
                    // This error is sticky while the network-failure one below is not, so late
                    // subscribers see only this kind; clearCache() removes it.
                    EventBus.getDefault().postSticky(new LoadDisclosureContentCompletedEvent(LoadDataCompletedEvent.ERROR, null, null));
                }
            }

            @Override
            public void onFailure(Call<List<Artifact>> call, Throwable t) {
                Timber.e(t);
                EventBus.getDefault().post(new LoadDisclosureContentCompletedEvent(LoadDataCompletedEvent.ERROR, null, null));
            }
        });


    }

    /**
     * Create the given document in the API to indicate it has been accepted
     *
     * @param document the document to create
     * @return true if this document was successfully created.
     */
    private boolean createAcceptanceDocumentInAPI(final Document document) {
        final DocumentMessage docMessage = new DocumentMessage();
        docMessage.setMessageContext(mMessageContext);
        final DocumentList docList = new DocumentList();
        docList.getDocument().add(document);
        docMessage.setDocumentList(docList);

        try {
            // execute() blocks, so this must not run on the main thread; setAccepted calls it from
            // an AsyncTask.
            final Response<DocumentList> response = mServices.getCufxService().create(docMessage).execute();
            if (response.isSuccessful()) {
                return true;
            } else {
                final ResponseBody error = response.errorBody();
                // errorBody().string() can itself throw IOException, which the catch below
                // handles.
                Timber.e("Failure updating document: %s", error == null ? "" : error.string());
                return false;
            }
        } catch (IOException e) {
            Timber.e(e, "Failure updating document: %s", e.getMessage());
            return false;
        }
    }


    /**
     * Matches on the exact title whatever the status; throws if init() has not run, because the
     * list is still null.
     */
    public boolean exists(String title) {
        for (final Document disclosure : mDisclosureList) {
            if (title.equals(disclosure.getDocumentTitle())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Checks our locally cached list of disclosures to see if a given disclosure is accepted
     *
     * @param title the title of the disclosure
     * @return true if the disclosure has been accepted
     */
    public boolean isAccepted(String title) {
        if (title == null || mDisclosureList == null) {
            return false;
        }

        for (final Document disclosure : mDisclosureList) {
            // A disclosure counts as accepted if any document with this title is RETURNED, even
            // when a TEMPLATE with the same title is also listed.
            if (title.equals(disclosure.getDocumentTitle()) && disclosure.getDocumentStatus() == DocumentStatus.RETURNED) {
                return true;
            }
        }

        return false;
    }

    /**
     * False for titles the server never sent, so an unknown disclosure is never shown as pending.
     */
    public boolean doesDisclosureNeedToBeAccepted(String title) {
        return (exists(title) && !isAccepted(title));
    }

    /**
     * Sets whether or not the user has accepted the given disclosure. Marking the user as accepting
     * this disclosure will get persisted to the server. The user can not unmark an accepted disclosure.
     *
     * @param title     the title of the disclosure
     * @param isAccepted whether or not they have accepted
     * @param callbacks interface to get notified of when the operation completes or fails
     */
    public void setAccepted(final String title, final boolean isAccepted, final AcceptanceCallbacks callbacks) {
        // The callbacks run on the main thread in onPostExecute. An UnsupportedOperationException
        // from passing false is thrown on the background thread, so no callback is called.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected Boolean doInBackground(String... params) {
                return setAccepted(title, isAccepted);
            }

            @Override
            protected void onPostExecute(Boolean success) {
                // Unboxing would throw on null, but the private setAccepted always returns a
                // boolean.
                if (success) {
                    callbacks.onSuccess();
                } else {
                    callbacks.onFailure();
                }
            }
        }.execute();
    }


    /**
     * Only the first document with a matching title is sent; a new Document carrying the same ID
     * is created instead of sending the cached one.
     */
    private boolean setAccepted(String title, boolean isAccepted) {
        if (!isAccepted) {
            throw new UnsupportedOperationException("Disclosures cannot be unaccepted once they are accepted. This is not supported by the API.");
        }

        if (title == null || mDisclosureList == null) {
            return false;
        }

        for (final Document disclosure : mDisclosureList) {
            if (title.equals(disclosure.getDocumentTitle())) {
                final Document newDoc = new Document();
                newDoc.setDocumentTitle(title);
                newDoc.setDocumentType(DocumentType.DISCLOSURE);
                newDoc.setDocumentId(disclosure.getDocumentId());

                boolean success = createAcceptanceDocumentInAPI(newDoc);
                if (success) {
                    // Update our locally cached map of disclosures
                    disclosure.setDocumentStatus(DocumentStatus.RETURNED);
                }

                return success;
            }
        }

        return false;
    }


    /**
     * This is the public function that the views request through, in order to get the text associated
     * with the HTML content in a document.
     *
     * @param title The artifact's title
     */
    public void getText(final String title) {
        Timber.d("getText() called with: title = [%s]", title);

        // Format checking:
        if (title == null || mDisclosureContentList == null) {
            EventBus.getDefault().post(new LoadDisclosureContentCompletedEvent(LoadDataCompletedEvent.ERROR, title, null));
            return;
        }

        // See if our disclosure content is already on the device:
        for (final Artifact disclosureArtifact : mDisclosureContentList) {
            if (title.equals(disclosureArtifact.getArtifactName())) {
                // Posted through a Handler so the cached result arrives after getText() returns,
                // matching the asynchronous network path; new Handler() needs a thread with a
                // Looper, normally the main thread.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new LoadDisclosureContentCompletedEvent(
                                LoadDataCompletedEvent.SUCCESS,
                                title,
                                cleanDisclosureHTML(disclosureArtifact)));
                    }
                });
                return;
            }
        }

        // Only request disclosures that have not yet been accepted.
        CustomData disclosureIdsFromCustomKey = new CustomData();

        // Look for this artifact our list of DOCUMENTS (content lives in separate object):
        for (Document disclosureDocument : mDisclosureList) {

            // Accepted documents are skipped, so text for an already accepted disclosure is only
            // returned if it is already cached; otherwise an empty request goes out.
            if (disclosureDocument.getDocumentStatus() != DocumentStatus.RETURNED
                    && title.equals(disclosureDocument.getDocumentTitle())) {
                // Found it!
                String valueString = disclosureDocument.getDocumentId();
                // Each matching document ID is sent under the key "Disclosure"; several documents
                // with the same title add several pairs to one request.
                ValuePair customValuePair = new ValuePair("Disclosure", valueString);
                disclosureIdsFromCustomKey.add(customValuePair);
            }
        }

        // Now call the server to get the artifact:
        loadArtifactsFromAPI(disclosureIdsFromCustomKey);
    }

    /**
     * Clean up the raw text we get from the API. For example - ensure that there are styles set.
     * @param disclosureArtifact The artifact that contains the disclosure text
     * @return The final, cleaned HTML text blob that we want the user to see.
     */
    private String cleanDisclosureHTML(Artifact disclosureArtifact) {
        // The artifact body is Base64 encoded UTF-8 HTML; Base64.decode throws
        // IllegalArgumentException on malformed input.
        String disclosureData = new String(Base64.decode(disclosureArtifact.getArtifact(), Base64.DEFAULT),
                                                         StandardCharsets.UTF_8);
        String disclosureFontStyles = "<style type=\"text/css\">";

        // The check is an exact substring match, so a style tag with other spacing or attributes
        // still gets the default font prepended.
        if (!disclosureData.contains(disclosureFontStyles)) {

            /*  Ensure that we have at least set the type type-face for the html content.
                Otherwise, the text is displayed in the system's default font. */
            String startStyles = disclosureFontStyles
                    + "@font-face { font-family: 'Roboto'; src: url('file:///android_asset/fonts/Roboto-Regular.ttf'); }"
                    + " body { font-family: 'Roboto', serif; }</style>";
            return startStyles.concat(disclosureData);

        } else {
            return disclosureData;
        }
    }

    /**
     * Inner, not static, classes: each instance holds a reference to the manager, so only the
     * manager can build them through their package-private constructors.
     */
    public class LoadDisclosureCompletedEvent extends LoadDataCompletedEvent {
        LoadDisclosureCompletedEvent(int status) {
            super(status);
        }
    }

    public class LoadDisclosureContentCompletedEvent extends LoadDataCompletedEvent {
        public String title;
        public String text;

        LoadDisclosureContentCompletedEvent(int status, String title, String text) {
            super(status);
            this.title = title;
            this.text = text;
        }
    }
}
