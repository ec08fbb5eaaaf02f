package com.nortaria.api.cufx.data.v3.Generic;

/**
 * <p>Java class for Substitution complex type. The app reads none of its fields.
 */
public class Substitution {
}
