/*
 * Shows a screen whose layout is set in onCreate and opens a full-width, untitled modal dialog on
 * launch. A button reopens the same dialog fragment once it has been closed. The fragment builds
 * its Dialog in onCreateDialog, keeps it in mDialog, and widens the window when the show listener
 * fires. Any dismissal, including the OK view, posts a DismissedEvent on the default EventBus.
 */
package com.nortaria.mobile.orb.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.nortaria.mobile.orb.R;

import org.greenrobot.eventbus.EventBus;

public class StyleGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A boolean resource decides the orientation: tablets are locked to landscape (either
        // side, following the sensor), other devices to portrait.
        if (getResources().getBoolean(R.bool.is_tablet_device)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_styleguide);

        // One fragment instance is kept for the activity's lifetime and shared with the button
        // listener below. This first show commits asynchronously, unlike the showNow used on later
        // taps.
        final StyleguideDialogFragment dialog = new StyleguideDialogFragment();
        dialog.show(getSupportFragmentManager(), "fragment_dialog");

        TextView primaryButton = findViewById(R.id.primaryButton);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reuses the same fragment instance and tag. Tapping while it is already added
                // does nothing; showNow adds it at once so a second quick tap sees it as added.
                if (!dialog.isAdded()) {
                    dialog.showNow(getSupportFragmentManager(), "fragment_dialog");
                }
            }
        });

    }

    public static class StyleguideDialogFragment extends DialogFragment implements DialogInterface.OnShowListener {
        /**
         * Set in onCreateDialog and read in onShow, which does nothing while it is still null.
         */
        private Dialog mDialog = null;

        @Override public void onShow(DialogInterface dialog) {
            if (mDialog == null) {
                return;
            }
            // Copies the current window attributes first so only the size changes: full screen
            // width, with height fitted to the content.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(mDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(layoutParams);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The view becomes the dialog's content. When container is null, inflate returns it
            // unattached.
            return inflater.inflate(R.layout.styleguide_modal_dialog, container);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            TextView t = view.findViewById(R.id.ok);
            t.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    StyleguideDialogFragment.this.dismiss();
                }
            });
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            mDialog = super.onCreateDialog(savedInstanceState);
            // A window feature has to be requested before content is added to the window, so it is
            // done right after the dialog is built and before it is returned.
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Registering this fragment as the show listener is what makes onShow run once the
            // dialog appears.
            mDialog.setOnShowListener(this);
            return mDialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // The event carries no data, so subscribers can tell it apart only by its type,
            // DismissedEvent. It is posted before the fragment's own dismissal handling runs.
            EventBus.getDefault().post(new DismissedEvent());
            super.onDismiss(dialog);
        }

        class DismissedEvent { }
    }
}
