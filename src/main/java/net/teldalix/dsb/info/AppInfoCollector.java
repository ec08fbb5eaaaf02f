/*
 * Builds a RepackageAppInfo for the running app: device, location and network data from
 * CommonInfoCollector first, then app information and Base64 signatures that AppInfoReader reads
 * for the app's own package name.
 */
package net.teldalix.dsb.info;

import android.content.Context;

import net.teldalix.dsb.application.entities.RepackageAppInfo;
import net.teldalix.dsb.device2.AppInfoReader;

public class AppInfoCollector {

    private Context context;

    public AppInfoCollector(Context context){
        this.context = context;
    }

    public RepackageAppInfo collect(){
        RepackageAppInfo repackageInfo =
                new RepackageAppInfo(new CommonInfoCollector(context).collect());
        AppInfoReader appInfoReader = new AppInfoReader(context, context.getPackageName());
        repackageInfo.setAppInformation(appInfoReader.getAppInformation());
        repackageInfo.setAppCertificates(appInfoReader.getSignatureBase64s());
        return repackageInfo;
    }
}
