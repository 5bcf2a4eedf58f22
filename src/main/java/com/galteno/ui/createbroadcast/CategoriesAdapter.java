/*
 * Backs a searchable category list whose rows come only from filteredCategories. getFilter runs
 * categoryDatabase.searchCategories on the query, and publishResults swaps in the returned list
 * and redraws. getCount, getItem and getView all read that filtered list, which starts empty, so
 * nothing shows until a non-empty query returns results.
 */
package com.galteno.ui.createbroadcast;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.blab.galteno.R;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.core.AppPreferences;
import com.galteno.database.SoundsDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends BaseAdapter implements Filterable {

    private List<CategoryBean> categories;
    private LayoutInflater inflater;
    private ArrayList<CategoryBean> filteredCategories;
    /**
     * setSelectedPosition stores the value and redraws the list.
     */
    int selectedPosition = -1;
    private SoundsDatabaseHelper categoryDatabase;

    public CategoriesAdapter(Context context, AppPreferences preferences, List<CategoryBean> categories,
                             SoundsDatabaseHelper categoryDatabase) {
        inflater = LayoutInflater.from(context);
        // Starts empty, so getCount returns 0 until the first search publishes a list.
        this.filteredCategories = new ArrayList<>();
        this.categories = categories;
        this.categoryDatabase = categoryDatabase;
    }

    public CategoryBean getCategory(int position) {
        // The position indexes the filtered list, not the categories list passed to the
        // constructor.
        return filteredCategories.get(position);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return filteredCategories.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<CategoryBean> filteredResults = null;
                if (!TextUtils.isEmpty(charSequence)) {
                    try {
                        filteredResults = categoryDatabase.searchCategories(charSequence.toString());
                        results.values = filteredResults;
                        // If the search returned null, values is already null when size() throws,
                        // and the catch below handles it.
                        results.count = filteredResults.size();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Any non-null list replaces the rows, so an empty result clears the list while a
                // null one keeps it.
                if (results.values != null) {
                    filteredCategories = (ArrayList<CategoryBean>) results.values;
                    notifyDataSetChanged();
                }
            }

        };
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are only stable until the next search.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder=null;
        // Inflates a row once and keeps its holder in the view tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_layout_search_category, parent, false);
            holder = new CategoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        CategoryBean bean = getCategory(position);
        holder.categoryText.setText(bean.getName());
        return convertView;
    }

    private class CategoryViewHolder {
        TextView categoryText;

        public CategoryViewHolder(View view) {
            categoryText = (TextView) view.findViewById(R.id.tvCategory);
        }
    }
}
