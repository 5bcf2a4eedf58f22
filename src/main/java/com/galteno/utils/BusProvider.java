package com.galteno.utils;

/**
 * Holds one static bus, created when the class loads and shared by every caller of getBus().
 */
public final class BusProvider {
    private static final com.squareup.a.b_2 bus = new com.squareup.a.b_2(com.squareup.a.i.a);

    public static com.squareup.a.b_2 getBus() {
        return bus;
    }

}
