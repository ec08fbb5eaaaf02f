package net.teldalix.dsb.application.entities;

/**
 * Plain holder of an installed application's details; every field may be null.
 */
public class AppInformation {

    /**
     * It is the signature of the certificate of the application.
     */
    private String signature;

    /**
     * It is the name of the application.
     */
    private String appName;

    /**
     * It is the full package name of the application.
     */
    private String packageName;

    /**
     * It is the path of the application.
     */
    private String path;

    /**
     * It is the version name of the application.
     */
    private String versionName;

    /**
     * It is the version number of the application.
     */
    private String versionNumber;

    /**
     * It is the store name of the application.
     */
    private String storeName;

    public AppInformation() {

    }

    /**
     * Field-by-field copy; the source must not be null. All seven fields are Strings, so sharing
     * the references is the same as copying them.
     */
    public AppInformation(AppInformation appInformation) {
        this.signature = appInformation.getSignature();
        this.appName = appInformation.getAppName();
        this.packageName = appInformation.getPackageName();
        this.path = appInformation.getPath();
        this.versionName = appInformation.getVersionName();
        this.versionNumber = appInformation.getVersionNumber();
        this.storeName = appInformation.getStoreName();
    }

    /**
     * It is the name of the application.
     *
     * @return the application name
     */
    public String getAppName() {
        return appName;
    }

    /**
     * It is the full package name of the application.
     *
     * @return the application package name
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * It is the path of the application.
     *
     * @return the application path
     */
    public String getPath() {
        return path;
    }

    /**
     * It is the signature of the certificate of the application.
     *
     * @return the application signature
     */
    public String getSignature() {
        return signature;
    }

    /**
     * It is the store name of the application.
     *
     * @return the application store name
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * It is the version name of the application.
     *
     * @return the application version name
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * It is the version number of the application.
     *
     * @return the application version number
     */
    public String getVersionNumber() {
        return versionNumber;
    }

    /**
     * It is the name of the application.
     *
     * @param value the application name
     */
    public void setAppName(String value) {
        // Setters here accept null, unlike the entity classes that ignore null.
        appName = value;
    }

    /**
     * It is the full package name of the application.
     *
     * @param value the application package name
     */
    public void setPackageName(String value) {
        packageName = value;
    }

    /**
     * It is the path of the application.
     *
     * @param value the application path
     */
    public void setPath(String value) {
        path = value;
    }

    /**
     * It is the signature of the certificate of the application.
     *
     * @param value the application signature
     */
    public void setSignature(String value) {
        signature = value;
    }

    /**
     * It is the store name of the application.
     *
     * @param value the application store name
     */
    public void setStoreName(String value) {
        storeName = value;
    }

    /**
     * It is the version name of the application.
     *
     * @param value the application version name
     */
    public void setVersionName(String value) {
        versionName = value;
    }

    /**
     * It is the version number of the application.
     *
     * @param value the application version number
     */
    public void setVersionNumber(String value) {
        versionNumber = value;
    }

}
