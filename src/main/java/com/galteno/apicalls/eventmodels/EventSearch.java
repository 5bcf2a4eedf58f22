/*
 * Pairs an item index with a search string, set in the constructor; the package-private fields can
 * still be written from the same package.
 */
package com.galteno.apicalls.eventmodels;

public class EventSearch {

    int currentItem;
    String search;

    public EventSearch(int currentItem, String search) {
        this.currentItem = currentItem;
        this.search = search;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public String getSearch() {
        return search;
    }
}
