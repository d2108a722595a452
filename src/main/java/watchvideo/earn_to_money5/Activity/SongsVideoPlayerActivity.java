/*
 * Plays one video. Its address and title arrive as the "video_url" and "video_title" intent
 * extras. The title goes both to the on-screen text view and to the window title, and playback
 * starts right away with standard media controls tied to the video view.
 */
package watchvideo.earn_to_money5.Activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import watchvideo.earn_to_money5.R;

public class SongsVideoPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        String videoUrl = getIntent().getStringExtra("video_url");
        String videoTitle = getIntent().getStringExtra("video_title");

        ((TextView) findViewById(R.id.txt_video_title)).setText(videoTitle);
        setTitle(videoTitle);

        VideoView videoView = findViewById(R.id.video_view);
        MediaController mediaController = new MediaController(this);
        // Anchoring positions the control bar relative to the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(videoUrl));
        // start may be called before the video is prepared; VideoView begins playing once it is
        // ready.
        videoView.start();
    }
}
