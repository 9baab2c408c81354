/*
 * Serves AutoCompleteTextView suggestions. The Filter builds a matching subset of the shared
 * dictionary list on a worker thread and publishes it into filtered. getCount, getItem and getView
 * then read only that subset. Until the first filtering finishes, filtered is empty and the
 * dropdown shows nothing.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanvodex.linshu.driver.data.entity.SysDicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆类型联想：AutoCompleteTextView 输入时列出名称包含输入文字的字典项。
 * 字典列表由页面原地刷新，这里每次过滤都读它的当前内容。
 */
public class VehicleTypeListAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<SysDicItem> vehicleTypeList;
    /**
     * Only ever replaced, by publishResults, and never changed in place; the source list is kept
     * by reference and only read here.
     */
    private List<SysDicItem> filtered = new ArrayList<>();

    public VehicleTypeListAdapter(Context context, List<SysDicItem> vehicleTypeList) {
        this.context = context;
        this.vehicleTypeList = vehicleTypeList;
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public SysDicItem getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getSysDicItemName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<SysDicItem> result = new ArrayList<>();
                // A null constraint is treated as empty text, and String.contains of empty text is
                // true, so every item with a name matches.
                String key = constraint == null ? "" : constraint.toString().trim();
                // Iterates over a copy because filtering runs off the UI thread while the page may
                // refresh the list in place.
                for (SysDicItem item : new ArrayList<>(vehicleTypeList)) {
                    // Matching is a case-sensitive substring test, and items with a null name
                    // never match.
                    if (item.getSysDicItemName() != null && item.getSysDicItemName().contains(key)) {
                        result.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filtered = (List<SysDicItem>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((SysDicItem) resultValue).getSysDicItemName();
            }
        };
    }
}
