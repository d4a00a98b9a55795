/*
 * Fills a ListView with store short names from a StoreManageBean list and shows a select icon on
 * one row, the row at storePositon given when the adapter is created. Rows are inflated from
 * listview_data_store only when no recycled row is offered. Each row's child views are cached in a
 * ViewHolder stored in the row's tag, so recycled rows skip the lookup.
 */
package com.mimelia.huishanfus.fragment.data.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimelia.huishanfus.R;
import com.mimelia.huishanfus.activityme.store.bean.StoreManageBean;

import java.util.List;

/**
 * @Description 营业部选择
 */
public class DataStoreAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Index of the marked row, fixed at construction; a value outside the list, such as -1, marks
     * no row.
     */
    private int storePositon;
    /**
     * Stored as given, so getCount and getView read the caller's list directly; a null list makes
     * getCount throw.
     */
    private List<StoreManageBean.DataBean> beanList;

    public DataStoreAdapter(Context context, List<StoreManageBean.DataBean> beanList, int coll_position) {
        mContext = context;
        this.beanList = beanList;
        this.storePositon = coll_position;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached in a ViewHolder.
        if (convertView == null) {
            viewHolder = new DataStoreAdapter.ViewHolder();
            convertView = View.inflate(mContext, R.layout.listview_data_store, null);
            viewHolder.tv_coll_name=convertView.findViewById(R.id.tv_coll_name);
            viewHolder.iv_coll_select=convertView.findViewById(R.id.iv_coll_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DataStoreAdapter.ViewHolder) convertView.getTag();
        }
        StoreManageBean.DataBean dataBean = beanList.get(position);

        // Visibility is set in both branches because a recycled row may still show the icon from
        // the position it held before.
        if (storePositon==position){
            viewHolder.iv_coll_select.setVisibility(View.VISIBLE);
        }else {
            viewHolder.iv_coll_select.setVisibility(View.GONE);
        }
        viewHolder.tv_coll_name.setText(dataBean.store_short_name);
        return convertView;
    }

    class ViewHolder {
        TextView tv_coll_name;
        ImageView iv_coll_select;

    }
}
