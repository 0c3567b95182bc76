/*
 * Lists fee entries in folding cards, showing each fee's names, amounts and due date along with a
 * computed pending amount, and lets the user tick fees to pay. Row views come from createHolder
 * and bindHolder. A tap on the row folds or unfolds the card. A tap on the checkbox is checked
 * against the other fees of the same group before the entry's checked flag is written and the
 * PayFeeClickListener is told. The fee list is held in a static field shared by all instances and
 * read back through getItems.
 */
package com.dalberex.esh.viewimpl.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalberex.esh.model.fees.PayFee;
import com.dalberex.gospel.R;
import com.ramotion.foldingcell.FoldingCell;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class PayFeesAdapter extends RecyclerView.Adapter {

    /**
     * Static, so each new adapter replaces the list that every other instance and every getItems
     * caller sees.
     */
    private static List<PayFee> entries;
    public PayFeeClickListener listener;
    /**
     * Holds the sequence of the fee last clicked, written in the checkbox handler and compared
     * against the group's other fees.
     */
    int selectedSeq;
    /**
     * These three are scratch values, reset at the start of each bindHolder call rather than kept
     * per row.
     */
    Double concession;
    Double amount;
    Double fineAmount;

    Calendar calendar = Calendar.getInstance();

    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String timestamp = dateFormat.format(calendar.getTime());

    private Activity activity;

    public PayFeesAdapter(List<PayFee> entries,Activity activity) {
        this.entries = entries;
        this.activity = activity;
    }

    public static List<PayFee> getItems() {
        return entries;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public PayFees createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell, parent, false);
        return new PayFees(itemView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        bindHolder((PayFees) holder, position);


    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(PayFees holder, @SuppressLint("RecyclerView") final int position) {
        final PayFee fee = entries.get(position);
         // Groups the integer part in thousands with no fraction digits, so 1234 becomes 1,234.
         DecimalFormat formatter = new DecimalFormat("#,###");

        holder.tvFeesName.setText(fee.getFeesName());
        holder.tvFeesAmount.setText(fee.getFeesAmount());
        holder.tvPaidFees.setText(fee.getPaidFees());
        holder.tvDueDate.setText(fee.getDueDate());

        amount = 0d; fineAmount = 0d; concession = 0d;
        if (fee.getDueAmount() != null) {
            amount =  (Double.valueOf(fee.getDueAmount()));
        }

        if (fee.getFineAmount() != null) {
            fineAmount = (double) (fee.getFineAmount());
        }

        if (fee.getConcession() != null) {
            concession = (fee.getConcession());
        }


        // Pending amount is due minus concession plus fine, so 1000 - 100 + 50 = 950.0.
        double pendingAmount = amount - concession + fineAmount;


        // Without a due amount, the two amount views are not written in this call.
        if (fee.getDueAmount() != null) {

            String pendingAmountText = String.valueOf(pendingAmount);

            // Rounding goes through the double's decimal text. 1234.565 becomes "1234.565", which
            // HALF_EVEN at two places turns into 1234.56, while 950.0 gives 950.00.
            BigDecimal bigDecimal = new BigDecimal(pendingAmountText);
            BigDecimal roundOff = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);


            String roundedAmount = roundOff.toString();

            if (roundedAmount.contains(".")) {

                // 1234.56 splits into "1234" and "56" and shows as 1,234.56. 950.00 gives fraction
                // 0 and shows as 950.00. Both amount views get the same text.
                String[] parts = roundedAmount.split("\\.");// we get amount in string
                // separated

                if (parts.length > 0) {
                    String digit = parts[0];
                    String decimal = parts[1];

                    double fraction = Double.parseDouble(decimal);

                    if (fraction > 0) {
                        holder.tvDueAmount.setText(formatter.format(Integer.valueOf(digit)) + "." + decimal);
                        holder.tvdAmount.setText(formatter.format(Integer.valueOf(digit)) + "." + decimal);
                    } else {
                        holder.tvDueAmount.setText(formatter.format(Integer.valueOf(digit)) + "." + "00");
                        holder.tvdAmount.setText(formatter.format(Integer.valueOf(digit)) + "." + "00");
                    }
                }
            } else {

                holder.tvDueAmount.setText(formatter.format(pendingAmount) + "." + "00");

                holder.tvdAmount.setText(formatter.format(pendingAmount) + "." + "00");
            }
        }

        // These views show the raw values, so a concession or fine that is null appears as the
        // text null.
        holder.tvConcession.setText(String.valueOf(fee.getConcession()));
        holder.tvFineAmount.setText(String.valueOf(fee.getFineAmount()));
        holder.tvfName.setText(fee.getFeesName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.foldingCell.toggle(false);
            }
        });

        // A null checked flag shows as unchecked. The tag keeps the bind-time position, which is
        // used later to write the new state back to the list.
        holder.checkBox.setChecked(Boolean.TRUE.equals(fee.getChecked()));
        holder.checkBox.setTag(position);

        // Fees of one group have to be checked and unchecked in sequence order
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            // Checking is allowed only if every other fee of the same group (name compared
            // ignoring case) with a lower sequence is already checked. Unchecking is allowed only
            // if no other such fee with a higher sequence is checked. With fees at sequence 1, 2
            // and 3, ticking 3 while 2 is unticked is undone with a toast, and unticking 1 while 2
            // is ticked is undone too.
            @Override
            public void onClick(View v) {
                // true when a fee of the group conflicts, so the click is undone.
                boolean blocked = false;
                CheckBox cb = (CheckBox) v;
                // A missing sequence counts as 0, on the clicked fee and on the others.
                if (fee.getSequence() == null) {
                    selectedSeq = 0;
                } else {
                    selectedSeq = Integer.parseInt(fee.getSequence());
                }

                String groupName = fee.getGroupName();
                // Fee ids and sequences are parsed as numbers here and in the loops, so a
                // non-numeric value throws.
                long feeId = Long.parseLong(fee.getFeeId());

                // The CheckBox has already toggled when this runs, so isChecked is the state the
                // user asked for.
                if (cb.isChecked()) {
                    for (PayFee model : entries) {
                        // If the clicked fee has no group name, equalsIgnoreCase(null) is false
                        // for every entry, so the click is never blocked.
                        if (model.getGroupName() != null && model.getGroupName().equalsIgnoreCase(groupName) && Long.parseLong(model.getFeeId()) != feeId && (model.getSequence() == null ? 0 : Integer.parseInt(model.getSequence())) < selectedSeq) {
                            if ((model.getChecked() == null) || (!model.getChecked())) {
                                blocked = true; break;
                            }
                        }
                    }
                    if (blocked) {
                        cb.setChecked(false);
                        Toast.makeText(activity, "Please select previous fees first.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    for (PayFee model : entries) {
                        if (model.getGroupName() != null && model.getGroupName().equalsIgnoreCase(groupName) && Long.parseLong(model.getFeeId()) != feeId && (model.getSequence() == null ? 0 : Integer.parseInt(model.getSequence())) > selectedSeq) {
                            if ((model.getChecked() != null) && (model.getChecked())) {
                                blocked = true; break;
                            }
                        }
                    }
                    if (blocked) {
                        cb.setChecked(true);
                        Toast.makeText(activity, "Please uncheck previous fees first.", Toast.LENGTH_SHORT).show();
                    }
                }

                // Only an accepted click updates the stored entry and reaches the listener, which
                // must already be set. A blocked click is reverted on screen and leaves the list
                // unchanged.
                if (!blocked) {
                    int taggedPosition = (Integer) holder.checkBox.getTag();
                    entries.get(taggedPosition).setChecked(cb.isChecked());
                    listener.onPayFeeClick(fee, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * checkBox is looked up with findViewById after the ButterKnife bind, while the other views
     * are bound by annotation.
     */
    public static class PayFees extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        @BindView(R.id.foldingCell)
        FoldingCell foldingCell;

        @BindView(R.id.tvFeesName)
        TextView tvFeesName;

        @BindView(R.id.tvFeesAmount)
        TextView tvFeesAmount;

        @BindView(R.id.tvPaidFees)
        TextView tvPaidFees;

        @BindView(R.id.tvDueDate)
        TextView tvDueDate;

        @BindView(R.id.tvConcession)
        TextView tvConcession;

        @BindView(R.id.tvFineAmount)
        TextView tvFineAmount;

        @BindView(R.id.tvDueAmount)
        TextView tvDueAmount;

        @BindView(R.id.tvfName)
        TextView tvfName;

        @BindView(R.id.tvdAmount)
        TextView tvdAmount;


        public PayFees(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    /**
     * Only null fails the instanceof check, since the parameter type already guarantees it
     * otherwise.
     */
    public void setListener(PayFeeClickListener listener) {
        if (!(listener instanceof PayFeeClickListener)) {
            throw new RuntimeException(listener.toString()
                    + "must implement DealListInteractionListener");
        }

        this.listener = listener;
    }


    public interface PayFeeClickListener {
        public void onPayFeeClick(PayFee fee, int position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

}
