/*
 * Declares the one call that fills a KeyboardBasePagerAdapter's page fields.
 */
package com.galteno.ui.keyboard.ime.viewPager.dagger;

import com.galteno.ui.keyboard.ime.viewPager.KeyboardBasePagerAdapter;

@KeyboardScope
public interface KeyboardComponent {

    void inject(KeyboardBasePagerAdapter adapter);

}
