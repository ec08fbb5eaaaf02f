package net.teldalix.dsb.connection_protector.certificate;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

import logging.core.common.DsbLogger;
import logging.core.common.LogLevel;
import net.teldalix.dsb.application.exceptions.CannotExtractPinsFromCertificates;
import net.teldalix.dsb.application.exceptions.CannotGetCertificatesFromURL;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.application.exceptions.LicensingErrorException;
import net.teldalix.dsb.application.exceptions.MalformedURL;
import net.teldalix.dsb.device.DeviceIdentifier;
import net.teldalix.dsb.pinning.http.CertificatePins;
import net.teldalix.dsb.pinning.http.LicenseServerClient;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.dispatch.EventReporter;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.connection_protector.entities.PinsRequestResponseItem;

/**
 * CertificateValidator implements the whole process of validating an URL.
 * The process consists on fetching the URL server Certificates, comparing their pins with the cached pins or
 * with the pins stored in the BackEnd server, and reporting the certificates when the validation fails.
 *
 */
public class CertificateValidator {

    private CertificatePins pinComparator;

    private final String machineId;

    private final Context context;

    private LicenseManager licenseManager;

    private String licenseKey;

    private Object logOwner = this;

    private Gson gson = new Gson();

    private static final Object pinsCacheLock = new Object();

    private static String cachedPinsHost;

    /**
     * Instantiates a new Certificate validator.
     *
     * @param context of Android application
     */
    public CertificateValidator(Context context) {
        this.context = context;
        machineId = DeviceIdentifier.getInstance(context).getDeviceId();
        this.licenseManager = LicenseManager.getInstance(context);
        this.pinComparator = new CertificatePins();
    }

    /**
     * Generate base 64 pins.
     *
     * @param certificates the certificates
     * @return the list
     * @throws CannotExtractPinsFromCertificates the cannot extract pins from certificates
     */
    private List<String> generateBase64Pins(Certificate[] certificates) throws CannotExtractPinsFromCertificates {
        // Each pin is the Base64 of the whole DER encoding returned by getEncoded(), not of the
        // public key alone; output keeps the order of the input chain. Base64.DEFAULT inserts line
        // breaks, so pins may contain newlines.
        DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "Init generateEventBase64Pins", true);
        List<String> pins;
        try {
            pins = new ArrayList<>();
            for (Certificate certificate : certificates) {
                byte[] publicKey = certificate.getEncoded();
                pins.add(Base64.encodeToString(publicKey, Base64.DEFAULT));
            }
            DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "Finish generateEventBase64Pins", true);
        } catch (CertificateEncodingException ex) {
            DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "DSB Server error: " + ex.getMessage(), true);
            // Any certificate that cannot be encoded aborts the whole list; no partial result is
            // returned.
            throw new CannotExtractPinsFromCertificates(ex.getMessage());
        }
        return pins;
    }

    /**
     * When pins has been compared and results denied.
     * @param url URL to report
     * @param certificates the server certificates to report
     * @throws CannotExtractPinsFromCertificates the cannot extract pins from certificates
     */
    private void reportPinningFailure(String url, Certificate[] certificates) throws CannotExtractPinsFromCertificates, MalformedURLException, MalformedURL, CannotGetCertificatesFromURL {
        // Pins are built before logging and sending, so an encoding failure stops the report
        // entirely.
        List<String> base64 = generateBase64Pins(certificates);
        DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(2), "Finish reportPinningEvent: Unsuccessful Certificate Pinning Validation: Certificate not valid ", true);
        // The host is resolved again by DNS here, so reporting can itself fail with
        // CannotGetCertificatesFromURL when the host is unreachable.
        new EventReporter(context).sendCertificateSpoofing(new URL(url), base64, resolveHostAddress(url));
    }

    /**
     * Handles Certificate Pinning validation and reporting
     *  @param urlToVerify String URL to verify (aka BackEnd to access)
     * @param certificates the server certificates, reported when the validation fails
     * @param passedPins the pins of the server certificates
     * @return a boolean value True for successful validation or False in other case
     */
    private boolean verifyPins(String urlToVerify,Certificate[] certificates,List<String> passedPins) throws LicensingErrorException, ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, CannotExtractPinsFromCertificates, MalformedURL, MalformedURLException, CannotGetCertificatesFromURL {

        DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "Init reportPinningEvent", true);
        // The server pins are cached before comparing, so even a failed validation replaces the
        // stored pins with the server's answer.
        List<String> updatedPins = fetchServerPins(passedPins, urlToVerify);
        synchronized (pinsCacheLock) {
            PinningManager.getInstance(context).savePins(updatedPins);
            cachedPinsHost = new URL(urlToVerify).getHost();
        }
        // Success needs at least one pin present in both lists.
        boolean validationSuccessful = pinComparator.hasCommonPin(passedPins, updatedPins);

        if (!validationSuccessful) {
            reportPinningFailure(urlToVerify, certificates);
            return false;
        }
        DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(2), "Finish reportPinningEvent: Successful Certificate Pinning Validation ", true);
        return true;
    }

    /**
     * Validate certificate pinning boolean.
     *
     * @param urlToVerify the url to verify
     * @return the boolean
     */
    public boolean validateCertificatePinning(String urlToVerify) throws LicensingErrorException, MalformedURL, CannotExtractPinsFromCertificates, CannotGetCertificatesFromURL, DSBServerAuthenticationFailed, ConnectionToDSBServerCannotBeEstablished {
        DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "Init validateCertificatePinning", true);
        // Rejecting URLs that are not accepted for validation
        if (!CommonUtils.isValidHttpsUrl(urlToVerify)) {
            DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol", true);
            throw new MalformedURL("DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol");
        }
        // Stays true only when a pin comparison succeeds; every failure path below sets it to
        // false.
        boolean valid = true;
        try {

            CertificateFetcher certFetcher = new CertificateFetcher(context);
            // The second argument asks the fetcher to validate the chain; isValid() reports the
            // outcome of that check.
            Certificate[] certificates = certFetcher.getCertificates(urlToVerify, true);
            if (!certFetcher.isValid()) {
                DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(1), "Getting certificates without validation.", true);
                valid = false;
                // An unvalidated chain is reported and rejected without consulting cached or
                // server pins.
                reportPinningFailure(urlToVerify, certificates);
            } else { // continue with the validation process
                List<String> passedPins = pinComparator.getPins(certificates);
                List<String> backend_pins;
                synchronized (pinsCacheLock) {
                    backend_pins = new URL(urlToVerify).getHost().equalsIgnoreCase(cachedPinsHost)
                            ? PinningManager.getInstance(context).loadPins() : null;
                }
                // Cached pins of the same host are tried first to avoid a server call; only a mismatch,
                // an empty cache or pins cached for another host fall through to the pinning server.
                if (backend_pins != null && !backend_pins.isEmpty()) {
                    valid = pinComparator.hasCommonPin(passedPins, backend_pins);
                    DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "Finish validateCertificatePinning"+ valid, true);
                    if (!valid) {// Problem with cached certs - reach Licensing
                        boolean verified = verifyPins(urlToVerify, certificates, passedPins);
                        valid = verified;
                    }
                } else {
                    valid = verifyPins(urlToVerify, certificates, passedPins);
                }
            }
        } catch (MalformedURLException ex) {
            DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), "DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol", true);
            throw new MalformedURL("DSB Server error: MalformedURLException - URL string is not parseable or contains an unsupported protocol");
        }
        return valid;
    }

    public String resolveHostAddress(String urlToVerify) throws MalformedURL, CannotGetCertificatesFromURL {
        // Returned only if no exception occurs; callers otherwise receive a mapped exception,
        // never an empty string.
        String ipAddress = "";
        try {
            URL aURL = new URL(urlToVerify);
            // Performs a blocking DNS lookup, so this must not run on the Android main thread.
            InetAddress address = InetAddress.getByName(aURL.getHost());
            ipAddress = address.getHostAddress();
        } catch (UnknownHostException uE) {
            DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), uE.getMessage(), true);
            throw new CannotGetCertificatesFromURL(uE.getMessage());
        } catch (MalformedURLException e) {
            DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.getLevel(1), e.getMessage(), true);
            throw new MalformedURL(e.getMessage());
        }
        return ipAddress;
    }

    /**
     * Retrieves all pins associated to an URL request (urlPins param)
     * performing a call to the Pinning Server
     *
     * @param urlPins the pins of the URL certificates to pass to pinning server
     * @param url the domain sent to the pinning server
     * @return the pins returned by the pinning server
     */
    protected List<String> fetchServerPins(List<String> urlPins, String url) throws ConnectionToDSBServerCannotBeEstablished, DSBServerAuthenticationFailed, MalformedURL, LicensingErrorException, CannotGetCertificatesFromURL {
        DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(2), "Init updateRootCertificateService", true);
        // Nothing is sent when there are no local pins or no URL; this fails before the license
        // check.
        if (urlPins == null || urlPins.isEmpty() || url == null) {
            DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(2) ,"urlPins Empty", true);
            throw new CannotGetCertificatesFromURL("ConnectionToDSBServerCannotBeEstablished - urlPins Empty");
        } else {
            // The request needs a valid license key, so any state other than LICENSE_OK stops
            // here.
            if (licenseManager.getState() != DSBLicenseStateEnum.LICENSE_OK) {
                DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(1), "License not valid", true);
                throw new LicensingErrorException("License not valid");
            }

            licenseKey = licenseManager.getLicense();

            CertificateServerRequest pinsFound = new CertificateServerRequest();
            pinsFound.setLicenseKey(licenseKey);
            pinsFound.setDomain(url);
            pinsFound.setMachineID(machineId);
            pinsFound.setPin(urlPins);
            LicenseServerClient licenseServerClient = new LicenseServerClient(context);

            // Request body is the JSON form of the request object carrying license key, domain,
            // machine id and local pins.
            String serverResp = licenseServerClient.requestPinsUpdate(gson.toJson(pinsFound));

            if (serverResp == null && serverResp == "") {
                DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(2), "No pins are found", true);
                throw new ConnectionToDSBServerCannotBeEstablished("ConnectionToDSBServerCannotBeEstablished - No pins are found");
            }

            // A null or empty response body yields a null response from Gson and lands in the else
            // branch below.
            PinsRequestResponseItem response = gson.fromJson(serverResp, PinsRequestResponseItem.class);
            if (response != null) {
                DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(2), "finish pins update task", true);
                // May return null if the response JSON has no pin list; callers then pass null to
                // savePins and hasCommonPin.
                return response.getLicensePin();
            } else {
                DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.getLevel(2), "No pins are found", true);
                throw new ConnectionToDSBServerCannotBeEstablished("ConnectionToDSBServerCannotBeEstablished - No pins are found");
            }
        }
    }

}
