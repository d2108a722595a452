/*
 * Immutable description of one wallet tier: a drawable resource id and three display strings. The
 * points string also encodes the cost, because WalletAdapter parses the number before its first
 * '-'.
 */
package watchvideo.earn_to_money5.Model;

public class WalletModel {

    private int img;
    private String points;
    private String rupees;
    private String button;

    public WalletModel(int img, String points, String rupees, String button) {
        this.img = img;
        this.points = points;
        this.rupees = rupees;
        this.button = button;
    }

    public int getImg() {
        return img;
    }

    public String getPoints() {
        return points;
    }

    public String getRupees() {
        return rupees;
    }

    public String getButton() {
        return button;
    }
}
