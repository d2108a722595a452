/*
 * Shows a fixed list of reward tiers in a vertical RecyclerView. Each tier pairs a points amount
 * with a rupee amount and a GET label, all with the same icon. The rows are built in code rather
 * than fetched and are handed to WalletAdapter. The fragment also sets the activity title and
 * answers the settings menu item with a toast.
 */
package watchvideo.earn_to_money5.Fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import watchvideo.earn_to_money5.R;
import watchvideo.earn_to_money5.Adapter.CustomVideoListAdapter;
import watchvideo.earn_to_money5.Adapter.WalletAdapter;
import watchvideo.earn_to_money5.Model.HomeVideoViewM;
import watchvideo.earn_to_money5.Model.WalletModel;
import watchvideo.earn_to_money5.Model.categoryM;

public class My_WalletF extends Fragment {
    public static final String prefName = "VideoStatus";
    /**
     * Nine entries, all the same drawable; loadRecyclerViewItem reads indexes 0 to 7 only.
     */
    public static int[] img = {R.drawable.paytm_log, R.drawable.paytm_log, R.drawable.paytm_log, R.drawable.paytm_log
            , R.drawable.paytm_log, R.drawable.paytm_log, R.drawable.paytm_log, R.drawable.paytm_log, R.drawable.paytm_log};
    private ArrayList<categoryM> categoryGetSets;
    private List<WalletModel> list;
    public static String VideoPath;
    private LinearLayout mainView;
    private View searchView;
    private ListView list_sliderMenu;
    public static Typeface tf_main_bold;
    public static Typeface tf_main_medium;
    private HomeVideoViewM homeVideoViewModel;
    private String categoryString;
    private List<Object> dataCombined;
    private String subCategoryString;
    private String search = "";
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView list_videos;
    private int pageNumber;
    private int numberOfRecords;

    private CustomVideoListAdapter verticalAdapter;
    private static Boolean isLoadMore = false;
    private static Boolean isSearch = false;
    private ImageView iv_clear_text, iv_back;
    private EditText edt_search_text;
    private ProgressBar progressBar;
    private DrawerLayout drawer;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // setHasOptionsMenu(true) lets this fragment take part in the options menu, so
        // onOptionsItemSelected below receives item taps.
        View view = inflater.inflate(R.layout.watchvideo_recyclerview, container, false);
        setHasOptionsMenu(true);
        recyclerView = view.findViewById(R.id.list_videos);

        // Tells the RecyclerView that adapter changes do not change its own size, so they need not
        // trigger a relayout of the view itself.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Must exist before loadRecyclerViewItem, which appends to it.
        list = new ArrayList<>();


        loadRecyclerViewItem();

        return view;
    }

    private void loadRecyclerViewItem() {

        // Each row is one WalletModel made of an icon, a points label, a rupee label and the
        // button text. The first of the eight tiers pairs 500 points with 100 rupees, and the last
        // pairs 50000 points with 10000 rupees.
        WalletModel listData = new WalletModel(img[0], "500-Points", "100/- Rupee", "GET");
        list.add(listData);
         listData = new WalletModel(img[1], "1000-Points", "200/- Rupee", "GET");
        list.add(listData);
         listData = new WalletModel(img[2], "2000-Points", "300/- Rupee", "GET");
        list.add(listData);
         listData = new WalletModel(img[3], "5000-Points", "500/- Rupee", "GET");
        list.add(listData);
         listData = new WalletModel(img[4], "10000-Points", "1000/- Rupee", "GET");
        list.add(listData);
         listData = new WalletModel(img[5], "15000-Points", "2000/- Rupee", "GET");
        list.add(listData);
         listData = new WalletModel(img[6], "30000-Points", "5000/- Rupee", "GET");
        list.add(listData);
         listData = new WalletModel(img[7], "50000-Points", "10000/- Rupee", "GET");
        list.add(listData);
        // The adapter gets the list built above, and no code here changes that list afterwards, so
        // the rows stay fixed while the view exists.
        adapter = new WalletAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Consumes the settings item with a toast and returns true; other items fall through to
        // the default handling.
        if (id == R.id.action_settings) {
            Toast.makeText(getActivity(), "Setting", Toast.LENGTH_LONG).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
     @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set once the view exists, so the host activity's title reads My Wallet while this
        // fragment is shown.
        getActivity().setTitle("My Wallet");

    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}
