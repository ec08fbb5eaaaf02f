/*
 * Connects a WebViewFragment to WebView events: page progress drives the fragment's loader,
 * JavaScript alerts go to the fragment, and geolocation prompts are answered through its activity.
 * Geolocation is granted at once if the app already holds fine location permission. Otherwise the
 * callback is stored on a BaseOrbActivity and a runtime permission request with code 101 is
 * started, which leaves the answer to the activity's permission result.
 */
package com.nortaria.mobile.common.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import com.nortaria.mobile.common.activity.BaseOrbActivity;

import timber.log.Timber;

public class DefaultWebChromeClient extends WebChromeClient {
    /**
     * Receives the progress and alert callbacks; its getActivity() must be non-null whenever a
     * geolocation prompt arrives.
     */
    protected final WebViewFragment mView;

    public DefaultWebChromeClient( WebViewFragment view ) {
        mView = view;
    }

    @SuppressLint( "LongLogTag" )
    @Override
    public void onGeolocationPermissionsShowPrompt( final String origin, final GeolocationPermissions.Callback callback ) {
        if( ActivityCompat.checkSelfPermission( mView.getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {
            //There is no mechanism for unsubscribing from receiving geolocation updates;
            //instead a geolocationPermissionsHidePrompt callback is fired if permission is revoked or the prompt needs to be hidden.
            if( callback != null ) {
                // Grants the origin with retain set to false, so the WebView does not keep the
                // grant for later sessions.
                callback.invoke( origin, true, false );
            }
        } else {
            // The callback is stored only when the host activity is a BaseOrbActivity, but the
            // permission request below is made in every case.
            if( mView.getActivity() instanceof BaseOrbActivity ) {
                ( ( BaseOrbActivity ) mView.getActivity() ).setGeoCallback( callback, origin );
            }

            ActivityCompat.requestPermissions( mView.getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101 );
        }
    }

    @Override
    public void onProgressChanged( WebView view, int newProgress ) {
        // Any value below 100 asks the fragment to show its loader and exactly 100 hides it; the
        // fragment decides what a repeated show does.
        if( newProgress < 100 ) {
            mView.showProgress();
        } else if( newProgress == 100 ) {
            mView.hideProgress();
        }
    }

    @Override
    public boolean onConsoleMessage( ConsoleMessage cmsg ) {
        // Every console message is logged at error level whatever its actual level, and returning
        // true marks it as handled.
        Timber.e( "Error: %s/r/nLine: %s/r/nSource: %s", cmsg.message(), cmsg.lineNumber(), cmsg.sourceId() );
        return true;
    }

    @Override
    public boolean onJsAlert( WebView view, String url, String message, JsResult result ) {
        // The fragment shows the alert and must confirm or cancel the result; returning true stops
        // the WebView's default dialog.
        mView.showAlert( message, result );
        return true;
    }

    @Override
    public boolean onJsBeforeUnload( WebView view, String url, String message, JsResult result ) {
        // Confirms beforeunload automatically, so leaving a page never asks the user.
        result.confirm();
        return true;

    }
}
