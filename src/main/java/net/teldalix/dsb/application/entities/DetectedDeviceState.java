/*
 * Holds the list of characteristics. It is null until setCharacteristics is called, and the given
 * list is stored as is, so later changes to that list show here.
 */
package net.teldalix.dsb.application.entities;

import java.util.List;

/**
 * Event data carrying the device characteristics (root, debug mode, emulator...) found when it was built.
 */
public class DetectedDeviceState extends InformationData {
	private List<Characteristic> characteristics;

	public List<Characteristic> getCharacteristics() {
		return characteristics;
	}

	public void setCharacteristics(List<Characteristic> value) {
		characteristics = value;
	}
}
