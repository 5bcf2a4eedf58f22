package com.galteno.ui.coverpage;

import android.support.v4.view.ViewPager;

/**
 * Adds no members of its own beyond ViewPager.OnPageChangeListener.
 */
public interface CoverPageListener extends ViewPager.OnPageChangeListener {

}
