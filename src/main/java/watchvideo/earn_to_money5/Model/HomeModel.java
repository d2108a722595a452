/*
 * Immutable record of one offer: an id, the app name, the icon address and the link that OFAdapter
 * opens. The id is stored but has no getter here.
 */
package watchvideo.earn_to_money5.Model;

public class HomeModel {

    private int id;
    private String appName;
    private String iconUrl;
    private String link;

    public HomeModel(int id, String appName, String iconUrl, String link) {
        this.id = id;
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.link = link;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLink() {
        return link;
    }
}
