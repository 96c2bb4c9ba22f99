/*
 * An empty class with no fields or methods.
 */
package com.dranonor.mame4droid;

public class DataBindingTriggerClass {

}
