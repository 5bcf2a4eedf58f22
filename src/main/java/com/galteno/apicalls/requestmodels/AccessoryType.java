/*
 * Empty package-private class with no members, so only this package can name it.
 */
package com.galteno.apicalls.requestmodels;

class AccessoryType {}
