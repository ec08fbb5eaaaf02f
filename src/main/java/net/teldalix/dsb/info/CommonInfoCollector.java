/*
 * Gathers one CommonInformation snapshot and logs the event. The snapshot holds coordinates,
 * reverse-geocoded address fields, Wi-Fi name, network type, proxy state and risk-rule
 * characteristics. The constructor creates the location and network helpers and requests a
 * last-known-location update, so collect reads whatever that update produced.
 */
package net.teldalix.dsb.info;

import android.content.Context;
import android.location.Address;

import net.teldalix.dsb.application.entities.CommonInformation;
import net.teldalix.dsb.connection_protector.risk_rules.RiskRulesManager;
import net.teldalix.dsb.device2.LocationTracker;
import net.teldalix.dsb.device2.NetworkState;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class CommonInfoCollector {

    private Context appContext;
    private LocationTracker location;
    private NetworkState network;
    private Object logSource = this;

    public CommonInfoCollector(Context context){
        this.appContext = context;
        location = new LocationTracker(context);
        network = new NetworkState(context);
        location.updateLastKnownLocation();
    }

    public CommonInformation collect(){
        CommonInformation commonInfo = new CommonInformation();
        commonInfo.setLatitude(location.getLatitude());
        commonInfo.setLongitude(location.getLongitude());
        // The city comes from LocationTracker.getAreaName on this address, while the country and
        // postal fields are read from it directly.
        Address address = location.reverseGeocode();
        commonInfo.setCity(LocationTracker.getAreaName(address));
        commonInfo.setCountryCode(address.getCountryCode());
        commonInfo.setCountryName(address.getCountryName());
        commonInfo.setPostalCode(address.getPostalCode());
        commonInfo.setNetworkName(network.getWifiName());
        commonInfo.setNetworkType(network.getNetworkType());
        commonInfo.setProxyState(network.getProxyState());
        // A new RiskRulesManager is built on each call from the stored context.
        commonInfo.setCharacteristics(new RiskRulesManager(appContext).collectCharacteristics());
        DsbLogger.getInstance().log(logSource,"DSB", "COMMON", LogLevel.fromCode(1),"Create event COMMON information",true);
        return commonInfo;
    }
}
