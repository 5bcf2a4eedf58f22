package com.galteno.apicalls.responsemodels;

/**
 * Reply to SyncContacts/Sync. Nothing in it is read.
 */
public class ResponseSyncContacts {
}
