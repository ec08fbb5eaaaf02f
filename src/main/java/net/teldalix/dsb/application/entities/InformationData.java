/*
 * Empty base type for the payload that DSBRecord holds in its data field.
 */
package net.teldalix.dsb.application.entities;

public class InformationData {

	public InformationData() {
	}
}
