/*
 * Empty package-private class with no members, reachable by name only from this package.
 */
package com.galteno.apicalls.requestmodels;

class GenderType {}
