package com.nortaria.mobile.orb;

/**
 * An empty class used to trigger Data Binding's code generation for the module.
 */
public class DataBindingTriggerClass {
}
