package net.teldalix.dsb.application.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * Device identifiers that start as empty values, not null.
 */
public class DeviceInformation {

    /**
     * It is all the device's imeis.
     */
    private List<String> imei;

    /**
     * It is the device serial.
     */
    private String serial;

    /**
     * It is the device model.
     */
    private String model;

    /**
     * It is the device brand.
     */
    private String brand;

    /**
     * It is the device hardware name.
     */
    private String hardware;

    /**
     * It is the device display.
     */
    private String display;

    /**
     * It is the device incremental version.
     */
    private String versionIncremental;

    /**
     * It is the device Android ID.
     */
    private String androidID;

    /**
     * It is the device ID.
     */
    private String id;

    public DeviceInformation() {
        // Starts as an empty list so callers can read it without a null check.
        this.imei = new ArrayList<>();
        this.serial = "";
        this.model = "";
        this.brand = "";
        this.hardware = "";
        this.display = "";
        this.versionIncremental = "";
        this.androidID = "";
        this.id = "";
    }

    /**
     * It is the device Android ID.
     *
     * @return the device Android ID
     */
    public String getAndroidID() {
        return androidID;
    }

    /**
     * It is the device brand.
     *
     * @return the device brand
     */
    public String getBrand() {
        return brand;
    }

    /**
     * It is the device display.
     *
     * @return the device display
     */
    public String getDisplay() {
        return display;
    }

    /**
     * It is the device hardware name.
     *
     * @return the device hardware name
     */
    public String getHardware() {
        return hardware;
    }

    /**
     * It is the device ID.
     *
     * @return the device ID
     */
    public String getId() {
        return id;
    }

    /**
     * It is all the device's imeis.
     *
     * @return A list with all the device's imeis
     */
    public List<String> getImei() {
        // Returns the held list itself, so changes by the caller show in this object.
        return imei;
    }

    /**
     * It is the device model.
     *
     * @return the device model
     */
    public String getModel() {
        return model;
    }

    /**
     * It is the device serial.
     *
     * @return the device serial
     */
    public String getSerial() {
        return serial;
    }

    /**
     * It is the device Android ID.
     *
     * @param value the device Android ID
     */
    public void setAndroidID(String value) {
        // Unlike the other setters, this one accepts null.
        androidID = value;
    }

    /**
     * It is the device brand.
     *
     * @param value the device brand string
     */
    public void setBrand(String value) {
        if(value != null) {
            brand = value;
        }
    }

    /**
     * It is the device display.
     *
     * @param value the device display
     */
    public void setDisplay(String value) {
        if(value != null) {
            display = value;
        }
    }

    /**
     * It is the device hardware name.
     *
     * @param value the device hardware name
     */
    public void setHardware(String value) {
        if(value != null) {
            hardware = value;
        }
    }

    /**
     * It is all the device's imeis.
     *
     * @param value A list with all the device's imeis
     */
    public void setImei(List<String> value) {
        // Null is ignored; the list passed in is kept by reference.
        if(value != null) {
            imei = value;
        }
    }

    /**
     * It is the device model.
     *
     * @param value the device model
     */
    public void setModel(String value) {
        if(value != null) {
            model = value;
        }
    }

    /**
     * It is the device serial.
     *
     * @param value the device serial
     */
    public void setSerial(String value) {
        if(value != null) {
            serial = value;
        }
    }

    /**
     * It is the device incremental version.
     *
     * @param value the device incremental version
     */
    public void setVersionIncremental(String value) {
        if(value != null) {
            // Has no getter here.
            versionIncremental = value;
        }
    }

}
