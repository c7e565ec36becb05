/*
 * Declares an empty class that holds no fields or methods.
 */
package com.evtevia.eos;

public class DataBindingInfo {
}
