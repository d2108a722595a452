/*
 * Shows a single-column list of videos in the "Miss Video" category. Tapping a row opens the
 * player, credits points and requests an interstitial ad. When the view is first laid out, and on
 * each pull-to-refresh, the list is cleared and, if the device is online, a background task posts
 * the category to the video service and parses the JSON reply into Model items in
 * fetchedVideoData. On the main thread those items then move into the static arrVideoData, which
 * backs the adapter, the tap lookups and the copy placed in Utility.arrayList_Tmp. StartApp is set
 * up in onCreateView and is used when the Google interstitial fails to load.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

import watchvideo.earn_to_money5.R;
import watchvideo.earn_to_money5.Activity.SongsVideoPlayerActivity;
import watchvideo.earn_to_money5.Adapter.AllVideoAdapter;
import watchvideo.earn_to_money5.ItemClickSupport.ItemClickSupport;
import watchvideo.earn_to_money5.Model.Model;
import watchvideo.earn_to_money5.Utils.BaseApplication;
import watchvideo.earn_to_money5.Utils.Utility;

public class MissFragment extends Fragment {

    /**
     * Sent as the form field "category", so it selects which videos the service returns.
     */
    String categoryName = "Miss Video";
    /**
     * Static, so one list is shared by every instance of this fragment class; the adapter is built
     * over this same list object, and tap positions index into it.
     */
    public static ArrayList<Model> arrVideoData = new ArrayList<Model>();
    private SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView videoListView;
    /**
     * Written on the background thread with the reply's "success" value; only 1 leads to the
     * "data" array being parsed.
     */
    int successFlag;
    // filled by the fetch off the main thread; arrVideoData takes it over in onPostExecute
    ArrayList<Model> fetchedVideoData = new ArrayList<Model>();
    /**
     * Created in onCreateView, which runs before onResume and onPause, so the lifecycle forwards
     * below get a non-null instance.
     */
    private StartAppAd startAppAd;

    /**
     * Index of the last tapped row, kept in a static field so it can be read without a reference
     * to the fragment.
     */
    public static int position_remove;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lasted_frg, container, false);

        startAppAd = new StartAppAd(getActivity());
        // Initialises the StartApp SDK with the app id from string resources, before any StartApp
        // ad is shown.
        StartAppSDK.init(getActivity(), getActivity().getResources().getString(R.string.startappid), true);


        viewBind(view);
        return view;
    }

    private void viewBind(View view) {

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        videoListView      = view.findViewById(R.id.recyer_view);

        // On a tap it credits points, starts an ad request, then launches the player for the
        // tapped item.
        ItemClickSupport.addTo(videoListView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                // each opened video earns 5 points
                System.out.println("setPoint"+ BaseApplication.getPoint());
                // Read, then write, through BaseApplication: a balance of 20 becomes 25.
                BaseApplication.setPoint(BaseApplication.getPoint() + 5);

                // Only starts the ad load; the activity launch below does not wait for it, because
                // the ad is shown from its own callback.
                I_AD();

                position_remove = position;


                // Replaces the shared temp list with a copy of all current items, so it matches
                // the grid at the moment of the tap.
                Utility.arrayList_Tmp.clear();
                Utility.arrayList_Tmp.addAll(arrVideoData);

                Intent detailIntent = new Intent(getActivity(), SongsVideoPlayerActivity.class);
                // Only the URL and title of the tapped item go into the Intent; position comes
                // from the RecyclerView and indexes arrVideoData, which lines up because the
                // adapter is built over that same list.
                detailIntent.putExtra("video_url", arrVideoData.get(position).getVideo_url());
                detailIntent.putExtra("video_title", arrVideoData.get(position).getVideo_title());

                startActivity(detailIntent);

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Emptying the list and detaching the adapter blanks the grid while the new fetch
                // runs.
                arrVideoData.clear();
                videoListView.setAdapter(null);

                // When offline no task starts, so the spinner has to be stopped here; otherwise it
                // would keep spinning.
                if (Utility.isOnline(getActivity())) {
                    new VideoStatusDataStartFetch().execute();
                } else {
                    Toast.makeText(getActivity(), "Required Internet Connection..", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        // Posted so it runs on the main thread once the view is attached, which lets
        // setRefreshing(true) show the spinner during the first fetch.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                arrVideoData.clear();

                swipeRefreshLayout.setRefreshing(true);
                if (Utility.isOnline(getActivity())) {
                    new VideoStatusDataStartFetch().execute();
                } else {
                    Toast.makeText(getActivity(), "Required Internet Connection..", Toast.LENGTH_SHORT).show();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds a new InterstitialAd on every call, loads it and shows it as soon as loading
     * finishes; the request marks one device id as a test device.
     */
    public void I_AD() {
        final InterstitialAd interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.InterstitialAD));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("10320A15A6A126B7BEF2315871DC3224").build();
        interstitialAd.loadAd(adRequest);


        interstitialAd.setAdListener(new AdListener() {

            public void onAdLoaded() {
                super.onAdLoaded();

                // Shown straight from the load callback, so the ad appears whenever loading
                // completes.
                interstitialAd.show();
            }

            public void onAdClosed() {
                super.onAdClosed();

            }

            // fall back to a StartApp ad when the interstitial fails
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

               startAd();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume and pause to the StartApp ad object.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }
    public void startAd(){
        // Shows a StartApp ad. All four display callbacks are empty, so nothing reacts when the ad
        // is hidden, shown, clicked or not shown.
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
            }

            @Override
            public void adDisplayed(Ad ad) {
            }

            @Override
            public void adClicked(Ad ad) {
            }

            @Override
            public void adNotDisplayed(Ad ad) {
            }

        });
    }
    /**
     * Runs the network fetch off the main thread and applies the result on it. AsyncTask runs
     * onPostExecute only after doInBackground returns, so fetchedVideoData is complete when it is
     * read.
     */
    private class VideoStatusDataStartFetch extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            getAdDataStart();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Stops the spinner whatever the outcome, including a failed or empty fetch.
            swipeRefreshLayout.setRefreshing(false);
            arrVideoData.clear();
            arrVideoData.addAll(fetchedVideoData);
            // Cleared after copying so the next fetch starts from an empty batch instead of adding
            // to this one.
            fetchedVideoData.clear();
            loadVideoList();
        }
    }

    /**
     * Posts the category as a URL-encoded form and turns the JSON reply into Model items. A reply
     * of {"success":1,"data":[{"name":"A","video_url":"u","img_url":"i"}]} yields one Model titled
     * A; any other success value adds nothing.
     */
    private void getAdDataStart() {

        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://videoservice.example/videostatus_adservice/get_all_video_data.php");
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);
            nameValuePairs.add(new BasicNameValuePair("category", categoryName));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost);
            String responseBody = EntityUtils.toString(response.getEntity());

            Log.i("Response : ", "" + responseBody);

            JSONObject object = new JSONObject(responseBody);
            successFlag = object.getInt("success");
            if (successFlag == 1) {
                JSONArray subArray = object.getJSONArray("data");
                for (int i = 0; i < subArray.length(); i++) {
                    // getString throws if an entry lacks name, video_url or img_url; the catch
                    // below then ends the loop, and the items already added are kept.
                    JSONObject childJSON = subArray.getJSONObject(i);

                    String video_title = childJSON.getString("name");
                    String video_url = childJSON.getString("video_url");
                    String image_url = childJSON.getString("img_url");

                    Model m = new Model();
                    m.setVideo_title(video_title);
                    m.setVideo_url(video_url);
                    m.setImage_url(image_url);

                    fetchedVideoData.add(m);
                    Model.setArrVideoStatus(arrVideoData);
                }
                Log.d("Tag", "" + fetchedVideoData.size());
            }
        } catch (ClientProtocolException e) {

        } catch (IOException e) {

        } catch (JSONException e) {

        }
        // Runs after the try, whether the request succeeded or one of the caught exceptions
        // occurred, and releases the client's connections.
        httpclient.getConnectionManager().shutdown();
    }

    /**
     * Builds the adapter only when items exist; with an empty list nothing is set, so after a
     * refresh the grid stays blank. Span count 1 with vertical orientation lays the items out as
     * one column.
     */
    private void loadVideoList() {
        if (arrVideoData.size() > 0) {
            AllVideoAdapter currentListAdapter = new AllVideoAdapter(getActivity(), arrVideoData);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            videoListView.setItemAnimator(new DefaultItemAnimator());
            videoListView.setLayoutManager(layoutManager);
            videoListView.setAdapter(currentListAdapter);

        }
    }
}
