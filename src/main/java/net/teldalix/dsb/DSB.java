/*
 * Serves as the single entry point of the SDK: it builds one device identifier and one object per
 * protector feature from an Android Context, keeps a version string in shared preferences, and
 * starts license initialization. Callers get the instance through sdk(context), then call one of
 * the init overloads, which fix the server domain before handing the app key and result handler to
 * the license manager.
 */
package net.teldalix.dsb;

import sdk.common.logging.DsbLogger;
import sdk.common.logging.LogLevel;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import net.teldalix.dsb.connection_protector.ConnectionProtectorAPI;
import net.teldalix.dsb.device.DeviceIdentifier;
import net.teldalix.dsb.device.ServerUrls;
import net.teldalix.dsb.device_protector.DeviceProtectorAPI;
import net.teldalix.dsb.licensing.InitializationResultHandler;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.LoginEventSender;
import net.teldalix.dsb.malware_protector.MalwareProtectorAPI;
import net.teldalix.dsb.secure_storage.SecureStorageAPI;
import net.teldalix.dsb.sms_protector.SMSProtectorAPI;

public class DSB {
    public ConnectionProtectorAPI CONNECTION_PROTECTOR_API;
    public DeviceProtectorAPI DEVICE_PROTECTOR_API;
    public MalwareProtectorAPI MALWARE_PROTECTOR_API;
    public SMSProtectorAPI SMS_PROTECTOR_API;
    public SecureStorageAPI SECURE_STORAGE_API;
    /**
     * Created lazily by sdk(); once set, the Context passed to later sdk() calls is ignored.
     */
    private static DSB instance = null;
    private Context context = null;
    /**
     * Passed to the logger as the source object of log entries.
     */
    private Object obj = this;
    private DeviceIdentifier deviceIdentity;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;


    /**
     * Mode 0 is Context.MODE_PRIVATE; one editor is kept and reused for every preference write.
     */
    private DSB(Context context){
        this.context = context;
        this.preferences = context.getSharedPreferences("dsb_preferences", 0);
        this.preferencesEditor = preferences.edit();
        initProtectors();
    }

    private void initProtectors(){
        // Must be assigned here because getDeviceID and getInformationAPI read it without a null
        // check.
        deviceIdentity = DeviceIdentifier.getInstance(context);
        DEVICE_PROTECTOR_API = new DeviceProtectorAPI(context);
        MALWARE_PROTECTOR_API = new MalwareProtectorAPI(context);
        SMS_PROTECTOR_API = new SMSProtectorAPI(context);
        CONNECTION_PROTECTOR_API = new ConnectionProtectorAPI(context);
        SECURE_STORAGE_API = new SecureStorageAPI(context);
    }

    private void startInitialization(String key, InitializationResultHandler resutlHandler){
        DsbLogger.getInstance().log(obj, "DSB", "COMMON", LogLevel.fromCode(2), "Initialization started", true);
        LicenseManager.getInstance(context).init(key, resutlHandler);
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized DSB sdk(Context context){
        if(instance == null)
            instance = new DSB(context);

        return instance;
    }



    /**
     * commit writes synchronously, and each call overwrites the previous "dsb_version" value.
     */
    public void changeDSBVersion(String version){
        preferencesEditor.putString("dsb_version", version);
        preferencesEditor.commit();
    }

    public String getDeviceID(){
        return deviceIdentity.getDeviceId();
    }

    public String getInformationAPI(){
        return deviceIdentity.getDeviceKey();
    }


    /**
     * The domain is set before license initialization starts; the two-argument overload resets it
     * instead, so the latest init call decides the domain.
     */
    public void init(String appKey, String cdnSuffixDomain, InitializationResultHandler initializationResultHandler){
        ServerUrls.setDomain(cdnSuffixDomain);
        startInitialization(appKey, initializationResultHandler);
    }

    public void init(String appKey, InitializationResultHandler initializationResultHandler){
        ServerUrls.resetDomain();
        startInitialization(appKey, initializationResultHandler);

    }


    /**
     * A new sender is built on every call.
     */
    public void sendLoginData(Map<String, String> customKeys){
        LoginEventSender loginEventSender = new LoginEventSender(context);
        loginEventSender.sendLoginEvent(customKeys);
    }


    /**
     * eventType and syncMode are ignored; only customKeys is forwarded.
     */
    @Deprecated
    public void setEventReportingKeys(Map<String, String> customKeys, int eventType, boolean syncMode){
        sendLoginData(customKeys);
    }


}
