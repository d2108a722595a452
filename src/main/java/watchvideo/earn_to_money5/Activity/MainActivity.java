/*
 * Hosts a navigation drawer whose list is filled from the slider_menu string array and swaps one
 * screen at a time into content_frame. A tap on a drawer entry calls showFragment with that
 * entry's position and then closes the drawer. On a fresh start, entry 0 is shown. When the
 * activity is re-created, the savedInstanceState check skips that step, so the fragment the
 * fragment manager restores is not replaced.
 */
package watchvideo.earn_to_money5.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import watchvideo.earn_to_money5.Fragment.MissFragment;
import watchvideo.earn_to_money5.Fragment.MovieFragment;
import watchvideo.earn_to_money5.Fragment.My_WalletF;
import watchvideo.earn_to_money5.Fragment.OfferF;
import watchvideo.earn_to_money5.Fragment.RomanticFragment;
import watchvideo.earn_to_money5.Fragment.StoryFragment;
import watchvideo.earn_to_money5.Fragment.helpf;
import watchvideo.earn_to_money5.R;

public class MainActivity extends FragmentActivity {

    private DrawerLayout drawer;
    private ListView list_sliderMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawer = findViewById(R.id.drawer);
        list_sliderMenu = findViewById(R.id.list_sliderMenu);
        list_sliderMenu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.slider_menu)));
        list_sliderMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFragment(position);
                // The fragment is swapped first and the drawer is closed afterwards, so the chosen
                // screen is already in place behind the drawer as it closes.
                drawer.closeDrawer(list_sliderMenu);
            }
        });

        if (savedInstanceState == null) {
            showFragment(0);
        }
    }

    /**
     * Maps a drawer position to a new fragment instance, so every tap builds a fresh screen, even
     * for the entry already shown.
     */
    private void showFragment(int position) {
        Fragment fragment;
        switch (position) {
            case 1: fragment = new MovieFragment(); break;
            case 2: fragment = new RomanticFragment(); break;
            case 3: fragment = new StoryFragment(); break;
            case 4: fragment = new My_WalletF(); break;
            case 5: fragment = new OfferF(); break;
            case 6: fragment = new helpf(); break;
            // Covers position 0 and any position outside 1 to 6; for example, an eighth array
            // entry at position 7 would also show MissFragment.
            default: fragment = new MissFragment();
        }
        // replace removes whatever fragment is in content_frame. commit is asynchronous, so the
        // new fragment appears only once the main looper runs the transaction.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
}
