/*
 * Shows a one-column list of videos in the "Romantic Video" category and opens a tapped video in
 * SongsVideoPlayerActivity. On first layout and on each swipe-to-refresh, viewBind clears the
 * shared list and, when online, starts VideoStatusDataStartFetch. That task's background step
 * posts the category to the server and parses the JSON reply into fetchedVideoData. Back on the UI
 * thread, onPostExecute moves those items into the static arrVideoData, and loadVideoList attaches
 * a fresh adapter. The static list and position_remove are shared by every instance of this class.
 */
package watchvideo.earn_to_money5.Fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import watchvideo.earn_to_money5.Activity.SongsVideoPlayerActivity;
import watchvideo.earn_to_money5.Adapter.AllVideoAdapter;
import watchvideo.earn_to_money5.ItemClickSupport.ItemClickSupport;
import watchvideo.earn_to_money5.Model.Model;
import watchvideo.earn_to_money5.R;
import watchvideo.earn_to_money5.Utils.BaseApplication;
import watchvideo.earn_to_money5.Utils.Utility;

public class RomanticFragment extends Fragment {
    /**
     * Static, so every instance of this fragment reads and clears the same list; it backs the
     * adapter, and the click listener's positions index into it.
     */
    public static ArrayList<Model> arrVideoData = new ArrayList<>();
    /**
     * Index of the last tapped item, overwritten on every click; being public static, it can be
     * read without a fragment instance.
     */
    public static int position_remove;
    RecyclerView recyclerView;
    /**
     * Holds the last parsed "success" value; the reply's data array is read only when it equals 1.
     */
    int successFlag;
    // filled by the fetch off the main thread; arrVideoData takes it over in onPostExecute
    ArrayList<Model> fetchedVideoData = new ArrayList<Model>();
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Sent as the "category" form field of the POST, which selects the videos the server returns.
     */
    String category = "Romantic Video";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.lasted_frg, container, false);
        // viewBind wires the click and refresh listeners and posts the first load, so fetching
        // begins as soon as the view is created.
        viewBind(rootview);
        return rootview;
    }

    private void viewBind(View rootview) {
        swipeRefreshLayout = rootview.findViewById(R.id.swipe_refresh_layout);
        recyclerView = rootview.findViewById(R.id.recyer_view);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                System.out.println("setPoint" + BaseApplication.getPoint());
                // Opening a video earns 5 points
                BaseApplication.setPoint(BaseApplication.getPoint() + 5);
                position_remove = position;
                // The shared temporary list is emptied and refilled with this fragment's current
                // items before the player starts, so nothing left from an earlier fill remains in
                // it.
                Utility.arrayList_Tmp.clear();
                Utility.arrayList_Tmp.addAll(arrVideoData);
                Intent intent = new Intent(getActivity(), SongsVideoPlayerActivity.class);
                // Only the tapped item's URL and title travel in the intent; for example, tapping
                // position 2 sends those two fields of arrVideoData.get(2).
                intent.putExtra("video_url", arrVideoData.get(position).getVideo_url());
                intent.putExtra("video_title", arrVideoData.get(position).getVideo_title());
                startActivity(intent);

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is detached right after the list it reads is emptied, so the
                // RecyclerView does not draw from a list whose size changed without notification;
                // loadVideoList attaches a new adapter later.
                arrVideoData.clear();
                recyclerView.setAdapter(null);
                // When offline, no task starts, so the spinner is stopped here; otherwise
                // onPostExecute stops it.
                if (Utility.isOnline(getActivity()))
                    new VideoStatusDataStartFetch().execute();
                else {
                    Toast.makeText(getActivity(), "Required Internet Connection..", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Posted so it runs on the UI thread after the view is queued for layout;
        // setRefreshing(true) then shows the spinner for the first load without a pull gesture.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                arrVideoData.clear();
                swipeRefreshLayout.setRefreshing(true);
                if (Utility.isOnline(getActivity()))
                    new VideoStatusDataStartFetch().execute();
                else {
                    Toast.makeText(getActivity(), "Required Internet Connection..", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    /**
     * doInBackground does the network call and parsing off the UI thread, and onPostExecute runs
     * on the UI thread, where this class refills arrVideoData from the fetch.
     */
    class VideoStatusDataStartFetch extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            getAdDataStart();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            swipeRefreshLayout.setRefreshing(false);
            // Clearing before copying leaves the list holding exactly this fetch's items;
            // fetchedVideoData is then emptied so the next fetch does not append to them.
            arrVideoData.clear();
            arrVideoData.addAll(fetchedVideoData);
            fetchedVideoData.clear();
            loadVideoList();
        }
    }
    /**
     * Runs on the background thread. It sends one form field, category, by POST and expects JSON
     * shaped like {"success":1,"data":[{"name":..,"video_url":..,"img_url":..}]}. Each data
     * element becomes a Model added to fetchedVideoData, and if success is not 1 nothing is added.
     */
    private void getAdDataStart() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://videoservice.example/videostatus_adservice/get_all_video_data.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("category", category));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            String responseBody = EntityUtils.toString(entity);
            Log.i("Response : ", "" + responseBody);

            JSONObject responseObject = new JSONObject(responseBody);
            successFlag = responseObject.getInt("success");
            if (successFlag == 1) {
                JSONArray arrVideoStatusArray = responseObject.getJSONArray("data");
                // A missing key in any element throws JSONException, which ends the loop; models
                // added before it stay in fetchedVideoData and are still shown.
                for (int i = 0; i < arrVideoStatusArray.length(); i++) {
                    JSONObject object = arrVideoStatusArray.getJSONObject(i);

                    String video_name = object.getString("name");
                    String video_url = object.getString("video_url");
                    String video_image = object.getString("img_url");

                    Model ws = new Model();
                    ws.setVideo_title(video_name);
                    ws.setVideo_url(video_url);
                    ws.setImage_url(video_image);
                    fetchedVideoData.add(ws);
                    Model.setArrVideoStatus(arrVideoData);
                }
                Log.d("Tag","" +fetchedVideoData.size());

            }

        } catch (ClientProtocolException e) {
        } catch (IOException e) {
        } catch (JSONException e) {
        }
        // Reached whether the request completed or one of the caught exceptions ended it,
        // releasing the client's connections in both cases.
        httpclient.getConnectionManager().shutdown();
    }


    /**
     * Attaches a new adapter over arrVideoData with a one-column vertical grid, which lays the
     * items out as a plain list. When the fetch produced no items nothing is attached, so after a
     * refresh the list stays blank.
     */
    private void loadVideoList() {
        if (arrVideoData.size() > 0) {
            AllVideoAdapter allVideoAdapter = new AllVideoAdapter(getActivity(), arrVideoData);
            GridLayoutManager g = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setLayoutManager(g);
            recyclerView.setAdapter(allVideoAdapter);
        }
    }
}
