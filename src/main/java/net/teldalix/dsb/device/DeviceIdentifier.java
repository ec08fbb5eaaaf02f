/*
 * Collects hardware and platform identifiers of the running device and checks them against device
 * information carried in a ContentIntegrity record, yielding a device id that is cached once the
 * record is verified. One shared instance is created lazily through getInstance and owns an
 * IntegrityManager that validates, loads and saves the record under the key
 * "ContentIntegrityDeviceId". loadDeviceInfo validates the record, parses its JSON payload with
 * Gson, compares it with a fresh collectDeviceInfo snapshot through matchesDevice, and saves the
 * record only when asked. getDeviceId calls loadDeviceInfo on the stored record without saving and
 * caches the result. An ErrorHandler can be registered to receive exceptions passed to postResult.
 */
package net.teldalix.dsb.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import logging.core.common.DsbLogger;
import logging.core.common.LogLevel;
import net.teldalix.dsb.application.entities.ContentIntegrity;
import net.teldalix.dsb.application.entities.DeviceInformation;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.licensing.ErrorHandler;

public class DeviceIdentifier {

    /**
     * Holds the context given at construction, which is the one passed by the first caller of
     * getInstance.
     */
    Context context;

    /**
     * Created in the constructor and shared by loadDeviceInfo and getDeviceId for validating,
     * saving and loading the integrity record.
     */
    IntegrityManager storage;

    /**
     * Receives exceptions through postResult; while it is null those exceptions are dropped.
     */
    private ErrorHandler errorListener = null;

    /**
     * Set only after a stored record loads and matches this device; while it stays null, every
     * getDeviceId call retries the load.
     */
    DeviceInformation cachedInfo = null;

    /**
     * Captured once at construction and read by getAndroidId and getImeiList.
     */
    private int sdkVersion;

    /**
     * Shared instance created by getInstance.
     */
    private static DeviceIdentifier instance;

    /**
     * Passed to DsbLogger as the source of every log entry from this class.
     */
    Object logSource = this;

    private DeviceIdentifier(Context applicationContext){


        this.context = applicationContext;

        this.storage = new IntegrityManager(applicationContext);

        this.sdkVersion = Build.VERSION.SDK_INT;


    }

    /**
     * Returns ANDROID_ID only on API levels above P (28) and an empty string on P and below.
     */
    private String getAndroidId()
    {
        if(sdkVersion > Build.VERSION_CODES.P){
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        else
        {
            return "";
        }
    }

    /**
     * Retrieves the IMEI Numbers of installed (or detectable) SIMs
     * Only works up to API level 28 (Android 9)
     * @return List of all detectable IMEIs
     */
    private List<String> getImeiList(){

        // Stays empty when READ_PHONE_STATE is not granted or the API level is Q (29) or higher,
        // so on those devices the IMEI check in matchesDevice compares an empty local list.
        List<String> imeiStrings = new ArrayList<>();



        if(CommonUtils.hasPermission(context,"android.permission.READ_PHONE_STATE")){

            if(sdkVersion < Build.VERSION_CODES.Q) {
                @SuppressLint("MissingPermission") TelephonyManager hTelephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

                // From M on, reads one id per slot from 0 to getPhoneCount() - 1, so a dual-SIM
                // phone yields two entries; getImei(slot) is used from O on and getDeviceId(slot)
                // before that.
                if (sdkVersion >= Build.VERSION_CODES.M) {

                    int n = hTelephonyManager.getPhoneCount();

                    for (int i = 0; i < n; i++) {
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            imeiStrings.add(hTelephonyManager.getImei(i));
                        } else {
                            @SuppressLint("MissingPermission") String deviceId = hTelephonyManager.getDeviceId(i);
                            imeiStrings.add(deviceId);
                        }
                    }

                } else {

                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        imeiStrings.add(hTelephonyManager.getImei());
                    } else {
                        // Below M only the single-slot getDeviceId is available.
                        @SuppressLint("MissingPermission") String deviceId = hTelephonyManager.getDeviceId();
                        imeiStrings.add(deviceId);
                    }

                }
            }
        }

        return imeiStrings;
    }

    /**
     * Retrieves Serial Number
     * Works up until Android 9
     * @return Serial Number String
     */
    private String getSerialNumber(){

        // Stays empty without READ_PHONE_STATE or on Q and later; below O the serial is read from
        // the Build.SERIAL field and on O to P through Build.getSerial().
        String serialNumber = "";

        if(CommonUtils.hasPermission(context,"android.permission.READ_PHONE_STATE")) {

            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                    @SuppressLint("MissingPermission") String hardcodedSerial = Build.SERIAL;
                    serialNumber = hardcodedSerial;
                } else {
                    @SuppressLint("MissingPermission") String getserialSerial = Build.getSerial();
                    serialNumber = getserialSerial;
                }
            }
        }
        return serialNumber;
    }

    /**
     * Synchronized so concurrent first calls create only one instance; calls made after that
     * ignore their context argument.
     */
    static synchronized public DeviceIdentifier getInstance(Context context){

        if(instance == null){
            instance = new DeviceIdentifier(context);
        }

        return instance;
    }

    /**
     * JSON string to DeviceInformation Object
     */
    private DeviceInformation parseDeviceInfo(String deviceInfoString){
        Gson gson = new Gson();
        DeviceInformation deviceInformation = null;

        // A null payload yields null, which matchesDevice treats as a mismatch; the string passes
        // through getBytes with the platform charset and CommonUtils.bytesToString before Gson
        // parses it, and malformed JSON throws from Gson.
        if (deviceInfoString != null) {
            deviceInfoString = CommonUtils.bytesToString(deviceInfoString.getBytes());
            deviceInformation = gson.fromJson(deviceInfoString, DeviceInformation.class);
        }

        return deviceInformation;

    }

    /**
     * Loads DeviceInformation object from integrity. Checks if integrity is valid and stored information matches actual device information.
     * Saves the integrity to storage if requested.
     */
    final DeviceInformation loadDeviceInfo(ContentIntegrity integrity, boolean checkDeviceInfo) throws IOException, ConnectionToDSBServerCannotBeEstablished {

        // A missing record, or one the IntegrityManager rejects, is logged at level code 2 and
        // then reported as ConnectionToDSBServerCannotBeEstablished.
        if(integrity == null || !storage.validateIntegrity(integrity)){

            DsbLogger.getInstance().log(logSource, "DSB", "DEVICE_ID", LogLevel.fromCode(2), "Cannot Get Device Id ", true);
            throw new ConnectionToDSBServerCannotBeEstablished("Cannot Get Device Id ");
        }


        // The device information is the JSON carried in the record's getPl value.
        DeviceInformation deviceInformation = parseDeviceInfo(integrity.getPl());

        // A payload that does not match the locally collected identifiers fails with the same
        // exception as an invalid record.
        if ( !matchesDevice(deviceInformation) ) {

            DsbLogger.getInstance().log(logSource,"DSB",
                    "DEVICE_ID",LogLevel.fromCode(2), "Cannot Get Device Id ",true);
            throw new ConnectionToDSBServerCannotBeEstablished("Cannot Get Device Id ");

        }

       // Saving under the key that getDeviceId loads from lets later calls find this record;
       // getDeviceId passes false, so reloading never rewrites the record.
       if(checkDeviceInfo){ storage.saveIntegrity(integrity, "ContentIntegrityDeviceId"); }

        return deviceInformation;
    }

    /**
     * Forwards the exception to the registered listener; without a listener the call does nothing.
     */
    void postResult(DSBException dsbException) {
        if(errorListener != null) {
            errorListener.onError(dsbException);
        }
    }

    /**
     *  Check whether the locally collected DeviceInformation and the information retrieved from the integrity
     *  create the same deviceID
     */
    private boolean matchesDevice(DeviceInformation deviceInformation){

        // Stays false for a null payload, so a record without parseable device information never
        // matches.
        boolean result = false;

        if (deviceInformation != null) {

            List<Boolean> matchingList = new ArrayList<Boolean>();

            // Collects a fresh local snapshot on every call rather than using cachedInfo.
            DeviceInformation localInfos = collectDeviceInfo();

            // match imeis
            Integer originalSize = localInfos.getImei().size();
            // retainAll drops the local IMEIs missing from the stored list, so an unchanged size
            // means every local IMEI is stored: local [A, B] against stored [A, B, C] keeps size 2
            // and matches, while local [A, D] shrinks to 1 and fails; an empty local list always
            // passes.
            localInfos.getImei().retainAll(deviceInformation.getImei());

            matchingList.add(localInfos.getImei().size() == originalSize);

            // match other informations
            matchingList.add(localInfos.getHardware().equals(deviceInformation.getHardware()));
            matchingList.add(localInfos.getDisplay().equals(deviceInformation.getDisplay()));
            matchingList.add(localInfos.getModel().equals(deviceInformation.getModel()));
            matchingList.add(localInfos.getBrand().equals(deviceInformation.getBrand()));

            Boolean matchAndroidID;
            // A stored ANDROID_ID that is null or the same object as the "" literal counts as a
            // match, so records saved without one still pass this check.
            if (deviceInformation.getAndroidID() == null ||
                    deviceInformation.getAndroidID() == "") {
                matchAndroidID = true;
            }else {

                matchAndroidID = localInfos.getAndroidID().equals(deviceInformation.getAndroidID());
            }

            matchingList.add(matchAndroidID);
            matchingList.add(localInfos.getSerial().equals(deviceInformation.getSerial()));

            // The result is true only when all seven checks hold: IMEIs, hardware, display, model,
            // brand, ANDROID_ID and serial.
            result = !matchingList.contains(false);
        }

        return result;
    }


    /**
     * Collects Device Informations
     */
    final DeviceInformation collectDeviceInfo(){

        // IMEIs and serial depend on permission and API level, so the same device can report
        // different values after an OS upgrade.
        List<String> imeis = getImeiList();
        String serial = getSerialNumber();

        DeviceInformation result = new DeviceInformation();

        result.setImei(imeis);
        result.setSerial(serial);
        result.setModel(Build.MODEL);
        result.setBrand(Build.BRAND);
        result.setHardware(Build.HARDWARE);
        result.setDisplay(Build.DISPLAY);
        result.setAndroidID(getAndroidId());
        // Recorded in the snapshot but not among the fields matchesDevice compares.
        result.setVersionIncremental(Build.VERSION.INCREMENTAL);
        return result;
    }

    /**
     *
     * @return device id and app signature joined by '|'
     */
    public String getDeviceKey(){

        // Produces "<deviceId>|<appSignature>"; when no verified id is available, getDeviceId
        // returns an empty string and the key starts with "|".
        String deviceKey = String.format("%s|%s", getDeviceId(),CommonUtils.getAppSignature(context));

        return deviceKey;
    }



    /**
     * Creates the task that retrieves the device id
     */
    public Runnable createInitTask() {
        // Logs at level code 2 and returns a DeviceIdFetcher bound to this instance; running it is
        // up to the caller.
        DsbLogger.getInstance().log(logSource,"DSB",
                "DEVICE_ID",LogLevel.fromCode(2), "Init Get Device Id ",true);
        return new DeviceIdFetcher(this);
    }



    /**
     * Returns the device id, loading it from the stored integrity if not cached yet
     * @return ID of the Device
     */
    public String getDeviceId(){

        // Returned unchanged when no record could be loaded and verified or when the cached id is
        // empty.
        String deviceId = "";

        if(cachedInfo == null){
            // Any exception from loading, validation, parsing or matching is logged and swallowed,
            // leaving cachedInfo null so the next call tries again.
            try {
                DeviceInformation info = loadDeviceInfo(storage.loadIntegrity("ContentIntegrityDeviceId"),false);
                cachedInfo = info;
            } catch (Exception e) {
                DsbLogger.getInstance().log(logSource,"DSB",
                        "DEVICE_ID",LogLevel.fromCode(2), "Cannot Get Device Id ",true);
            }
        }

        if(cachedInfo != null && !cachedInfo.getId().isEmpty()){
            deviceId = cachedInfo.getId();
        }

        return deviceId;
    }


    /**
     * Replaces any earlier listener; passing null stops delivery of errors.
     */
    public void setErrorListener(ErrorHandler listener){
        this.errorListener = listener;
    }

}
