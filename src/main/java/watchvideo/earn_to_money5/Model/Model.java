/*
 * Mutable holder for one video's title, playback address and thumbnail address, filled through
 * setters and read by AllVideoAdapter. It also holds a class-wide list, arrVideoStatus, shared by
 * all code in the process.
 */
package watchvideo.earn_to_money5.Model;

import java.util.ArrayList;

public class Model {

    private static ArrayList<Model> arrVideoStatus = new ArrayList<Model>();

    private String video_title;
    private String video_url;
    private String image_url;

    /**
     * Stores the given reference rather than a copy, so later changes to the caller's list show
     * through the static field.
     */
    public static void setArrVideoStatus(ArrayList<Model> arrVideoStatus) {
        Model.arrVideoStatus = arrVideoStatus;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
