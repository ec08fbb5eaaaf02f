/*
 * Runs a certificate pinning check on a background thread and reports its outcome to a
 * SecureCertificateResultHandler. doInBackground first requires the license state LICENSE_OK, then
 * validates the URL. Failures are stored in the exception field rather than thrown, because
 * doInBackground cannot throw checked exceptions. onPostExecute runs after doInBackground and uses
 * that field to choose between onSuccess and onFailure.
 */
package net.teldalix.dsb.connection_protector;

import logging.core.api.LogLevel;
import logging.core.api.DsbLogger;

import android.content.Context;
import android.os.AsyncTask;

import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.connection_protector.certificate.CertificateValidator;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.licensing.LicenseManager;

public class ValidateCertificateTask extends AsyncTask<String, Void, Boolean> {
    private SecureCertificateResultHandler resultHandler;
    private CertificateValidator certificateValidator;
    private Object logSource = this;
    /**
     * Only doInBackground sets this; when it is non-null the result goes to onFailure and the
     * returned false is never delivered.
     */
    private DSBException exception = null;
    private Context context;

    public ValidateCertificateTask(SecureCertificateResultHandler resultHandler, CertificateValidator certificateValidator, Context context) {
        this.resultHandler = resultHandler;

        this.certificateValidator = certificateValidator;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        DSBLicenseStateEnum licenseState = LicenseManager.getInstance(context).getState();
        // With any non-OK license state, validation is skipped and the state's own exception is
        // reported instead.
        if (licenseState != DSBLicenseStateEnum.LICENSE_OK) {
            this.exception = licenseState.exception();
            return false;
        }
        try {
            // Only params[0] is read, so any extra URLs passed to execute are ignored. A pinning
            // mismatch that throws nothing still reaches onSuccess as false.
            return new Boolean(certificateValidator.validateCertificatePinning(params[0]));
        } catch (DSBException e) {
            this.exception = e;
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (this.exception == null) {
            DsbLogger
                .getInstance()
                .log(
                    this.logSource,
                    "DSB",
                    "COMMON",
                    LogLevel.fromValue(1),
                    "Validate Success",
                    true

                );

            // With a null handler, the outcome is only logged.
            if (this.resultHandler != null)
                this.resultHandler.onSuccess(result.booleanValue());
        } else {
            DsbLogger
                .getInstance()
                .log(
                    this.logSource,
                    "DSB",
                    "COMMON",
                    LogLevel.fromValue(1),
                    "DSBException: " + exception.getMessage(),
                    true

                );
            if (this.resultHandler != null)
                this.resultHandler.onFailure(this.exception);
        }
    }
}
