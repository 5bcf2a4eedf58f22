/*
 * Shows one ViewPager page per CategoryBean in the list given at construction, titled with that
 * bean's name. Each instantiateItem builds a subcategory component keyed by the bean's category id
 * and injects a new view and presenter into the two fields. It then calls onCreate and adds and
 * returns the view. The fields therefore hold the pair of the most recently instantiated page.
 */
package com.galteno.ui.keyboard.ime.viewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galteno.core.BlabApplication;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesPresenter;
import com.galteno.ui.keyboard.ime.subcategory.core.SubcategoriesView;
import com.galteno.ui.keyboard.ime.subcategory.dagger.DaggerSubcategoryComponent;
import com.galteno.ui.keyboard.ime.subcategory.dagger.SubcategoryModule;

import java.util.ArrayList;

public class KeyboardViewPagerAdapter extends PagerAdapter {

    SubcategoriesView subcategoriesView;
    SubcategoriesPresenter subcategoriesPresenter;
    private Context mContext;
    /**
     * Stored as given and read on every getCount and getPageTitle call; a null list makes getCount
     * throw.
     */
    private ArrayList<CategoryBean> categoryBeans;

    public KeyboardViewPagerAdapter(Context context, ArrayList<CategoryBean> categoryBeans) {
        mContext = context;
        this.categoryBeans = categoryBeans;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return categoryBeans.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categoryBeans.get(position).getName();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        CategoryBean categoryBean = categoryBeans.get(position);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // inject overwrites both fields, so onCreate and addView below act on this page's new pair
        // only.
        DaggerSubcategoryComponent.builder().appComponent(BlabApplication.getAppComponent()).subcategoryModule(new SubcategoryModule(mContext, categoryBean.getCategoryId())).build().inject(this);
        subcategoriesPresenter.onCreate();
        container.addView(subcategoriesView.view());
        return subcategoriesView.view();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
