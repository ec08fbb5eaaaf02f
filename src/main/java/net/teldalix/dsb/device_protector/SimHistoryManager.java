/*
 * Keeps an encrypted history of SIM records in the "dsb_preferences" store and tells a registered
 * listener when a slot gets a new SIM. saveSimInfo is the entry point. It updates a per-slot
 * current record, compares the incoming record with the history through isSimChanged, notifies the
 * listener, and appends to the history only when the SIM differs. The history is stored as an
 * encrypted JSON array in insertion order, and loadSimHistory returns it newest first, which
 * isSimChanged relies on. The single instance also registers the face-down accelerometer listener
 * and delegates hosts checks to a HostsFileEditor.
 */
package net.teldalix.dsb.device_protector;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.logging.core.DsbLogger;
import common.logging.core.LogLevel;
import net.teldalix.dsb.device_protector.hosts.HostsFileEditor;
import net.teldalix.dsb.device.crypto.EncryptHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimHistoryManager {

    private static SimHistoryManager instance;
    private Context context;


    /**
     * Package-private so FaceDownSensorListener can read and write the face_down flag through the
     * same editor.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    private SIMChangeListener listener;
    private SensorManager sensorManager;
    private HostsFileEditor hostsChecker;
    private Object owner=this;

    /**
     * Private, so instances come only from getInstance and the sensor listener is registered at
     * most once.
     */
    private SimHistoryManager(Context context){
        this.context=context;
        preferences = context.getSharedPreferences("dsb_preferences",Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        hostsChecker= new HostsFileEditor(context);
        registerSensorListener();
    }


    /**
     * Returns true unless the history shows the SIM unchanged. From API 22, the newest entry for
     * the same slot decides: a different serial gives true, the same serial gives false, and a
     * slot absent from the history gives true. Below API 22, only the newest entry is compared.
     * Example: with history newest-first [slot 0 serial A, slot 1 serial C], an incoming slot 1
     * serial C yields false, and slot 1 serial D yields true.
     */
    private boolean isSimChanged(JSONObject l_simInfo) throws JSONException {
        boolean isSimChanged=true;
        ArrayList<Map<String,String>> simHistory = loadSimHistory();
        // An empty history counts as a change.
        if (simHistory.size() > 0 ) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                for (Map<String,String> cSim :simHistory ) {
                    if(cSim.get(SimPrefKeys.slotKey).equals(l_simInfo.getString(SimPrefKeys.slotKey))){
                        if(!cSim.get(SimPrefKeys.simSerialKey).equals(l_simInfo.getString(SimPrefKeys.simSerialKey))) {
                            return true;
                        }else {
                            return false;
                        }
                    }
                }
            }else {
                Map<String, String> lastSiminfo = simHistory.get(0);
                if (lastSiminfo.get(SimPrefKeys.simSerialKey).equals(l_simInfo.getString(SimPrefKeys.simSerialKey))) {
                    isSimChanged=false;
                }
            }
        }
        return isSimChanged;
    }

    private void registerSensorListener() {
        try {
            List<Sensor> sensors = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
            // Devices without an accelerometer skip registration without error.
            if (sensors.size()>0) {
                Sensor accel = sensors.get(0);
                FaceDownSensorListener fd_listener = new FaceDownSensorListener(this);
                sensorManager.registerListener(fd_listener, accel, SensorManager.SENSOR_DELAY_FASTEST, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Synchronized so that concurrent first calls, for example from the broadcast receiver and the
     * API, create only one instance.
     */
    public static synchronized SimHistoryManager getInstance(Context context) {
        if(instance==null){
            instance= new SimHistoryManager(context);
        }
        return instance;
    }

    /**
     * Listener exceptions are caught and logged so they cannot abort saveSimInfo before the
     * history is written.
     */
    private void notifySimChanged(Map<String, String> cSim){
        if(listener!=null){
            try {
                listener.onChangedSIM(cSim);
            }catch (Exception e){
                Log.e("Sim","Exception notify SIM"+e);
            }
        }
    }

    /**
     * Decrypts the stored JSON array and walks it from the last index down, so element 0 of the
     * result is the most recently appended record. A missing key or bad JSON stops the walk and
     * returns what was read so far. No stored history yields an empty list.
     */
    public ArrayList<Map<String, String>> loadSimHistory(){
        ArrayList<Map<String, String>> simHistory=new ArrayList<>();
        String simInfoHistory = preferences.getString(SimPrefKeys.simHistoryKey, null);
        if (simInfoHistory != null) {
            EncryptHelper eh=new EncryptHelper(context);
            String decSimInfo = eh.aesDecrypt(simInfoHistory);
            try {
                JSONArray obj = new JSONArray(decSimInfo);
                for(int i=obj.length()-1;i>= 0;i--) {
                    JSONObject lastSimObj = obj.getJSONObject(i);
                    Map<String, String> lastSimInfo = new HashMap<String, String>();
                    lastSimInfo.put(SimPrefKeys.lineNumberKey, lastSimObj.getString(SimPrefKeys.lineNumberKey));
                    lastSimInfo.put(SimPrefKeys.simSerialKey, lastSimObj.getString(SimPrefKeys.simSerialKey));
                    lastSimInfo.put(SimPrefKeys.subscriberIdKey, lastSimObj.getString(SimPrefKeys.subscriberIdKey));
                    lastSimInfo.put("DEVICE_SOFTWARE_VERSION",lastSimObj.getString("DEVICE_SOFTWARE_VERSION"));
                    lastSimInfo.put(SimPrefKeys.networkCountryKey,lastSimObj.getString(SimPrefKeys.networkCountryKey));
                    lastSimInfo.put(SimPrefKeys.networkOperatorNameKey,lastSimObj.getString(SimPrefKeys.networkOperatorNameKey));
                    lastSimInfo.put(SimPrefKeys.networkOperatorCodeKey,lastSimObj.getString(SimPrefKeys.networkOperatorCodeKey));
                    lastSimInfo.put("VOICE_MAIL",lastSimObj.getString("VOICE_MAIL"));
                    lastSimInfo.put("VOICE_MAIL_NUMBER",lastSimObj.getString("VOICE_MAIL_NUMBER"));
                    lastSimInfo.put(SimPrefKeys.slotKey,lastSimObj.getString(SimPrefKeys.slotKey));
                    lastSimInfo.put(SimPrefKeys.timeStampKey,lastSimObj.getString(SimPrefKeys.timeStampKey));
                    simHistory.add(lastSimInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return simHistory;
    }



    public boolean isHostsFileInfected(){
        // applyLicensedHosts is called with true, and its result is logged and returned as the
        // infection flag.
        boolean matched = hostsChecker.applyLicensedHosts(true);
        DsbLogger.getInstance().log(owner,"DSB","DEVICE_PROTECTOR",LogLevel.fromCode(2), "Device Hosts Infected - "+matched,true);
        return matched;
    }
    public Map<String, java.util.List<String>> getHostsFileEntries(){
        Map<String , List<String>> map= hostsChecker.getHostsMap();
        DsbLogger.getInstance().log(owner,"DSB","DEVICE_PROTECTOR",LogLevel.fromCode(2), "Device Hosts Result - "+map.toString(),true);
        return (map);
    }

    public void setSimChangeListener(SIMChangeListener listener){
        this.listener=listener;
    }

    /**
     * Order matters here. The per-slot current record is updated and the listener notified before
     * the history append. isSimChanged runs before the new record is appended, so it compares only
     * against earlier records.
     */
    public void saveSimInfo(JSONObject l_simInfo){
        EncryptHelper eh=new EncryptHelper(context);
        String encSimInfo=null;
        JSONObject obj;

        String simInfoHistory = preferences.getString(SimPrefKeys.simHistoryKey, null);
        // Copy of the incoming record as a map for the listener. If a key is missing, the copy
        // stays partial and saving continues.
        Map<String, String> lastSimInfo = new HashMap<String, String>();
        try {
            lastSimInfo.put(SimPrefKeys.lineNumberKey, l_simInfo.getString(SimPrefKeys.lineNumberKey));
            lastSimInfo.put(SimPrefKeys.simSerialKey, l_simInfo.getString(SimPrefKeys.simSerialKey));
            lastSimInfo.put(SimPrefKeys.subscriberIdKey, l_simInfo.getString(SimPrefKeys.subscriberIdKey));
            lastSimInfo.put("DEVICE_SOFTWARE_VERSION", l_simInfo.getString("DEVICE_SOFTWARE_VERSION"));
            lastSimInfo.put(SimPrefKeys.networkCountryKey, l_simInfo.getString(SimPrefKeys.networkCountryKey));
            lastSimInfo.put(SimPrefKeys.networkOperatorNameKey, l_simInfo.getString(SimPrefKeys.networkOperatorNameKey));
            lastSimInfo.put(SimPrefKeys.networkOperatorCodeKey, l_simInfo.getString(SimPrefKeys.networkOperatorCodeKey));
            lastSimInfo.put("VOICE_MAIL", l_simInfo.getString("VOICE_MAIL"));
            lastSimInfo.put("VOICE_MAIL_NUMBER", l_simInfo.getString("VOICE_MAIL_NUMBER"));
            lastSimInfo.put(SimPrefKeys.slotKey, l_simInfo.getString(SimPrefKeys.slotKey));
            lastSimInfo.put(SimPrefKeys.timeStampKey, l_simInfo.getString(SimPrefKeys.timeStampKey));
        }catch (Exception e){
            e.printStackTrace();
        }
            try {
                boolean isChanged=false;
                boolean notifyExternal=false;
                SIMChangeListener l = this.listener;
                // The per-slot current record, keyed SimCurrent plus the slot, is read and updated
                // only while a listener is set. A listener set later is compared against whatever
                // record was stored last.
                if(l!=null) {
                    encSimInfo = preferences.getString(SimPrefKeys.simCurrentKey+l_simInfo.getString(SimPrefKeys.slotKey), null);
                    if (encSimInfo != null) {
                        String decSimInfo = eh.aesDecrypt(encSimInfo);
                        obj = new JSONObject(decSimInfo);
                        if (!(obj.getString(SimPrefKeys.simSerialKey).equals(l_simInfo.getString(SimPrefKeys.simSerialKey)))) {
                            notifyExternal = true;
                            encSimInfo = eh.aesEncrypt(l_simInfo.toString());
                            preferencesEditor.putString(SimPrefKeys.simCurrentKey+l_simInfo.getString(SimPrefKeys.slotKey), encSimInfo.toString());
                            preferencesEditor.commit();
                        }

                    } else{
                        // No stored record for this slot counts as a new SIM, so the first save
                        // with a listener always notifies.
                        notifyExternal = true;
                        encSimInfo = eh.aesEncrypt(l_simInfo.toString());
                        preferencesEditor.putString(SimPrefKeys.simCurrentKey+l_simInfo.getString(SimPrefKeys.slotKey), encSimInfo.toString());
                        preferencesEditor.commit();
                    }
                }
                isChanged= isSimChanged(l_simInfo);
                if(notifyExternal){
                    notifySimChanged(lastSimInfo);
                }
                // The first save creates a one-element array whatever isChanged says.
                if (simInfoHistory == null){
                    encSimInfo = null;
                    JSONArray simHistory=new JSONArray();
                    simHistory.put(l_simInfo);
                    encSimInfo = eh.aesEncrypt(simHistory.toString());
                    preferencesEditor.putString(SimPrefKeys.simHistoryKey, encSimInfo);
                }else {
                    if(isChanged) {
                        String decSimInfo = eh.aesDecrypt(simInfoHistory);
                        JSONArray simHistory=new JSONArray(decSimInfo);
                        simHistory.put(l_simInfo);
                        encSimInfo = eh.aesEncrypt(simHistory.toString());
                        preferencesEditor.putString(SimPrefKeys.simHistoryKey, encSimInfo.toString());
                    }else {
                        // For an unchanged SIM the history is left as is; any per-slot update
                        // above was already committed.
                        return;
                    }
                }
                preferencesEditor.commit();
            } catch (JSONException e) {
                e.printStackTrace();
        }
    }

}
