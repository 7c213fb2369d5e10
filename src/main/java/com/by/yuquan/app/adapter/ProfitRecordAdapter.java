/*
 * Feeds the income detail RecyclerView from a list of string maps that it holds by reference,
 * never copying it. getItemViewType picks the header or entry layout from each map's "type",
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills the ViewHolder's two text
 * views. A caller that changes the list must notify the adapter itself.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of the income detail list: type "0" is a group's header (its key in "value" and the sum of
 * its rebates), type "1" one entry with its rebate.
 */
public class ProfitRecordAdapter extends RecyclerView.Adapter<ProfitRecordAdapter.ViewHolder> {
    private Context context;
    private ArrayList<HashMap<String, String>> list;

    public ProfitRecordAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Any "type" other than "0", including a missing one, gives the entry view type 1.
        return "0".equals(list.get(position).get("type")) ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.profit_record_group_item : R.layout.profit_record_item;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HashMap<String, String> map = list.get(position);
        // A layout without R.id.value leaves this view null, so such rows show only the rebate; a
        // rebate of "0.30" shows as "￥0.30".
        if (holder.value != null) {
            holder.value.setText(map.get("value"));
        }
        holder.rebate.setText("￥" + map.get("rebate"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView value;
        TextView rebate;

        ViewHolder(View itemView) {
            super(itemView);
            value = itemView.findViewById(R.id.value);
            rebate = itemView.findViewById(R.id.rebate);
        }
    }
}
