package watchvideo.earn_to_money5.Model;

// declared by My_WalletF, which uses no member of it
public class categoryM {
}
