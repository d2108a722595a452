/*
 * Loads a list of offered apps from a server and shows them in a vertical RecyclerView through
 * OFAdapter. onCreateView sets up the list and starts AppService. Its background step fetches the
 * response through HTTPURLConnection and parses it into HomeModel items in offers, and its
 * main-thread step builds the adapter from offers.
 */
package watchvideo.earn_to_money5.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import watchvideo.earn_to_money5.R;
import watchvideo.earn_to_money5.Adapter.OFAdapter;
import watchvideo.earn_to_money5.HTTPURLConnection;
import watchvideo.earn_to_money5.Model.HomeModel;

public class OfferF extends Fragment {

    private List<HomeModel> list;

    private RecyclerView.Adapter adapter;
    /**
     * Rebuilt by each AppService run on the background thread and read by onPostExecute on the
     * main thread.
     */
    List<HomeModel> offers;
    private RecyclerView recyclerView;
    private HTTPURLConnection service;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.offer_recyclerview, container, false);
        setHasOptionsMenu(true);
        // Created before AppService starts, because doInBackground calls it.
        service = new HTTPURLConnection();
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        list = new ArrayList<>();

        // A new fetch starts each time the view is created.
        new AppService().execute();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Toast.makeText(getActivity(), "Setting", Toast.LENGTH_LONG).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the host activity's title while this fragment is shown.
        getActivity().setTitle("Best Offer for You");
    }

    // Loads the offered apps list from the server
    public class AppService extends AsyncTask<Void, Void, Void> {
        /**
         * Requested with an empty parameter map.
         */
        private String serviceUrl = "http://offers.example/apps.php";
        String response = "";
        HashMap<String, String> params;
        private JSONArray jsonArr;
        /**
         * Reused for every array entry; each pass of the loop overwrites them before building its
         * HomeModel.
         */
        String appName,iconUrl,link;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            params = new HashMap<String, String>();
            response = service.ServerData(serviceUrl, params);

            System.out.println("");

                try {
                    // Created before parsing, so onPostExecute gets a list even if parsing fails;
                    // after a JSONException it holds the entries parsed before the error.
                    offers = new ArrayList<HomeModel>();

                    // The reply must be a top-level JSON array of objects with App_Name, Icon and
                    // Link; for example, [{"App_Name":"A","Icon":"i","Link":"l"}] gives one
                    // HomeModel.
                    jsonArr = new JSONArray(response);
                    System.out.println("Arrproduct_list" + jsonArr);

                    for (int i = 0; i < jsonArr.length(); i++) {
                        JSONObject obj = jsonArr.getJSONObject(i);
                        appName = obj.getString("App_Name");
                        iconUrl = obj.getString("Icon");
                        link = obj.getString("Link");

                        offers.add(new HomeModel(1,appName,iconUrl,link));
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                    System.out.println("error=" + e.getMessage());

                }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the main thread after doInBackground has returned, so offers is fully built;
            // an empty list gives an empty screen.
            adapter = new OFAdapter(offers, getActivity());
            recyclerView.setAdapter(adapter);

        }
    }




}
