/*
 * Holds the consent sync task so that callers can reach it through SdkServices.
 */
package com.ralrelix.sdk.privacy;

/** The SDK's tasks that bring the server up to date. */
public class SyncService {
    public final ConsentSyncTask consentSyncTask;

    public SyncService(ConsentSyncTask consentSyncTask) {
        this.consentSyncTask = consentSyncTask;
    }
}
