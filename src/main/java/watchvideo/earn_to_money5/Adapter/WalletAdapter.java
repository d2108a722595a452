/*
 * Shows redemption tiers. Each WalletModel gives an item_wallet row with a drawable, a points
 * label, a rupees label and a button caption. The button redeems its tier: it derives the cost
 * from the points label and compares it with the balance kept by BaseApplication. Then it either
 * deducts the cost and toasts the redemption, or toasts the current balance and leaves it
 * unchanged.
 */
package watchvideo.earn_to_money5.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import watchvideo.earn_to_money5.Model.WalletModel;
import watchvideo.earn_to_money5.R;
import watchvideo.earn_to_money5.Utils.BaseApplication;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {

    private List<WalletModel> list;
    private Context context;

    public WalletAdapter(List<WalletModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final WalletModel wallet = list.get(position);
        // getImg is a drawable resource id, not an address.
        holder.img_wallet.setImageResource(wallet.getImg());
        holder.txt_points.setText(wallet.getPoints());
        holder.txt_rupees.setText(wallet.getRupees());
        // The button caption comes from the model, so each tier can label its button differently.
        holder.btn_get.setText(wallet.getButton());
        holder.btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "500-Points" costs 500 points
                int cost = Integer.parseInt(wallet.getPoints().split("-")[0]);
                // The cost is parsed on every click from the text before the first '-'. A label
                // without a '-' is parsed whole, and one whose first part is not a plain integer
                // makes parseInt throw NumberFormatException.
                int point = BaseApplication.getPoint();
                // A balance equal to the cost is enough. For example, a balance of 505 against a
                // cost of 500 leaves 5, and a later tier costing 1000 then only toasts "You have 5
                // points".
                if (point >= cost) {
                    // The balance is read before the toast is built, so the failure message shows
                    // the balance at the time of the click.
                    BaseApplication.setPoint(point - cost);
                    // The message repeats both labels verbatim, for example "Redeemed 500-Points
                    // for " followed by the rupees label.
                    Toast.makeText(context, "Redeemed " + wallet.getPoints() + " for " + wallet.getRupees(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "You have " + point + " points", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_wallet;
        TextView txt_points, txt_rupees;
        Button btn_get;

        ViewHolder(View itemView) {
            super(itemView);
            img_wallet = itemView.findViewById(R.id.img_wallet);
            txt_points = itemView.findViewById(R.id.txt_points);
            txt_rupees = itemView.findViewById(R.id.txt_rupees);
            btn_get = itemView.findViewById(R.id.btn_get);
        }
    }
}
