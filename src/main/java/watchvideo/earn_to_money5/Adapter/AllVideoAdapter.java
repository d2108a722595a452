/*
 * Adapter that turns each Model of the supplied list into an item_video row showing the video
 * title and a thumbnail that Picasso loads from image_url. It stores the caller's list reference,
 * so the row count and contents follow that list whenever the RecyclerView asks again. A caller
 * that changes the list must notify the adapter. Taps are not handled here.
 */
package watchvideo.earn_to_money5.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import watchvideo.earn_to_money5.Model.Model;
import watchvideo.earn_to_money5.R;

public class AllVideoAdapter extends RecyclerView.Adapter<AllVideoAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Model> arrVideoData;

    public AllVideoAdapter(Context context, ArrayList<Model> arrVideoData) {
        this.context = context;
        this.arrVideoData = arrVideoData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only so the layout parameters resolve.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model model = arrVideoData.get(position);
        holder.txt_title.setText(model.getVideo_title());
        // Picasso loads asynchronously. When a recycled holder is rebound, the new request for the
        // same ImageView replaces the earlier one, so a stale thumbnail does not overwrite the
        // current one.
        Picasso.with(context).load(model.getImage_url()).into(holder.img_thumb);
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the count reflects the shared list at that moment.
        return arrVideoData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_thumb;
        TextView txt_title;

        ViewHolder(View itemView) {
            super(itemView);
            img_thumb = itemView.findViewById(R.id.img_thumb);
            txt_title = itemView.findViewById(R.id.txt_title);
        }
    }
}
