/*
 * An empty annotation type, carried by the KeyboardComponent interface.
 */
package com.galteno.ui.keyboard.ime.viewPager.dagger;

public @interface KeyboardScope {

}
