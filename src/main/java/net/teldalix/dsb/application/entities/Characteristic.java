/*
 * An immutable pair of a factor's external name and its found state.
 */
package net.teldalix.dsb.application.entities;

import net.teldalix.dsb.connection_protector.entities.FactorType;

/**
 * One device factor under its external key, with state 1 when found and 0 when not.
 */
public class Characteristic {
	private final String name;
	private final int state;

	public Characteristic(FactorType type, int state) {
		// Only the type's value string is kept, not the type itself.
		this.name = type.geTypeValue();
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public int getState() {
		return state;
	}
}
