/*
 * Shows a help screen: the layout's text view is filled from the help1 string resource, and once
 * the view exists the host activity's title is set to "Help".
 */
package watchvideo.earn_to_money5.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import watchvideo.earn_to_money5.R;

public class helpf extends Fragment {
    TextView helpText;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.help, container, false);
        helpText = rootview.findViewById(R.id.txt_help);
        String helptext = getString(R.string.help1);
        helpText.setText(helptext);
       return rootview;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Done after the view is created, while the fragment is attached, so getActivity() returns
        // the host whose title changes.
        getActivity().setTitle("Help");
    }
}
