/*
 * Keeps a permission list in a process-wide singleton and reports load results through sticky
 * EventBus events. init stores the message context and services, then starts an asynchronous
 * permissions request. Its response either fills mPermissionsList and posts a SUCCESS event, or
 * posts an ERROR event, with code 499 attached when the server returns that code.
 * isUserRDCEligible and getRDCPermissionFilter read the cached list, so they return false or an
 * unscoped filter until a successful load has finished. clearCache empties the list and removes
 * the sticky event, so init must run again to reload.
 */
package com.nortaria.mobile.common.sec;

import android.content.Context;
import android.text.TextUtils;

import com.nortaria.api.cufx.data.v3.Activity.MessageContext;
import com.nortaria.api.cufx.data.v3.Permissions.Permission;
import com.nortaria.api.cufx.data.v3.Permissions.PermissionFilter;
import com.nortaria.api.cufx.data.v3.Permissions.PermissionListMessage;
import com.nortaria.api.util.ErrorUtils;
import com.nortaria.mobile.common.logs.LoadDataCompletedEvent;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * This class is dedicated to Permissions. It allows you to quickly fetch permissions asynchronously via EventBus.
 *
 */
public class PermissionManager {
	public static final String CORE_UNAVAILABLE_ERROR = "CORE_UNAVAILABLE";
	/**
	 * Only this error code is copied onto a failed LoadPermissionsCompletedEvent; any other code
	 * leaves the event's code at 0.
	 */
	public static final int NO_PERMISSION_ERROR_CODE = 499;
	/**
	 * Action name that RDCUserPermissionPredicate matches and that getRDCPermissionFilter sets as
	 * its filter action.
	 */
	static final String REMOTE_DEPOSIT = "RemoteDeposit";
	/**
	 * Created lazily by getInstance; the instance fields stay null until init runs.
	 */
	private static PermissionManager sPermissionManager;
	private MessageContext mMessageContext;
	/**
	 * Replaced by the response body on each successful load and left unchanged by failed ones; it
	 * is null before the first success.
	 */
	private List<Permission> mPermissionsList;
	private ServicesProvider mServices ;

	private PermissionManager() {
	}
	
	/**
	 * Synchronized so that two threads calling it at once cannot each create an instance.
	 */
	public static synchronized PermissionManager getInstance(){
		if (sPermissionManager == null)
			sPermissionManager = new PermissionManager();
		return sPermissionManager;
	}
	
	/**
	 * Must run before the fetch and query methods are used; calling it again replaces the context
	 * and services and starts a new load.
	 */
	public void init(Context context,ServicesProvider services){
		mMessageContext = ServicesProvider.createMessageContext(context);
		this.mServices = services;
		// The request is asynchronous, so the list is not ready when init returns; listeners
		// should wait for the sticky LoadPermissionsCompletedEvent.
		loadPermissionsFromAPI();
	}

	public void clearCache(){
		if (mPermissionsList != null)
			mPermissionsList.clear();
		// Removing the sticky event stops a subscriber that registers later from receiving the
		// result of the cleared load.
		EventBus.getDefault().removeStickyEvent(LoadPermissionsCompletedEvent.class);
	}
	
	/**
	 * Loads the permissions from the cufxService and posts a sticky
	 * LoadPermissionsCompletedEvent with the result.
	 * 
	 */
	private void loadPermissionsFromAPI() {
		// No criteria are set on this filter, unlike the action and resource filter built by
		// getRDCPermissionFilter.
		PermissionFilter pf = new PermissionFilter();
		PermissionListMessage req = new PermissionListMessage();
		req.setPermissionFilter(pf);
		req.setMessageContext(this.mMessageContext);
		// Without services or a cufx service, no request is sent and an ERROR event is posted at
		// once, so subscribers still receive a result.
		if (mServices!=null&&mServices.getCufxService()!=null){
			try {
				mServices.getCufxService().permissions(req).enqueue(new Callback<List<Permission>>() {

					@Override
					public void onResponse(Call<List<Permission>> call, Response<List<Permission>> response) {
						// A non-success HTTP status is reported as ERROR, and the parsed error
						// body decides whether a code is attached.
						if (!response.isSuccessful()) {
							Timber.e("onResponse: Failed fetching permissions");
							com.nortaria.api.cufx.data.v3.Errors.Error error = ErrorUtils.parseError(response);
							LoadPermissionsCompletedEvent pe = new LoadPermissionsCompletedEvent(LoadDataCompletedEvent.ERROR);
							// The null check comes before the comparison, which unboxes getCode().
							// For example, a 499 error gives an ERROR event whose getCode()
							// returns 499, while a 500 leaves getCode() at 0.
							if (error.getCode() != null && error.getCode() == NO_PERMISSION_ERROR_CODE)
								pe.setCode(error.getCode());
							EventBus.getDefault().postSticky(pe);
						} else {
							// The list is assigned before the SUCCESS event is posted, so
							// subscribers that react to the event see the new list.
							mPermissionsList = response.body();
							EventBus.getDefault().postSticky(new LoadPermissionsCompletedEvent(LoadDataCompletedEvent.SUCCESS));
						}
					}

					@Override
					public void onFailure(Call<List<Permission>> call, Throwable t) {
						Timber.e(t);
						EventBus.getDefault().postSticky(new LoadPermissionsCompletedEvent(LoadDataCompletedEvent.ERROR));
					}
				});
			} catch (NullPointerException ne) {
				// A NullPointerException thrown while building or enqueuing the call becomes the
				// same ERROR event as a failed request.
				Timber.e(ne);
				EventBus.getDefault().postSticky(new LoadPermissionsCompletedEvent(LoadDataCompletedEvent.ERROR));
			}
		} else {
			EventBus.getDefault().postSticky(new LoadPermissionsCompletedEvent(LoadDataCompletedEvent.ERROR));
		}
		
	}
	
	/**
	 * Builds a RemoteDeposit filter and narrows it where it can. The FI user id comes from the
	 * first cached permission that passes RDCUserPermissionPredicate. Resources are added only
	 * when that id or accountId is non-null. With no cached list, accountId is ignored and the
	 * filter carries only the action. With accountId "A1" and no matching permission, the
	 * resources hold just ["A1"].
	 */
	public PermissionFilter getRDCPermissionFilter(String accountId){
		PermissionFilter pFilter = new PermissionFilter();
		pFilter.setActionList(REMOTE_DEPOSIT);
		if (mPermissionsList != null) {
			// With a null default, Iterables.find returns null when nothing matches instead of
			// throwing.
			Permission rdcPermission = Iterables.find(mPermissionsList, new RDCUserPermissionPredicate(), null);
			String fiId = (rdcPermission == null)?null:rdcPermission.getActor().getFiUserId();
			if (fiId != null || accountId != null){
				PermissionFilter.Resources resources = new PermissionFilter.Resources();
				if (fiId != null)
					resources.setFiUserIdListElement(fiId);
				if (accountId != null)
					resources.setAccountIdList(new String[]{accountId});
				pFilter.setResources(resources);
			}
		}
		return pFilter;
	}
	
	/**
	 * Fetches the remote deposit permissions for the given account from the cufxService.
	 * The result is delivered to the callback; if the request cannot be made, an error
	 * LoadPermissionsCompletedEvent is posted instead.
	 * 
	 * @param callback receives the permissions response
	 * @param accountId the account to filter on, may be null
	 */
	public void fetchDailyLimit(Callback<List<Permission>> callback, String accountId) {
		
		PermissionListMessage req = new PermissionListMessage();
		// The filter depends on the cached list, so calling this before a successful load sends a
		// filter without the FI user id.
		req.setPermissionFilter(getRDCPermissionFilter(accountId));
		req.setMessageContext(this.mMessageContext);
		if (mServices!=null&&mServices.getCufxService()!=null){
			try {
				// The caller's callback receives the response directly; this path posts no event
				// and leaves mPermissionsList unchanged.
				mServices.getCufxService().permissions(req).enqueue(callback);
			} catch (NullPointerException ne) {
				Timber.e(ne);
				// When the request cannot be sent, the failure is reported through the same sticky
				// event that the full load uses rather than through the callback, so callers need
				// to listen for both.
				EventBus.getDefault().postSticky(new LoadPermissionsCompletedEvent(LoadDataCompletedEvent.ERROR));
			}
		} else {
			EventBus.getDefault().postSticky(new LoadPermissionsCompletedEvent(LoadDataCompletedEvent.ERROR));
		}
	}
	
	/**
	 * Returns false while no list is cached, which includes the time before the first successful
	 * load and the time after clearCache.
	 */
	public boolean isUserRDCEligible() {
		return mPermissionsList != null && Iterables.any(mPermissionsList, new RDCUserPermissionPredicate());
	}
	
	public static class RDCUserPermissionPredicate implements Predicate<Permission> {
		
		@Override
		public boolean apply(Permission input) {
			// A permission matches only when it is non-null, has a resource, has the action
			// RemoteDeposit and its resource's FI user id is neither null nor empty; a null action
			// simply fails the equals check.
			return input != null && input.getResource() != null && REMOTE_DEPOSIT.equals(input.getAction()) && !TextUtils.isEmpty(input.getResource().getFiUserId());
		}
		
	}
	/**
	 * Sticky events posted on the EventBus when loading permissions completes.
	 *
	 */
	public class LoadPermissionsCompletedEvent extends LoadDataCompletedEvent{

		/**
		 * Defaults to 0 and is set only in the 499 case of the load callback.
		 */
		private int code;
		LoadPermissionsCompletedEvent(int status) {
			super(status);
		}
		
		public int getCode() {
			return code;
		}
		
		public void setCode(int code) {
			this.code = code;
		}
	}
}
