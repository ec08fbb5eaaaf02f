package net.teldalix.dsb.connection_protector;

import logging.core.api.LogLevel;
import logging.core.api.DsbLogger;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import net.teldalix.dsb.application.exceptions.CannotExtractPinsFromCertificates;
import net.teldalix.dsb.application.exceptions.CannotGetCertificatesFromURL;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.application.exceptions.LicensingErrorException;
import net.teldalix.dsb.application.exceptions.MalformedURL;
import net.teldalix.dsb.application.exceptions.SDKNotInitializedException;
import net.teldalix.dsb.connection_protector.certificate.CertificateValidator;
import net.teldalix.dsb.connection_protector.entities.RiskRulesStatus;
import net.teldalix.dsb.connection_protector.risk_rules.RiskRulesManager;
import net.teldalix.dsb.licensing.dispatch.EventReporter;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.licensing.LicenseManager;

/**
 * Checks the device against the risk rules and validates server certificates by pinning.
 */

public class ConnectionProtectorAPI {

    /**
     * Replaced on every isSecureCertificate call, so it holds only the validator from the latest
     * call.
     */
    private CertificateValidator certificateValidator;
    private RiskRulesManager riskRulesChecker;
    private Object logSource = this;

    private EventReporter licenseTracker;
    private Context context;
    /**
     * A single editor is kept and reused; each write is followed by a synchronous commit.
     */
    private SharedPreferences.Editor preferencesEditor;

    /**
     * May be null; every callback first checks it for null.
     */
    private BlockingConnectionResponseListener blockingListener;

    /**
     * Constructs a new instance.
     * @param context parent application context
     */
    public ConnectionProtectorAPI(Context context) {
        this.context = context;
        this.preferencesEditor =
                this.context.getSharedPreferences("dsb_preferences", Context.MODE_PRIVATE)
                        .edit();
        this.licenseTracker = new EventReporter(this.context);
        this.riskRulesChecker = new RiskRulesManager(this.context);
    }

    /**
     * Enables/Disables the SDK to check the integrity of application.
     * @param isEnabled true - to enable the SDK to integrity checker
     *                  false - to disable the SDK to integrity checker
     */
    @Deprecated
    public void enableUnknownAppBlockingConnection(boolean isEnabled){
        this.preferencesEditor.putBoolean("unknown_app_integrity", isEnabled);
        // commit() writes to storage synchronously, so the value is stored before the method
        // returns.
        this.preferencesEditor.commit();
    }

    /**
     * Returns the current state of Risk Rules.
     * @return current {@link RiskRulesStatus} object
     */
    public RiskRulesStatus getRiskRulesStatus() {
        return this.riskRulesChecker.getRiskRulesStatus();
    }

    /**
     * Checks the device against the risk rules; notifies the listener and logs when it is insecure.
     * @return true - device is secure
     */
    public boolean isSecureByRiskRules() {
        boolean isSecure = this.riskRulesChecker.isSecure();

        // The listener is optional, but the insecure result is still logged below when no listener
        // is set.
        if (!isSecure && blockingListener != null) {
            // getBlockedFactors() is called again here and for the log message, so both get
            // whatever it returns at that moment.
            blockingListener.onRiskBlockingConnectionResponse(this.riskRulesChecker.getBlockedFactors());
        }

        if (!isSecure) {
            DsbLogger
                .getInstance()
                .log(
                    this.logSource,
                    "DSB",
                    "CONNECTION_PROTECTOR",
                    LogLevel.fromValue(1),
                    "The device is insecure by the next Risk rules:" + this.riskRulesChecker.getBlockedFactors(),
                    true
                );
        }
        return isSecure;
    }

    /**
     * Checks the certificate for pinning. The method is executed by a separate thread and only triggers result into result handler.
     * @param url remote url mapped to certificate
     * @param resultHandler interface for processing of validation result
     */
    public void isSecureCertificate(final String url, SecureCertificateResultHandler resultHandler) {
        certificateValidator = new CertificateValidator(this.context);
        DsbLogger
            .getInstance()
            .log(
                this.logSource,
                "DSB",
                "CONNECTION_PROTECTOR",
                LogLevel.fromValue(2),
                "The method isSecureCertificate starts validate the URL " + url,
                true
            );
        // Runs on the thread pool so several validations can run at once; results reach the
        // handler on the main thread.
        new ValidateCertificateTask(resultHandler, certificateValidator, context)
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        // This is logged right after the task is queued, before the validation has actually
        // finished.
        DsbLogger
            .getInstance()
            .log(
                this.logSource,
                "DSB",
                "CONNECTION_PROTECTOR",
                LogLevel.fromValue(2),
                "The method isSecureCertificate finished the validation for the URL " + url,
                true
            );
    }

    /**
     * Checks the certificate for pinning. This is the blocking (synchronous) version.
     * @param url remote url mapped to certificate
     * @return status of pinning check
     */
    public boolean isSecureCertificate(final String url)
            throws LicensingErrorException, CannotGetCertificatesFromURL, MalformedURL,
            CannotExtractPinsFromCertificates, ConnectionToDSBServerCannotBeEstablished,
            DSBServerAuthenticationFailed, SDKNotInitializedException
    {
        DSBLicenseStateEnum licenseState = LicenseManager.getInstance(context).getState();
        if (licenseState != DSBLicenseStateEnum.LICENSE_OK) {
            DsbLogger
                .getInstance()
                .log(this.logSource, "DSB", "LICENSING", LogLevel.fromValue(2),
                    "SDK without valid license", true);
            // throwException() is expected to throw for every state other than LICENSE_OK; the
            // return false is reached only if it does not.
            licenseState.throwException();
            return false;
        }

        boolean isSecure = false;
        certificateValidator = new CertificateValidator(this.context);
        DsbLogger
            .getInstance()
            .log(
                this.logSource,
                "DSB",
                "CONNECTION_PROTECTOR",
                LogLevel.fromValue(2),
                "The method isSecureCertificate starts validate the URL " + url,
                true
            );
        // Exceptions from validation propagate to the caller, so the listener is not notified on
        // those failures.
        isSecure = certificateValidator.validateCertificatePinning(url);

        // The listener is told only about a pin mismatch, not about exceptions thrown during
        // validation.
        if(blockingListener != null && !isSecure)
            blockingListener.onCertificateFailingResponse();

        DsbLogger
            .getInstance()
            .log(
                this.logSource,
                "DSB",
                "CONNECTION_PROTECTOR",
                LogLevel.fromValue(2),
                "The method isSecureCertificate finished the validation for the URL " + url,
                true
            );
        return isSecure;
    }


    /**
     * Registers the callback to be invoked when a risk rule or certificate check fails.
     * @param blockingListener the listener to set
     */
    public void setBlockingConnectionResponseListener(BlockingConnectionResponseListener blockingListener){
        this.blockingListener = blockingListener;
    }
}
