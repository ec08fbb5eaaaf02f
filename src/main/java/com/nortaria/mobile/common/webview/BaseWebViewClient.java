/*
 * Decides how each WebView navigation is handled and tracks whether the current page load has
 * failed, so the WebView is shown only when a load finishes without an error. Both
 * shouldOverrideUrlLoading overloads go through one private router. It sends mail, phone, map,
 * intent-scheme, certain external-host and document-like URLs to Navigator, and returns true when
 * it has taken the URL. onPageStarted resets the success flag, onReceivedError clears it, and
 * onPageFinished and wasWebPageSuccessful read it. The flag changes only in these base methods, so
 * an override that skips super leaves it as it was. Subclasses supply notifyException and
 * showOauthError.
 */
package com.nortaria.mobile.common.webview;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.util.UriUtilsKt;

import java.util.Arrays;

import timber.log.Timber;

public abstract class BaseWebViewClient extends WebViewClient {
    /**
     * Starts true, so a page that finishes with no recorded error counts as a success;
     * onPageStarted sets it back to true and onReceivedError sets it to false.
     */
    private boolean webPageSucceeded = true;
    /**
     * Error description strings; onReceivedError writes an extra log line only when the
     * description is one of these and the device still reports a network connection.
     */
    private final String[] ERROR_EXCEPTION_WHITELIST = {
            "ERR_NAME_NOT_RESOLVED",
            "ERR_EMPTY_RESPONSE",
            "ERR_INTERNET_DISCONNECTED",
            "ERR_TIMED_OUT",
            "ERR_CONNECTION_TIMED_OUT",
            "ERR_CONNECTION_ABORTED",
            "ERR_CONNECTION_RESET",
            "ERR_CONNECTION_CLOSED",
            "ERR_ADDRESS_UNREACHABLE",
            "ERR_NAME_RESOLUTION_FAILED",
            "ERR_NETWORK_ACCESS_DENIED"
    };

    /**
     * Obtained once in the constructor and used for hasNetworkConnection in onReceivedError; it is
     * protected so subclasses can use it too.
     */
    protected ConfigHelper configHelper;

    public BaseWebViewClient( @NonNull Application application ) {
        // Passes the application context, not an activity context, to ConfigHelper.getInstance.
        configHelper = ConfigHelper.getInstance( application.getApplicationContext() );
    }

    @Override
    public void onPageStarted( WebView view, String url, Bitmap favicon ) {
        super.onPageStarted( view, url, favicon );
        Timber.i( "onPageStarted: %s", url );

        // on each new page load, reset this
        webPageSucceeded = true;
    }

    @Override
    public void onPageFinished( WebView view, String url ) {
        super.onPageFinished( view, url );
        Timber.i( "onPageFinished: %s", url );

        // Shows the view only when no error has been recorded since the last onPageStarted; after
        // an error the view keeps whatever visibility onReceivedError gave it, which is INVISIBLE
        // on the failure path.
        if( webPageSucceeded ) {
            view.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void onFormResubmission( WebView view, Message dontResend, Message resend ) {
        // Always resends the form data without asking the user; dontResend is never used.
        resend.sendToTarget();
    }

    @Override
    @SuppressWarnings( "deprecation" )
    public boolean shouldOverrideUrlLoading( WebView view, String url ) {
        // The older overload has no request object, so no PDF filename can be derived and null is
        // passed on.
        Uri uri = Uri.parse( url );
        return handleShouldOverrideUrlLoading( view, uri, null );
    }

    @RequiresApi( Build.VERSION_CODES.N )
    @Override
    public boolean shouldOverrideUrlLoading( WebView view, WebResourceRequest request ) {
        Uri uri = request.getUrl();
        // Here the request lets WebResourceRequestUtilsKt.getPdfFilename supply a filename, which
        // reaches showPdfDownload only when the URL matches the document rules.
        return handleShouldOverrideUrlLoading( view, uri, WebResourceRequestUtilsKt.getPdfFilename( request ) );
    }

    private boolean handleShouldOverrideUrlLoading( WebView view, Uri uri, String filename ) {
        String scheme = uri.getScheme();
        String url = uri.toString();
        String host = uri.getHost();
        Timber.i( "handleShouldOverrideUrlLoading: %s", url );

        try {
            if( "mailto".equalsIgnoreCase( scheme ) ) {
                Navigator.launchEmailDraft( view.getContext(), uri );
                return true;
            } else if( "tel".equalsIgnoreCase( scheme ) ) {
                Navigator.launchDialer( view.getContext(), uri );
                return true;
            } else if( "geo".equalsIgnoreCase( scheme ) ) {
                Navigator.launchMap( view.getContext(), uri );
                return true;
            } else if( "intent".equalsIgnoreCase( scheme ) ) {
                // Parses the intent: URI and reads only its browser_fallback_url extra; the
                // intent's own target is never launched. An intent URI without that extra leaves
                // this branch and the method returns false.
                String fallbackUrl = Intent.parseUri( url, Intent.URI_INTENT_SCHEME ).getStringExtra( "browser_fallback_url" );

                if( null != fallbackUrl ) {
                    Uri fallbackUri = Uri.parse( fallbackUrl );
                    String fallbackHost = fallbackUri.getHost();

                    String fallbackScheme = fallbackUri.getScheme();

                    // A fallback on the app store host opens its listing and an http(s) fallback
                    // loads in this WebView. Any other scheme is dropped, but the URL still counts
                    // as handled.
                    if( "play.google.com".equalsIgnoreCase( fallbackHost ) ) {
                        Navigator.launchGooglePlayListing( view.getContext(), fallbackUrl );
                    } else if( "http".equalsIgnoreCase( fallbackScheme ) || "https".equalsIgnoreCase( fallbackScheme ) ) {
                        // Load fallback url
                        view.loadUrl( fallbackUrl );
                    }
                    return true;
                }
            } else if( ( null != host ) && ( host.contains( "timetrade" ) ) ) {
                Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                view.getContext().startActivity( intent );
                return true;
            } else if( url.toLowerCase().endsWith( ".pdf" ) ||
                    url.toLowerCase().contains( "viewpdf.aspx" ) ||
                    url.toLowerCase().contains( "viewdoc.aspx" ) ||
                    url.toLowerCase().contains( "getdocument" ) ||
                    url.toLowerCase().contains( "renderpdf.ashx" ) ||
                    url.toLowerCase().contains( "dxweb.pdf" ) ||
                    url.toLowerCase().contains( "viewstatement" ) ||
                    url.toLowerCase().contains( "getstatementfile" ) ||
                    url.toLowerCase().contains( "privacy-notice-desert-financial.ashx" ) ||
                    "print".equalsIgnoreCase( uri.getQueryParameter( "mode" ) ) ||
                    "getStatement".equalsIgnoreCase( uri.getQueryParameter( "action" ) ) ||
                    "pdf".equalsIgnoreCase( uri.getQueryParameter( "nativeDocType" ) ) ||
                    ( host.toLowerCase().contains( "myepresentment" ) && uri.getPath().toLowerCase().startsWith( "/api/customer" ) && TextUtils.isDigitsOnly( uri.getLastPathSegment() ) ) ||
                    ( host.toLowerCase().contains( "e-statement" ) && "getNotification".equalsIgnoreCase( uri.getQueryParameter( "action" ) ) ) ||
                    ( host.toLowerCase().contains( "docs" ) && uri.getPath().toLowerCase().startsWith( "/api.public.receiver/document" ) ) ||
                    ( host.toLowerCase().contains( "mystatement" ) && uri.getPath().toLowerCase().contains( "view.jsp" ) )
            ) {
                // Strips the nativeDocType parameter, one of the triggers above, before the URL
                // and the optional filename go to showPdfDownload.
                uri = UriUtilsKt.removeParameter( uri, "nativeDocType" );
                url = uri.toString();
                Navigator.showPdfDownload( view.getContext(), url, filename );
                return true;
            }

        } catch( Exception e ) {
            // If any branch throws, for example while parsing an intent URI, the error is logged
            // and the method returns false, so the WebView loads the URL itself.
            Timber.e( e );
        }

        return false;
    }

    @Override
    public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
        // Set before anything else, so onPageFinished keeps the view hidden even for the ignored
        // geo error below.
        webPageSucceeded = false;
        try {
            Timber.e( "onReceivedError failingUrl: %s", failingUrl );
            Timber.e( "onReceivedError errorCode: %s", errorCode );
            Timber.e( "onReceivedError description: %s", description );

            // ignore some errors
            if( ( -10 == errorCode ) && failingUrl.startsWith( "geo:" ) ) {
                // ignore this error
            } else {
                // The order is stop, hide, then show the failure screen; the page stays hidden
                // until a later load finishes with no error.
                view.stopLoading();
                view.setVisibility( View.INVISIBLE );
                Navigator.showFailure( view.getContext() );

                // This log line is diagnostic only: it fires for listed network-type descriptions
                // while the device reports a connection, and it does not change the handling
                // above.
                if( Arrays.asList( ERROR_EXCEPTION_WHITELIST ).contains( description ) && configHelper.hasNetworkConnection() ) {
                    Timber.e( "External Html Error: %d Description: %s Url: %s", errorCode, description, failingUrl );
                }
            }
        } catch( Exception e ) {
            Timber.e( e );
            // An exception while handling the error is logged and then reported through the
            // subclass hook.
            notifyException();
        }
    }

    /**
     * Called only when the error handling in onReceivedError throws.
     */
    protected abstract void notifyException();

    /**
     * Declared for subclasses; nothing in this class calls it.
     */
    protected abstract void showOauthError( int errorCode );

    /**
     * Tells subclasses whether the most recent load reached onReceivedError, for example so they
     * can reload on resume.
     */
    protected boolean wasWebPageSuccessful() {
        return webPageSucceeded;
    }
}
