/*
 * Wraps a GaltenoContactsAdapter in a Runnable whose run calls the adapter's refresh, so a refresh
 * can be handed off as a task.
 */
package com.galteno.ui.sharepost;

final class AdapterRunnable implements Runnable {
    private final GaltenoContactsAdapter adapter;

    private AdapterRunnable(GaltenoContactsAdapter adapter) {
        this.adapter = adapter;
    }

    public static Runnable create(GaltenoContactsAdapter adapter) {
        return new AdapterRunnable(adapter);
    }

    @Override
    public void run() {
        adapter.refresh();
    }
}
