package net.teldalix.dsb.application.entities;

/**
 * Repackaged-app event holding the scanned app and its certificates.
 */
public class RepackageAppInfo extends CommonInformation {

    /**
     * Information of the scanned application.
     */
    private AppInformation appInformation;

    /**
     * The certificates of the app.
     */
    private String[] appCertificates;

    public RepackageAppInfo(CommonInformation commonInformation) {
        super(commonInformation);
    }

    /**
     * Information of the scanned application.
     *
     * @return the application information
     */
    public AppInformation getAppInformation() {
        return appInformation;
    }

    /**
     * The certificates of the app.
     *
     * @param value the app certificates
     */
    public void setAppCertificates(String[] value) {
        // The array is kept by reference, not copied.
        appCertificates = value;
    }

    public void setAppInformation(AppInformation value) {
        appInformation = value;
    }


}
