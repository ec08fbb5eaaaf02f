/*
 * Downloads a document named by the launch intent's url and optional filename through the system
 * DownloadManager into the public Downloads folder, showing a loader meanwhile. On Q and later the
 * request is enqueued at once. Below Q it needs mounted external storage and the write-storage
 * permission, which is asked for at runtime, and a grant resumes the download. A completion
 * receiver opens PDF results in an external viewer or shows a no-viewer dialog, and shows other
 * results in an image view. The download id and the loader tie enqueueing, the receiver and the
 * resume-time recheck together.
 */
package com.nortaria.mobile.common.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.nortaria.android.app.navigation.Navigator;
import com.nortaria.android.legacy.view.ProgressHelper;
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog;
import com.nortaria.mobile.common.listeners.OnProgressChangeListener;
import com.nortaria.mobile.orb.R;

import java.io.File;
import java.util.List;

import timber.log.Timber;

public class DownloadManagerActivity extends BaseOrbActivity implements OnProgressChangeListener
{
    private static final String MIME_TYPE_PDF = "application/pdf";

    private TextView mUrlLabel = null;
    private TextView mTitleLabel = null;

    private String mUrl;
    private Uri mUri;
    /**
     * Optional target name. When it is null, the name comes from the URL's last path segment.
     */
    private String mFilename;

    /**
     * Created lazily by showProgress. Whether it is showing marks a download whose completion is
     * not yet handled.
     */
    private Dialog mLoader;
    private BroadcastReceiver mReceiver;

    /**
     * Set from enqueue. It stays 0 until a request is submitted, which lets onResume skip the
     * recheck.
     */
    private long mDownloadId;
    private DownloadManager mDownloadManager;

    static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        boolean isTabletDevice = getResources().getBoolean(R.bool.is_tablet_device);

        setRequestedOrientation((isTabletDevice ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));

        Bundle extras = getIntent().getExtras();
        // Without extras the method returns before inflating the layout, so nothing is shown and
        // no download starts.
        if (extras == null) return;
        mUrl = extras.getString("url");
        mUri = Uri.parse(mUrl);
        mFilename = extras.getString("filename");
        setContentView(R.layout.activity_download);

        mUrlLabel = findViewById(R.id.url);
        mTitleLabel = findViewById(R.id.title);

        setUrlLabel(mUrl);
        // Built before enqueueing but registered only in onResume, so a completion broadcast while
        // paused is missed and the download status is rechecked in onResume instead.
        mReceiver = new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action))
                {
                    hideProgress();
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(mDownloadId);
                    Cursor c = mDownloadManager.query(query);
                    // The query filters on one id, so only the first row matters. Any status other
                    // than successful ends here with only the loader hidden.
                    if (c.moveToFirst())
                    {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex))
                        {
                            Uri uri = Uri.parse(c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                            String mimeType = c.getString(c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

                            // The type checked is the one the download manager recorded, not the
                            // URL's extension.
                            if (uri != null && MIME_TYPE_PDF.equals(mimeType))
                            {
                                // Checked before building a content URI, so a device with no PDF
                                // handler gets the dialog instead of a launch with no target.
                                if (isPDFSupported())
                                {
                                    Uri contentUri;
                                    // From Q on, the download manager supplies its own content
                                    // URI. Earlier versions wrap the local file path with a
                                    // FileProvider so the viewer gets a content URI rather than a
                                    // file path.
                                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        contentUri = mDownloadManager.getUriForDownloadedFile(mDownloadId);
                                    } else
                                    {
                                        File file = new File(uri.getPath());
                                        contentUri = FileProvider.getUriForFile(DownloadManagerActivity.this, "com.allianceccu.android.fileprovider", file);
                                    }
                                    Navigator.launchPdfViewer(DownloadManagerActivity.this, contentUri);
                                } else
                                {
                                    notifyException();
                                }
                            }
                            else
                            {
                                if (uri != null)
                                {
                                    // Non-PDF results are shown in place when the layout has this
                                    // view; a missing view is skipped.
                                    ImageView imageView = findViewById(R.id.downloadView);
                                    if (imageView != null)
                                    {
                                        imageView.setImageURI(uri);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        // Must be set before either submit method runs, since both enqueue through it; the
        // receiver also queries through it.
        mDownloadManager = (DownloadManager)getSystemService(DOWNLOAD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            submitDownloadRequestScopedStorage();
        } else {
            // Below Q, if external storage is not mounted, neither a download nor a permission
            // request happens and the screen stays idle.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {
                    submitDownloadRequestLegacy();
                } else
                {
                    // The download resumes from onRequestPermissionsResult once the grant arrives.
                    requestPermission(this);
                }
            }
        }
    }

    private void submitDownloadRequestLegacy() {
        showProgress();
        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Makes sure the public Downloads folder exists before a destination inside it is set.
        downloadFolder.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(mUri);
        // Sends the web session's cookies for this URL, so a download behind a login uses the same
        // session.
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(mUrl));
        if (mFilename != null)
        {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFilename);
        }
        else
        {
            // For example, .../statements/March becomes March.pdf, while .../doc.PDF is kept as is
            // because the check ignores case.
            StringBuilder filename = new StringBuilder(mUri.getLastPathSegment());
            if (!filename.toString().toLowerCase().endsWith(".pdf"))
            {
                filename.append(".pdf");
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename.toString());
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        mDownloadId = mDownloadManager.enqueue(request);
    }

    private void submitDownloadRequestScopedStorage() {
        showProgress();
        DownloadManager.Request request = new DownloadManager.Request(mUri);
        // Unlike the legacy path, this sets a title, a description and a PDF Accept header, and it
        // uses the last path segment without adding .pdf.
        request.setTitle(mUri.getLastPathSegment());
        request.setDescription("Document downloading");
        request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(mUrl));
        request.addRequestHeader("Accept", MIME_TYPE_PDF);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        if (mFilename != null)
        {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFilename);
        }
        else
        {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mUri.getLastPathSegment());
        }
        mDownloadId = mDownloadManager.enqueue(request);
    }


    /**
     * Depends on mTitleLabel, which is bound only after onCreate has found extras.
     */
    public void setPageTitle(String title)
    {
        mTitleLabel.setText(title);
    }


    public void setUrlLabel(String url)
    {
        // URLs under the bundled asset folder leave the label unchanged; every other URL is shown.
        if (!url.startsWith("file:///android_asset/www/"))
        {
            mUrlLabel.setText(url);
        }
    }

    private void notifyException()
    {
        hideProgress();
        // No dialog is shown on an activity that is already finishing, but the loader is still
        // hidden.
        if (!isFinishing())
        {
            NortariaDialog exceptionDialog = NortariaDialog.newInstance(
                    getString(R.string.no_pdf_viewer_title),
                    getString(R.string.no_pdf_viewer),
                    getString(android.R.string.ok),
                    null,
                    null,
                    true,
                    null, false, true);

            exceptionDialog.show(getSupportFragmentManager(), "NO_PDF_VIEWER");
        }
    }

    /**
     * Ends the screen; the View argument is unused.
     */
    public void close(View v)
    {
        finish();
    }

    private boolean isPDFSupported()
    {
        // Returns false with a warning when the app's external downloads folder is unavailable.
        File downloadFolder = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadFolder == null)
        {
            Timber.w("Could not find downloads directory");
            return false;
        }
        File file;
        // The file only shapes a probe URI for intent resolution; it is never read or written.
        file = new File(downloadFolder, "test.pdf");

        boolean supported = false;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, MIME_TYPE_PDF);
        List<ResolveInfo> list =
                getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // Any activity that resolves a PDF view intent counts as support.
        if (list.size() > 0)
        {
            supported = true;
        }
        return supported;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Paired with the unregister in onPause, so each resume adds exactly one registration.
        registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The loader still showing means completion has not been handled yet.
        if (mLoader != null && mLoader.isShowing() && mDownloadId != 0)
        {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mDownloadId);
            Cursor c = mDownloadManager.query(query);
            if (c != null)
            {
                // An empty cursor yields 0, which matches neither terminal status, so nothing is
                // replayed.
                int status = c.moveToFirst() ? c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) : 0;
                c.close();
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED)
                {
                    // Replays completion through the receiver with a synthetic intent, so a
                    // download that ended while the screen was paused goes through the same
                    // handling.
                    mReceiver.onReceive(this, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The receiver is null only when onCreate returned early for missing extras.
        if (mReceiver != null)
        {
            try
            {
                unregisterReceiver(mReceiver);
            }
            catch (IllegalArgumentException e)
            {
                // receiver not found. no biggie...
            }
        }
    }

    @Override
    public void showProgress()
    {
        // Reuses one dialog across calls and never shows it twice.
        if (mLoader == null)
        {
            mLoader = ProgressHelper.createLoader(this);
        }
        if (!mLoader.isShowing())
        {
            mLoader.show();
        }
    }

    @Override
    public void hideProgress()
    {
        // Does nothing when no loader was created or it is already hidden.
        if (mLoader != null && mLoader.isShowing())
        {
            mLoader.dismiss();
        }
    }

    private static void requestPermission(final Activity activity)
    {
        // When the user has declined before, an explanation dialog comes first and its OK button
        // makes the request. Otherwise the request is made straight away. Either way, the answer
        // arrives in onRequestPermissionsResult with REQUEST_WRITE_EXTERNAL_STORAGE.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                    .setMessage("The storage permission is required for viewing downloaded documents.")
                    .setPositiveButton(activity.getString(R.string.button_text_ok), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
                        }
                    })
                    .show();
        }
        else
        {
            // No explanation needed, we can request the permission.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        switch (requestCode)
        {
            case REQUEST_WRITE_EXTERNAL_STORAGE:
                // Exactly one granted result starts the legacy download. A denial or an empty
                // result, as from an interrupted request, is passed to super and the screen
                // closes. Other request codes fall through the switch untouched.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    submitDownloadRequestLegacy();
                }
                else
                {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    finish();
                }
        }
    }

}
