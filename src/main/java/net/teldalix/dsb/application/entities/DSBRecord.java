package net.teldalix.dsb.application.entities;

/**
 * One stored event or report: id, data, time and execution id, all nullable.
 */
public class DSBRecord {

	/**
	 * It is the unique ID of the record.
	 */
	private String uniqueId;

	/**
	 * It is the data of the event.
	 */
	private InformationData data;

	/**
	 * It is the time in which the event was generated.
	 */
	private String dateTime;

	/**
	 * It is the mobile application unique execution ID.
	 */
	private String appExecutionID;

	/**
	 * Leaves every field null for frameworks that fill fields after construction.
	 */
	public DSBRecord() { }

	/**
	 * Stores the arguments as given, with no null checks.
	 */
	public DSBRecord(String uniqueId, InformationData data, String dateTime, String appExecutionID) {
		this.uniqueId = uniqueId;
		this.data = data;
		this.dateTime = dateTime;
		this.appExecutionID = appExecutionID;
	}

	/**
	 * It is the mobile application unique execution ID.
	 *
	 * @return the app execution ID
	 */
	public String getAppExecutionID() {
		return appExecutionID;
	}

	/**
	 * It is the data of the event.
	 *
	 * @return the data of the event
	 */
	public InformationData getData() {
		return data;
	}

	/**
	 * It is the time in which the event was generated.
	 *
	 * @return the date and time of the event's generation.
	 */
	public String getDateTime() {
		return dateTime;
	}

	/**
	 * It is the unique ID of the record.
	 *
	 * @return the event ID
	 */
	public String getUniqueId() {
		return uniqueId;
	}

	/**
	 * It is the mobile application unique execution ID.
	 *
	 * @param value the app execution ID
	 */
	public void setAppExecutionID(String value) {
		appExecutionID = value;
	}

	/**
	 * It is the data of the event.
	 *
	 * @param value the data of the event
	 */
	public void setData(InformationData value) {
		data = value;
	}

	/**
	 * It is the time in which the event was generated.
	 *
	 * @param value the date and time of the event's generation.
	 */
	public void setDateTime(String value) {
		dateTime = value;
	}

	/**
	 * It is the unique ID of the record.
	 *
	 * @param value the event ID
	 */
	public void setUniqueId(String value) {
		uniqueId = value;
	}

}
