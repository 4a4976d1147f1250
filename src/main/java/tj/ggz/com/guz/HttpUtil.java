/*
 * Reads a URL's whole body on an IO thread and hands the string, or any exception, to the observer
 * on the main thread.
 */
package tj.ggz.com.guz;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.Map;
import java.util.Scanner;

/**
 * GETs a url off the main thread and hands the body to the observer on Android's main thread.
 */
public class HttpUtil {

    public static void get(String url, Map<String, String> params, Observer<String> observer) {
        Observable.fromCallable(() -> {
            try (Scanner body = new Scanner(new URL(url).openStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the full
                // body; an empty body throws NoSuchElementException, which reaches onError.
                return body.useDelimiter("\\A").next();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .subscribe(observer);
    }
}
