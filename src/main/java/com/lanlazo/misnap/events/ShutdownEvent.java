/*
 * Immutable message; both fields are final, so every subscriber sees the same code and reason.
 */
package com.lanlazo.misnap.events;

/**
 * Posted on the EventBus when capture must end: a result code and the reason it stopped.
 */
public final class ShutdownEvent {
	public final int resultCode;
	public final String reason;

	public ShutdownEvent(int resultCode, String reason) {
		this.resultCode = resultCode;
		this.reason = reason;
	}
}
