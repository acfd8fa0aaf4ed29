/*
 * Empty class; it declares no fields, constructors or methods.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

public class DataBindingInfo {
}
