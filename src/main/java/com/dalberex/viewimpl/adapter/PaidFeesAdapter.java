/*
 * Binds a list of paid fee items to row_paid_fee rows showing fee name, amount and date, and
 * passes the tapped item to an OnInvoiceClickListener. The list is held as given, not copied, so
 * after changing it the owner must call a notify method for rows to update. Holders are reused, so
 * each bind sets a new click listener that replaces the previous one.
 */
package com.dalberex.viewimpl.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberex.esh.model.fees.PaidFeeItem;
import com.dalberex.gospel.R;

import java.util.List;

/**
 * A row per paid fee item; tapping a row hands the item to the listener.
 */
public class PaidFeesAdapter extends RecyclerView.Adapter<PaidFeesAdapter.ViewHolder> {
    private final List<PaidFeeItem> items;
    private final Activity activity;
    /**
     * Must be non-null; a tap calls it without a check.
     */
    private final OnInvoiceClickListener listener;

    public PaidFeesAdapter(List<PaidFeeItem> items, Activity activity, OnInvoiceClickListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_paid_fee, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener keeps the item from this bind, even if the holder is later
        // rebound to another position.
        final PaidFeeItem item = items.get(position);
        holder.txtFeeName.setText(item.getFeeName());
        holder.txtPaidAmount.setText(item.getPaidAmount());
        holder.txtPaidDate.setText(item.getPaidDate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onInvoiceClick(item);
            }
        });
    }

    public interface OnInvoiceClickListener {
        void onInvoiceClick(PaidFeeItem item);
    }

    /**
     * Looks up the three TextViews once per holder, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtFeeName;
        final TextView txtPaidAmount;
        final TextView txtPaidDate;

        ViewHolder(View itemView) {
            super(itemView);
            txtFeeName = itemView.findViewById(R.id.txt_fee_name);
            txtPaidAmount = itemView.findViewById(R.id.txt_paid_amount);
            txtPaidDate = itemView.findViewById(R.id.txt_paid_date);
        }
    }
}
