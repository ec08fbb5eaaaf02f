/*
 * Declares Retrofit calls that each POST a form-encoded scope field to oauth/userinfo and differ
 * only in default scope and in whether they suspend or return an RxJava Single.
 */
package com.nortaria.android.auth.data.api

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Auth API service spec for the web cookie APIs.
 */
interface WebCookieService {
  @FormUrlEncoded @POST("oauth/userinfo") suspend fun getWebCookieAsync(@Field("scope") scope: String = "openid mobileweb")

  @FormUrlEncoded @POST("oauth/userinfo") fun getWebCookie(@Field("scope") scope: String = "openid mobileweb"): Single<UserInfoResponse>

  /**
   * Returns the raw Retrofit Response, so callers must check the status and the nullable body
   * themselves.
   */
  @FormUrlEncoded @POST("oauth/userinfo") suspend fun getUserInfoAsync(@Field("scope") scope: String = "openid profile phone email address"): Response<UserInfoResponse>

  @FormUrlEncoded @POST("oauth/userinfo") fun getUserInfo(@Field("scope") scope: String = "openid profile phone email address"): Single<UserInfoResponse>
}
