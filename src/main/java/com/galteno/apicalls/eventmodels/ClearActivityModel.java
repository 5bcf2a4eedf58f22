/*
 * Empty class whose instances carry no data, only their type.
 */
package com.galteno.apicalls.eventmodels;

public class ClearActivityModel {
}
