package watchvideo.earn_to_money5.Adapter;

// declared by My_WalletF, which uses no member of it
public class CustomVideoListAdapter {
}
