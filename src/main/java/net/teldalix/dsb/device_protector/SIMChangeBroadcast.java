/*
 * Receives SIM state broadcasts and, once a SIM reports LOADED, reads its identity into a
 * JSONObject that SimHistoryManager.saveSimInfo stores and compares with earlier records. Below
 * API 22 it reads the single SIM through TelephonyManager and files it under slot "0". From API 22
 * on it walks the active subscriptions and records only the one whose slot index equals the
 * intent's "slot" extra. Each record uses the same key set, so loadSimHistory can read every field
 * back.
 */
package net.teldalix.dsb.device_protector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SIMChangeBroadcast extends BroadcastReceiver {

    /**
     * Maps null and empty strings to "unknown", so those fields always get a non-empty value. For
     * example, null from getLine1Number becomes "unknown".
     */
    private String valueOrUnknown(String v){
        if (v!=null){
            if (!v.equals("")){
                return v;
            }else {
                return "unknown";
            }
        }else {
            return "unknown";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            String ss = extras.getString("ss");
            // Only the LOADED state leads to a save; other values of the "ss" extra are ignored.
            if(ss.equals("LOADED")) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        // Fields are read only when the SIM is READY; otherwise nothing is saved
                        // for this broadcast.
                        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                            SimHistoryManager sh = SimHistoryManager.getInstance(context);
                            JSONObject l_simInfo = new JSONObject();

                            l_simInfo.put(SimPrefKeys.lineNumberKey, valueOrUnknown(tm.getLine1Number()));
                            // The serial is not passed through valueOrUnknown. It is the field
                            // SimHistoryManager compares to decide whether the SIM changed.
                            l_simInfo.put(SimPrefKeys.simSerialKey, tm.getSimSerialNumber());
                            l_simInfo.put(SimPrefKeys.subscriberIdKey, valueOrUnknown(tm.getSubscriberId()));
                            l_simInfo.put("DEVICE_SOFTWARE_VERSION", valueOrUnknown(tm.getDeviceSoftwareVersion()));
                            l_simInfo.put(SimPrefKeys.networkCountryKey, valueOrUnknown(tm.getNetworkCountryIso()));
                            l_simInfo.put(SimPrefKeys.networkOperatorNameKey, valueOrUnknown(tm.getNetworkOperatorName()));
                            l_simInfo.put(SimPrefKeys.networkOperatorCodeKey, valueOrUnknown(tm.getNetworkOperator()));
                            l_simInfo.put("VOICE_MAIL", valueOrUnknown(tm.getVoiceMailAlphaTag()));
                            l_simInfo.put("VOICE_MAIL_NUMBER", valueOrUnknown(tm.getVoiceMailNumber()));
                            // Every record on this path is filed under slot "0", so the per-slot
                            // current record is always SimCurrent0.
                            l_simInfo.put(SimPrefKeys.slotKey, "0");
                            l_simInfo.put(SimPrefKeys.timeStampKey, System.currentTimeMillis());

                            //Save to the SIM history and notify on change
                            sh.saveSimInfo(l_simInfo);
                        }
                    } catch (Exception ex) {
                        // Any exception is only logged at debug level, and the broadcast is
                        // dropped.
                        Log.d("SIM", ex.getMessage());
                    }
                } else {
                    try {
                        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                        if (subscriptionInfoList != null) {
                            Iterator<SubscriptionInfo> iter = subscriptionInfoList.iterator();
                            while (iter.hasNext()) {
                                SubscriptionInfo subscription = iter.next();
                                // Bundle.getInt returns 0 when "slot" is absent, so such a
                                // broadcast matches the subscription in slot 0.
                                if (subscription.getSimSlotIndex() == extras.getInt("slot")) {
                                    SimHistoryManager sh = SimHistoryManager.getInstance(context);
                                    try {
                                        final JSONObject l_simInfo = new JSONObject();
                                        l_simInfo.put(SimPrefKeys.lineNumberKey, valueOrUnknown(subscription.getNumber()));
                                        l_simInfo.put(SimPrefKeys.simSerialKey, subscription.getIccId());
                                        // The numeric subscription id is stored as text under the
                                        // subscriber id key.
                                        l_simInfo.put(SimPrefKeys.subscriberIdKey, valueOrUnknown(String.valueOf(subscription.getSubscriptionId())));
                                        // These three keys are filled with "unknown" to keep the
                                        // record shape that loadSimHistory reads back.
                                        l_simInfo.put("DEVICE_SOFTWARE_VERSION", valueOrUnknown(""));
                                        l_simInfo.put(SimPrefKeys.networkCountryKey, valueOrUnknown(subscription.getCountryIso()));
                                        l_simInfo.put(SimPrefKeys.networkOperatorNameKey, valueOrUnknown(String.valueOf(subscription.getCarrierName())));
                                        l_simInfo.put(SimPrefKeys.networkOperatorCodeKey, valueOrUnknown(String.valueOf(subscription.getMnc())));
                                        l_simInfo.put("VOICE_MAIL", valueOrUnknown(""));
                                        l_simInfo.put("VOICE_MAIL_NUMBER", valueOrUnknown(""));
                                        // The real slot index is stored, so SimHistoryManager
                                        // keeps a separate current record per slot, such as
                                        // SimCurrent1 for slot 1.
                                        l_simInfo.put(SimPrefKeys.slotKey, String.valueOf(subscription.getSimSlotIndex()));
                                        l_simInfo.put(SimPrefKeys.timeStampKey, System.currentTimeMillis());

                                        //Save to the SIM history and notify on change
                                        sh.saveSimInfo(l_simInfo);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An error here ends the whole subscription loop and is only logged.
                        Log.e("Sim", "Exception read sim" + e);
                    }

                }
            }
        }
    }
}
