/*
 * Lists offers. Each HomeModel becomes an item_offer row with its app name and an icon loaded by
 * Picasso. Tapping a row fires an ACTION_VIEW intent on the offer's link, so the system picks an
 * app that can open it. Unlike AllVideoAdapter, the constructor takes the list first and the
 * context second.
 */
package watchvideo.earn_to_money5.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import watchvideo.earn_to_money5.Model.HomeModel;
import watchvideo.earn_to_money5.R;

public class OFAdapter extends RecyclerView.Adapter<OFAdapter.ViewHolder> {

    private List<HomeModel> offers;
    private Context context;

    public OFAdapter(List<HomeModel> offers, Context context) {
        this.offers = offers;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture this row's offer.
        final HomeModel offer = offers.get(position);
        holder.txt_name.setText(offer.getAppName());
        Picasso.with(context).load(offer.getIconUrl()).into(holder.img_icon);
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a recycled row always opens the link of the offer it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link string is parsed as-is into the intent's data.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_icon;
        TextView txt_name;

        ViewHolder(View itemView) {
            super(itemView);
            img_icon = itemView.findViewById(R.id.img_icon);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }
}
