/*
 * Adapts a list of NavDrawerItem objects to drawer rows, each with an icon, a title and an
 * optional counter. getView reuses the row passed in when there is one and inflates
 * drawer_list_item only otherwise. It then sets every child view again, so a recycled row keeps
 * nothing from the item it showed before.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;

    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems){
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when entries before it are
        // inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the root's layout attributes have no parent to
            // resolve against.
            convertView = mInflater.inflate(R.layout.drawer_list_item,null);
        }

        ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
        TextView txtCount = (TextView) convertView.findViewById(R.id.counter);

        imgIcon.setImageResource(navDrawerItems.get(position).getIcon());
        txtTitle.setText(navDrawerItems.get(position).getTitle());

        // displaying count; check whether it is visible or not
        if(navDrawerItems.get(position).getCounterVisibility()){
            // Visibility is set in both branches because rows are reused: a row that last showed a
            // counter would otherwise keep it for an item without one. GONE in the other branch
            // also frees the counter's space.
            txtCount.setText(navDrawerItems.get(position).getCount());
            txtCount.setVisibility(View.VISIBLE);
        }else{
            // hide the counter view
            txtCount.setVisibility(View.GONE);
        }

        return convertView;
    }
}
