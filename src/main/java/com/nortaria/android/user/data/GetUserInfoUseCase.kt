package com.nortaria.android.user.data

import android.content.Context
import android.text.TextUtils
import com.nortaria.android.integration.analytics.adobe.AdobeMobileAnalytics
import com.nortaria.android.user.data.model.UserInfo
import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import com.apptentive.android.sdk.Apptentive
import com.urbanairship.UAirship
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Wrapper for [UserInfoRepository] 's [UserInfoRepository.getUserInfo] API.
 *
 * Performs some extra features like:
 *    - Update AdobeMobile instance with user id
 *    - Update Apptentive with user id, name and email
 *    - Update the UA named user id
 */
class GetUserInfoUseCase @Inject constructor(
  private val userInfoRepository: UserInfoRepository,
  private val context: Context
) {

  private val APPTENTIVE_KEY_USER_IDENTIFIER = "UserIdentifier"

  suspend operator fun invoke(): DataResult<UserInfo> {
    // The repository result is returned unchanged; the SDK updates are side effects only.
    return userInfoRepository.getUserInfo()
        .also {
          // Only a successful fetch touches the analytics and messaging SDKs; failures leave them
          // as they were.
          if (it is DataResult.Success) {
            it.data.apply {

              // Update Adobe with User Id
              user_ad_id?.let { identifier -> AdobeMobileAnalytics.setUserIdentifier(context, identifier) }

              // Apptentive is updated only when user id, name and email are all non-empty, so a
              // partial profile is never sent.
              if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(email)) {
                // Update Apptentive with Identifiers
                Apptentive.addCustomPersonData(APPTENTIVE_KEY_USER_IDENTIFIER, userId)
                Apptentive.setPersonName(name)
                Apptentive.setPersonEmail(email)
              }

              // Update UA With User Id
              if (!TextUtils.isEmpty(userId) && UAirship.isFlying()) {
                // UAirship.shared() is reached only after isFlying() is true, so this is skipped
                // before Airship takes off.
                UAirship.shared().namedUser.id = userId
              }

            }
          }
        }
  }

  /**
   * The callback runs on the main dispatcher after the SDK updates in invoke have finished.
   */
  fun async(cb: ResultCallback<DataResult<UserInfo>>): Job {
    return GlobalScope.launch(Dispatchers.Main) { cb.onComplete(invoke()) }
  }
}
