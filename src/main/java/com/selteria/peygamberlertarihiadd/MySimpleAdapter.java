/*
 * A SimpleAdapter that also keeps the list of image URL strings passed at construction. getView
 * returns the base view unchanged, so rows are filled only through the from/to mapping.
 */
package com.selteria.peygamberlertarihiadd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class MySimpleAdapter extends SimpleAdapter{
    private List<String> mImageUrls;
 
    public MySimpleAdapter(Context context, List<? extends Map<String, ?>> data, List<String> imageUrls, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        mImageUrls = imageUrls;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
 
        return view;
    }
}
