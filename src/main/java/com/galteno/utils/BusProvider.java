/*
 * One process-wide Otto bus; ThreadEnforcer.ANY allows posting and registering from any thread.
 */
package com.galteno.utils;

public final class BusProvider {
    private static final com.squareup.otto.Bus bus = new com.squareup.otto.Bus(com.squareup.otto.ThreadEnforcer.ANY);

    public static com.squareup.otto.Bus getBus() {
        return bus;
    }

}
