package com.nortaria.api.cufx.data.v3.Actions;

/**
 * <p>Java class for Action complex type. The app reads none of its fields.
 */
public class Action {
}
