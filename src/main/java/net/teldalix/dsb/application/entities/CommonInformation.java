package net.teldalix.dsb.application.entities;

/**
 * Location and network details that start at 0.0 and empty strings and never become null through
 * the setters.
 */
public class CommonInformation extends DetectedDeviceState {

	/**
	 * It is the latitude of the user's location.
	 */
	private Double latitude;

	/**
	 * It is the longitude of the user's location.
	 */
	private Double longitude;

	/**
	 * It is the city of the user's location.
	 */
	private String city;

	/**
	 * It is the countryName of the user's location.
	 */
	private String countryName;

	/**
	 * It is the countryCode of the user's location.
	 */
	private String countryCode;

	/**
	 * It is the postalCode of the user's location.
	 */
	private String postalCode;

	/**
	 * It is the network's name of the user.
	 */
	private String networkName;

	/**
	 * It is the network's type of the user.
	 */
	private String networkType;

	/**
	 * It is the user's proxy state
	 */
	private String proxyState;

	/**
	 * Defaults avoid nulls in serialized output: coordinates are 0.0 and text fields are "".
	 */
	public CommonInformation() {
		this.latitude = 0.0;
		this.longitude = 0.0;
		this.city = "";
		this.countryName = "";
		this.countryCode = "";
		this.postalCode = "";
		this.networkName = "";
		this.networkType = "";
		this.proxyState = "";
	}

	/**
	 * Copies every field plus the inherited characteristics; the source must not be null.
	 */
	public CommonInformation(CommonInformation commonInformation){
		this.latitude = commonInformation.getLatitude();
		this.longitude = commonInformation.getLongitude();
		this.networkName = commonInformation.getNetworkName();
		this.networkType = commonInformation.getNetworkType();
		this.proxyState = commonInformation.getProxyState();
		this.city = commonInformation.getCity();
		this.countryCode = commonInformation.getCountryCode();
		this.countryName = commonInformation.getCountryName();
		this.postalCode = commonInformation.getPostalCode();
		// The characteristics value is passed on as returned, not copied here.
		this.setCharacteristics(commonInformation.getCharacteristics());
	}

	/**
	 * It is the city of the user's location.
	 *
	 * @return the user's city
	 */
	public String getCity() {
		return city;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	/**
	 * It is the latitude of the user's location.
	 *
	 * @return the user's latitude
	 */
	public Double getLatitude() {
		return latitude;
	}

	/**
	 * It is the longitude of the user's location.
	 *
	 * @return the user's longitude
	 */
	public Double getLongitude() {
		return longitude;
	}

	public String getNetworkName() {
		return networkName;
	}

	/**
	 * It is the network's type of the user.
	 *
	 * @return the user's network's type
	 */
	public String getNetworkType() {
		return networkType;
	}

	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * It is the user's proxy state
	 *
	 * @return the user's proxy state
	 */
	public String getProxyState() {
		return proxyState;
	}

	/**
	 * It is the city of the user's location.
	 *
	 * @param value the user's city
	 */
	public void setCity(String value) {
		// A null value is ignored and the previous value is kept; the same rule holds for every
		// setter in this class.
		if(value != null) {
			city = value;
		}
	}

	public void setCountryCode(String value) {
		if(value != null) {
			countryCode = value;
		}
	}

	public void setCountryName(String value) {
		if(value != null) {
			countryName = value;
		}
	}

	/**
	 * It is the latitude of the user's location.
	 *
	 * @param value the user's latitude
	 */
	public void setLatitude(Double value) {
		// Null leaves the coordinate at its earlier value, which is 0.0 if it was never set.
		if(value != null) {
			latitude = value;
		}
	}

	/**
	 * It is the longitude of the user's location.
	 *
	 * @param value the user's longitude
	 */
	public void setLongitude(Double value) {
		if(value != null) {
			longitude = value;
		}
	}

	/**
	 * It is the network's name of the user.
	 *
	 * @param value the user's network's name
	 */
	public void setNetworkName(String value) {
		if(value != null) {
			networkName = value;
		}
	}

	/**
	 * It is the network's type of the user.
	 *
	 * @param value the user's network's type
	 */
	public void setNetworkType(String value) {
		if(value != null) {
			networkType = value;
		}
	}

	public void setPostalCode(String value) {
		if(value != null) {
			postalCode = value;
		}
	}

	/**
	 * It is the user's proxy state
	 *
	 * @param value the user's proxy state
	 */
	public void setProxyState(String value) {
		if(value != null) {
			proxyState = value;
		}
	}
}
