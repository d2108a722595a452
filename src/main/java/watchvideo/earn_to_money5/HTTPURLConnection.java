/*
 * Sends one blocking form-encoded POST and gives back the reply as text. ServerData encodes every
 * map entry as key=value pairs joined by '&', writes them as the request body, and reads the whole
 * response when the status is 200. Because it blocks on the network, it has to run off the main
 * thread, where Android refuses network access.
 */
package watchvideo.earn_to_money5;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HTTPURLConnection {

    // POSTs the params form-encoded; returns the answer's body, "" when the request fails
    public String ServerData(String path, HashMap<String, String> params) {
        try {
            StringBuilder form = new StringBuilder();
            // HashMap iteration order is unspecified, so the field order in the body may vary. For
            // example, {category: "Cartoon Video"} becomes "category=Cartoon+Video", since
            // URLEncoder writes a space as '+'.
            for (Map.Entry<String, String> param : params.entrySet()) {
                // The '&' goes only between pairs, so an empty map sends an empty body.
                if (form.length() > 0) form.append('&');
                // A null key or value makes URLEncoder throw, which the catch below turns into "".
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(form.toString().getBytes("UTF-8"));
            os.close();
            // Any other status, including other 2xx codes, returns "" without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return "";
            InputStream is = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the stream in 4096-byte chunks until read reports end of stream with -1.
            for (int n; (n = is.read(buffer)) != -1; ) body.write(buffer, 0, n);
            is.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
