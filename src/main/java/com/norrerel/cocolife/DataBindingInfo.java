/*
 * Empty class with no fields or methods.
 */
package com.norrerel.cocolife;

public class DataBindingInfo {
}
