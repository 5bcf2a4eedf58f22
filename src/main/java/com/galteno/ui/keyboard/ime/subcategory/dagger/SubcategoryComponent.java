/*
 * Declares the single injection entry point that fills a KeyboardViewPagerAdapter's dependencies.
 */
package com.galteno.ui.keyboard.ime.subcategory.dagger;

import com.galteno.ui.keyboard.ime.viewPager.KeyboardViewPagerAdapter;

public interface SubcategoryComponent {
  void inject(KeyboardViewPagerAdapter keyboardViewPagerAdapter);
}
