package com.ralrelix.sdk.places;

/** The state of place monitoring. */
public class PlaceStatus {
}
