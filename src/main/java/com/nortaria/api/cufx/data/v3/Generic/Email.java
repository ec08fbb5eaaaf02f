package com.nortaria.api.cufx.data.v3.Generic;

/**
 * <p>Java class for Email complex type. The app reads none of its fields.
 */
public class Email {
}
