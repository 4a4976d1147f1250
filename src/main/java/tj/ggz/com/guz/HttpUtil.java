package tj.ggz.com.guz;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

/**
 * GETs a url off the main thread and hands the body to the observer on Android's main thread.
 */
public class HttpUtil {

    public static void get(final String url, Map<String, String> params, Observer<String> observer) {
        final Handler main = new Handler(Looper.getMainLooper());
        Observable.fromCallable(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } finally {
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post))
                .subscribe(observer);
    }
}
