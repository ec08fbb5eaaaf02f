/*
 * Declares the Retrofit endpoints for the CUFX API, and each one sends its message object as the
 * request body. Reads go out as POST with an X-HTTP-Method-Override: GET header, so a body can
 * travel with what the server treats as a GET. create and createDeposit omit that header and act
 * as real POSTs, and preferencesUpdate is a plain PUT. Every method except accountsRx returns a
 * Retrofit Call, which the caller must execute or enqueue.
 */
package com.nortaria.api.cufx;

import com.nortaria.api.cufx.data.v3.Accounts.Account;
import com.nortaria.api.cufx.data.v3.Accounts.AccountMessage;
import com.nortaria.api.cufx.data.v3.Artifact.Artifact;
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactMessage;
import com.nortaria.api.cufx.data.v3.Documents.DocumentList;
import com.nortaria.api.cufx.data.v3.Documents.DocumentMessage;
import com.nortaria.api.cufx.data.v3.Hold.HoldCufx;
import com.nortaria.api.cufx.data.v3.Hold.HoldRequest;
import com.nortaria.api.cufx.data.v3.Permissions.Permission;
import com.nortaria.api.cufx.data.v3.Permissions.PermissionListMessage;
import com.nortaria.api.cufx.data.v3.Preferences.Preference;
import com.nortaria.api.cufx.data.v3.Preferences.PreferenceMessage;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDeposit;
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDepositMessage;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CufxService
{

    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/Account")
    Call<List<Account>> accounts(@Body AccountMessage accountMessage);

    /**
     * Hits the same endpoint with the same body as accounts, but returns an RxJava Observable so
     * callers can compose it in an Rx chain instead of handling a Call.
     */
    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/Account")
    Observable<List<Account>> accountsRx(@Body AccountMessage accountMessage);

    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/Artifact")
    Call<List<Artifact>> artifacts(@Body ArtifactMessage artifactMessage);

    /**
     * Shares its path with documents, and only the absent override header makes this a create
     * rather than a query.
     */
    @POST("cufx/api/Document")
    Call<DocumentList> create(@Body DocumentMessage documentMessage);

    /**
     * Shares its path with remoteDeposits, and the lack of the override header is what makes this
     * a submission rather than a lookup.
     */
    @POST("cufx/api/RemoteDeposit")
    Call<List<RemoteDeposit>> createDeposit(@Body RemoteDepositMessage remoteDeposit);

    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/Document")
    Call<DocumentList> documents(@Body DocumentMessage documentMessage);

    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/Hold")
    Call<List<HoldCufx>> holds(@Body HoldRequest holdMessage);

    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/Permission")
    Call<List<Permission>> permissions(@Body PermissionListMessage body);

    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/Preference")
    Call<List<Preference>> preferences(@Body PreferenceMessage preferenceMessage);

    @PUT("cufx/api/Preference")
    Call<List<Preference>> preferencesUpdate(@Body PreferenceMessage preferenceMessage); 

    @Headers("X-HTTP-Method-Override: GET")
    @POST("cufx/api/RemoteDeposit")
    Call<List<RemoteDeposit>> remoteDeposits(@Body RemoteDepositMessage remoteDeposit);


}
