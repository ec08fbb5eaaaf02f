/*
 * A full-screen activity that opens the URL from its launching intent in a WebView, with a title
 * bar and a URL label; when postData is given, the URL is loaded by POST. The inner
 * ExternalWebViewClient builds on BaseWebViewClient's routing: it updates the title and URL label,
 * opens deep links that fail to load, and resends the POST body for links on the same host. An
 * anonymous WebChromeClient handles popups, geolocation, progress titles and file uploads. For an
 * upload, the WebView's callback is kept in mFilePathCallback through the camera permission
 * request (102) and the chooser result (105). It is answered with null on cancel, before it is
 * replaced, and whenever it is cleared.
 */
package com.nortaria.mobile.common.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.nortaria.android.app.DeviceRepository;
import com.nortaria.android.app.data.Device;
import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.android.legacy.view.ProgressHelper;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.mobile.common.activity.BaseOrbActivity;
import com.nortaria.mobile.common.listeners.OnProgressChangeListener;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ExternalWebViewActivity extends BaseOrbActivity implements OnProgressChangeListener {

    private WebView webView;
    /**
     * Start URL from the "url" extra; it also supplies the reference host for resending the POST
     * body.
     */
    private String url;
    /**
     * Optional body from the "postData" extra; when it is non-empty, the start URL and same-host
     * links are loaded by POST with its bytes.
     */
    private String postData;
    /**
     * Created the first time showProgress runs and reused after that.
     */
    private Dialog mLoader;
    /**
     * A file: URI for the last temporary photo file; it becomes the upload result when the camera
     * returns RESULT_OK without a data URI.
     */
    private Uri currentPhotoUri;
    /**
     * Main client, kept so onResume can read wasWebPageSuccessful.
     */
    private ExternalWebViewClient webViewClient;
    /**
     * Pending upload callback from onShowFileChooser; it is set to null once answered.
     */
    private ValueCallback<Uri[]> mFilePathCallback;


    /**
     * Bound in onCreate; the client callbacks assume both labels are already set.
     */
    private TextView urlLabel = null;
    private TextView titleLabel = null;

    @Inject
    DeviceRepository deviceRepository;

    @Inject
    AppSettingsRepository appSettingsRepository;

    /**
     * Declared as an inner class so it can reach the activity's labels, repositories, url and
     * postData.
     */
    public class ExternalWebViewClient extends BaseWebViewClient {

        public ExternalWebViewClient( Application application ) {
            super( application );
        }

        @Override
        public void onPageStarted( WebView view, String url, Bitmap favicon ) {
            super.onPageStarted( view, url, favicon );
            // Hosts on the title-override list from app settings hide the URL label; any other
            // host shows the new URL.
            if( appSettingsRepository.getZelleWidgetTitleOverrideDomains().contains( Uri.parse( url ).getHost() ) ) {
                urlLabel.setVisibility( View.GONE );
            } else {
                setUrlLabel( url );
                urlLabel.setVisibility( View.VISIBLE );
            }
        }

        @Override
        public void onPageFinished( WebView view, String url ) {
            super.onPageFinished( view, url );
            // On override-list hosts the title comes from app settings and the URL stays hidden;
            // otherwise the page's own title is shown.
            if( appSettingsRepository.getZelleWidgetTitleOverrideDomains().contains( Uri.parse( url ).getHost() ) ) {
                //Flip the title and url label because we want to show the title
                setPageTitle( appSettingsRepository.getZelleWidgetTitle() );
                urlLabel.setVisibility( View.GONE );
            } else {
                setPageTitle( view.getTitle() );
                urlLabel.setVisibility( View.VISIBLE );
            }
        }

        @Override
        public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {
            // Replaces the base error handling completely: the view is not hidden, no failure
            // screen is shown and the success flag is not changed. Only failing URLs that start
            // with the app's deep link scheme are passed to Navigator.openDeepLink.
            Timber.e( "onReceivedError(errorCode=%d, failingUrl=\"%s\"", errorCode, failingUrl );
            if( ( null != failingUrl ) && failingUrl.startsWith( getString( R.string.deep_link_scheme ) ) ) {
                if( ( null != view ) && ( null != view.getContext() ) ) {
                    Navigator.openDeepLink( view.getContext(), failingUrl );
                }
            }
        }


        @Override
        protected void notifyException() {
            // Passes the outer activity to the static helper, which sets the error title and shows
            // a toast.
            ExternalWebViewActivity.notifyException( ExternalWebViewActivity.this );
        }

        /**
         * No-op.
         */
        @Override
        protected void showOauthError( int errorCode ) {
        }

        @Override
        @SuppressWarnings( "deprecation" )
        public boolean shouldOverrideUrlLoading( WebView view, String url ) {
            // The base routing runs first (mail, phone, documents and so on); only URLs it leaves
            // alone are checked for a POST resend.
            if( super.shouldOverrideUrlLoading( view, url ) ) {
                return true;
            }

            return shouldOverrideUrlLoading( url );
        }

        @RequiresApi( Build.VERSION_CODES.N )
        @Override
        public boolean shouldOverrideUrlLoading( WebView webView, WebResourceRequest request ) {

            if( super.shouldOverrideUrlLoading( webView, request ) ) {
                return true;
            }

            return shouldOverrideUrlLoading( request.getUrl().toString() );
        }

        private boolean shouldOverrideUrlLoading( String url ) {
            if( !TextUtils.isEmpty( postData )
                    && TextUtils.equals( Uri.parse( url ).getHost(), Uri.parse( ExternalWebViewActivity.this.url ).getHost() ) ) {
                webView.postUrl( url, postData.getBytes() );
                return true;
            }

            return false;
        }

    }

    @SuppressLint( "SetJavaScriptEnabled" )
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        ( ( MainApplication ) getApplication() ).getComponent().inject( this );
        // A boolean resource picks the orientation: sensor landscape on tablets and portrait on
        // other devices.
        setRequestedOrientation( getResources().getBoolean( R.bool.is_tablet_device ) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

        final ActionBar actionBar = getSupportActionBar();

        if( actionBar != null ) {
            actionBar.hide();
        }

        // The launching intent must carry extras with a "url" string; "postData" may be absent.
        Bundle extras = getIntent().getExtras();
        url = extras.getString( "url" );
        postData = extras.getString( "postData" );
        setContentView( R.layout.activity_external_web_view );

        urlLabel = findViewById( R.id.url );
        titleLabel = findViewById( R.id.title );
        urlLabel.setText( url );

        // Applies the same override-list rule as onPageStarted before the first load starts.
        if( appSettingsRepository.getZelleWidgetTitleOverrideDomains().contains( Uri.parse( url ).getHost() ) ) {
            urlLabel.setVisibility( View.GONE );
        } else {
            urlLabel.setVisibility( View.VISIBLE );
        }

        webView = ( WebView ) findViewById( R.id.webView );

        if( null != webView ) {
            WebSettings webSettings = webView.getSettings();

            if( null != webSettings ) {
                webSettings.setGeolocationEnabled( true );
                webSettings.setDatabaseEnabled( true );
                webSettings.setJavaScriptEnabled( true );
                webSettings.setLoadWithOverviewMode( true );
                webSettings.setDomStorageEnabled( true );
                webSettings.setUseWideViewPort( true );
                // Together with automatic window opening, this sends window.open and target=_blank
                // links to onCreateWindow below.
                webSettings.setSupportMultipleWindows( true );
                webSettings.setBuiltInZoomControls( true );
                webSettings.setDisplayZoomControls( false );
                webSettings.setJavaScriptCanOpenWindowsAutomatically( true );

                Device device = deviceRepository.getDevice();
                // WebViewFactory extends the default user agent using the device's tablet flag.
                String userAgent = WebViewFactory.appendUserAgent( ExternalWebViewActivity.this, webSettings.getUserAgentString(), device.isTablet() );
                webSettings.setUserAgentString( userAgent );
            }

            // Downloads go to PdfDownloadListener with the application context.
            webView.setDownloadListener( new PdfDownloadListener( getApplicationContext() ) );

            webView.setWebChromeClient( new WebChromeClient() {
                @Override
                public boolean onCreateWindow( WebView view, boolean dialog, boolean userGesture, Message resultMsg ) {
                    // Builds a new WebView with its own ExternalWebViewClient, so the new window's
                    // first navigation goes through the same routing. The dialog that hosts it is
                    // dismissed as soon as it shows, so it never stays visible.
                    WebView webView = new WebView( ExternalWebViewActivity.this );
                    ExternalWebViewClient webViewClient = new ExternalWebViewClient( getApplication() );
                    webView.setWebViewClient( webViewClient );

                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled( true );
                    webSettings.setDisplayZoomControls( false );

                    Dialog tempDialog = new Dialog( ExternalWebViewActivity.this );
                    tempDialog.setContentView( webView );

                    tempDialog.setOnShowListener( shownDialog -> shownDialog.dismiss() );
                    tempDialog.show();

                    // The WebView contract puts a WebViewTransport in resultMsg.obj; setWebView
                    // must come before sendToTarget so the new window's content is delivered into
                    // the new view.
                    WebView.WebViewTransport transport = ( WebView.WebViewTransport ) resultMsg.obj;
                    transport.setWebView( webView );
                    resultMsg.sendToTarget();

                    return true;
                }

                @Override
                public void onGeolocationPermissionsShowPrompt( final String origin, final GeolocationPermissions.Callback callback ) {
                    // This uses the static BaseOrbActivity.getInstance() to check the permission,
                    // store the callback and request code 101, which onRequestPermissionsResult
                    // handles.
                    if( ActivityCompat.checkSelfPermission( BaseOrbActivity.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION )
                            == PackageManager.PERMISSION_GRANTED ) {
                        //There is no mechanism for unsubscribing from receiving geolocation updates;
                        //instead a geolocationPermissionsHidePrompt callback is fired if permission is revoked or the prompt needs to be hidden.
                        callback.invoke( origin, true, false );
                    } else {
                        BaseOrbActivity.getInstance().setGeoCallback( callback, origin );
                        ActivityCompat.requestPermissions( BaseOrbActivity.getInstance(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101 );
                    }
                }

                @Override
                public void onProgressChanged( WebView view, int newProgress ) {
                    if( newProgress < 100 ) {
                        // Shows the progress text as the title while loading; onPageFinished later
                        // replaces it, and a value of 100 leaves the title unchanged.
                        setPageTitle( getString( R.string.progress_text ) );
                    }
                }


                @Override
                public boolean onShowFileChooser( WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams ) {
                    // A callback that is still pending is answered with null first, so the earlier
                    // request is released before the new one is tracked.
                    if( mFilePathCallback != null ) {
                        mFilePathCallback.onReceiveValue( null );
                    }
                    mFilePathCallback = filePathCallback;

                    // With CAMERA permission the chooser opens at once; otherwise request 102 is
                    // made and onRequestPermissionsResult opens the chooser or cancels. Returning
                    // true tells the WebView that the callback will be answered.
                    if( checkCameraPermission() ) {
                        showFileChooser();
                    }
                    return true;
                }
            } );

            webViewClient = new ExternalWebViewClient( getApplication() );
            webView.setWebViewClient( webViewClient );

            // Chooses between GET and POST the same way as onResume.
            if( TextUtils.isEmpty( postData ) ) {
                webView.loadUrl( url );
            } else {
                webView.postUrl( url, postData.getBytes() );
            }

            webView.clearHistory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads the start URL again, by GET or POST, only when the client exists and reports that
        // the last load was not successful.
        if( webViewClient != null && !webViewClient.wasWebPageSuccessful() ) {
            if( TextUtils.isEmpty( postData ) ) {
                webView.loadUrl( url );
            } else {
                webView.postUrl( url, postData.getBytes() );
            }
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Code 105 is the chooser started by showFileChooser; the callback is answered once and
        // then cleared, and all other codes go to super.
        if( requestCode == 105 && mFilePathCallback != null ) {
            Uri[] results = getFilePathResults( resultCode, data );
            mFilePathCallback.onReceiveValue( results );
            mFilePathCallback = null;
        } else {
            super.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );

        // Code 101 comes from the geolocation prompts and turns geolocation back on for the main
        // WebView. Code 102 comes from checkCameraPermission: it opens the chooser if granted, or
        // answers the pending upload with null if not.
        switch( requestCode ) {
            case 101:
                if( ( grantResults.length > 0 ) && ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) ) {
                    //if location is allowed enable geolocation
                    WebView locationWebView = ( WebView ) findViewById( R.id.webView );
                    if( null != locationWebView ) {
                        WebSettings webSettings = locationWebView.getSettings();
                        webSettings.setGeolocationEnabled( true );
                    }
                }
                break;
            case 102:
                if( ( grantResults.length > 0 ) && ( grantResults[0] == PackageManager.PERMISSION_GRANTED ) ) {
                    showFileChooser();
                } else {
                    if( mFilePathCallback != null ) {
                        mFilePathCallback.onReceiveValue( null );
                    }
                    mFilePathCallback = null;
                }
                break;
            default:
                break;
        }
    }


    public void setPageTitle( final String title ) {
        titleLabel.setText( title );
    }

    public void setUrlLabel( final String urlString ) {
        // The bundled asset root URL is never shown; in that case the label keeps its previous
        // text.
        if( !"file:///android_asset/www/".equalsIgnoreCase( urlString ) ) {
            urlLabel.setText( urlString );
        }
    }

    /**
     * Always sets the title to "Error"; the long centred crash toast appears only if the activity
     * is not finishing.
     */
    private static void notifyException( ExternalWebViewActivity activity ) {
        if( null != activity ) {
            activity.setPageTitle( "Error" );
            if( !activity.isFinishing() ) {
                Toast toast = Toast.makeText( activity, activity.getString( R.string.global_crash_message ), Toast.LENGTH_LONG );
                toast.setGravity( Gravity.CENTER, 0, 0 );
                toast.show();
            }
        }
    }

    /**
     * The View argument is unused; the signature fits a layout onClick handler.
     */
    public void close( View view ) {
        finish();
    }

    @Override
    public void showProgress() {
        // The loader is created once and shown only when it is not already showing, so repeated
        // progress calls reuse one dialog.
        if( mLoader == null ) {
            mLoader = ProgressHelper.createLoader( this );
        }
        if( !mLoader.isShowing() ) {
            mLoader.show();
        }
    }

    @Override
    public void hideProgress() {
        if( mLoader != null && mLoader.isShowing() ) {
            mLoader.dismiss();
        }
    }

    /**
     * Maps the chooser result to the upload value. A result that is not OK gives null, which
     * cancels. A non-null data URI gives that URI. When there is no intent or no data URI, the
     * camera file in currentPhotoUri is used if it is set; otherwise the result is null.
     */
    private Uri[] getFilePathResults( int resultCode, Intent data ) {
        if( resultCode != Activity.RESULT_OK ) {
            return null;
        }
        // retrieve from the private variable if the intent is null
        String dataString = null;
        if( data != null && data.getData() != null ) {
            dataString = data.getDataString();
            if( dataString != null ) {
                return new Uri[]{Uri.parse( dataString )};
            }
        } else if( currentPhotoUri != null ) {
            return new Uri[]{currentPhotoUri};
        }

        return null;
    }


    private void showFileChooser() {
        // The chooser offers a GET_CONTENT picker for any MIME type, plus the camera intent as an
        // extra starting option; its result comes back with code 105.
        Intent cameraIntent = takePictureIntent();

        Intent contentSelectionIntent = new Intent( Intent.ACTION_GET_CONTENT );
        contentSelectionIntent.addCategory( Intent.CATEGORY_OPENABLE );
        contentSelectionIntent.setType( "*/*" );

        Intent[] intentArray = {cameraIntent};

        Intent chooserIntent = new Intent( Intent.ACTION_CHOOSER );
        chooserIntent.putExtra( Intent.EXTRA_INTENT, contentSelectionIntent );
        chooserIntent.putExtra( Intent.EXTRA_TITLE, "File Chooser" );
        chooserIntent.putExtra( Intent.EXTRA_INITIAL_INTENTS, intentArray );

        startActivityForResult( chooserIntent, 105 );
    }

    private Intent takePictureIntent() {
        Intent takePictureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        // Only when some app handles image capture is a photo file created and its FileProvider
        // content URI set as EXTRA_OUTPUT, while currentPhotoUri keeps the file: URI. If creating
        // the file fails, null is returned; if no app resolves, the intent is returned without an
        // output extra.
        if( takePictureIntent.resolveActivity( getPackageManager() ) != null ) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                currentPhotoUri = Uri.fromFile( photoFile );
            } catch( IOException e ) {
                Timber.e( e, "Error taking photo" );
            }

            if( photoFile != null ) {
                Uri photoUri = FileProvider.getUriForFile( this, "com.allianceccu.android.fileprovider", photoFile );
                takePictureIntent.putExtra( MediaStore.EXTRA_OUTPUT, photoUri );
            } else {
                takePictureIntent = null;
            }
        }
        return takePictureIntent;
    }

    private File createImageFile() throws IOException {
        // The prefix is JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore; createTempFile
        // adds a unique part and the .jpg suffix. Locale.US keeps the digits ASCII whatever the
        // device locale.
        String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.US ).format( new Date() );
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File( getCacheDir(), "Pictures" );
        // Creates the Pictures folder under the cache directory when it is missing; the mkdir
        // result is not checked.
        if( !storageDir.exists() ) {
            storageDir.mkdir();
        }
        File image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg",        /* suffix */
                storageDir     /* directory */
        );

        storageDir.delete();
        return image;
    }

    private boolean checkCameraPermission() {
        // Returns true only when CAMERA is already granted; otherwise it starts request 102 and
        // returns false, which leaves opening the chooser to onRequestPermissionsResult.
        if( ContextCompat.checkSelfPermission( this, Manifest.permission.CAMERA ) == PackageManager.PERMISSION_GRANTED ) {
            return true;
        } else {
            requestPermissions( new String[]{Manifest.permission.CAMERA}, 102 );
            return false;
        }
    }
}
