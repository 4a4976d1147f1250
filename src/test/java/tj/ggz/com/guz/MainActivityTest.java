/*
 * Drives MainActivity under Robolectric against a local GgzServer that serves stubs/piles.txt: it
 * types a pile, presses start and stop, and checks the toasts and the text of every view. Replies
 * are posted to the main looper, so each check first calls await, which idles that looper; start,
 * await and screen also serve Launch.
 */
package tj.ggz.com.guz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.GgzServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * This is what screen returns with no pile typed and no readings: each view's text followed by
     * a space. The empty pile field gives the leading space, and a typed B2 gives "B2" + BARE.
     */
    private static final String BARE = " 开始 结束 桩号： 经度： 纬度： 高程： 水平X： 水平Y： 水平Z： ";

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is published as ggz.server before any
        // test builds an activity.
        System.setProperty("ggz.server", "127.0.0.1:" + GgzServer.start(0, "stubs/piles.txt").getAddress().getPort());
    }

    static MainActivity start(String pile) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((EditText) activity.findViewById(R.id.textView2)).setText(pile);
        activity.findViewById(R.id.btn_start).performClick();
        return activity;
    }

    /**
     * Sleeps 50 ms and idles the main looper at least once, even if done is already true. It then
     * repeats until done or the deadline, so await(1000, () -> false) runs about twenty rounds.
     */
    static void await(long millis, Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!done.call() && System.currentTimeMillis() < end);
    }

    static String screen(MainActivity activity) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String text = "";
        for (int i = 0; i < layout.getChildCount(); i++) {
            text += ((TextView) layout.getChildAt(i)).getText() + " ";
        }
        return text;
    }

    @Test
    public void opensBareAndAsksForAPileNumber() {
        MainActivity activity = start("");
        assertEquals(BARE, screen(activity));
        activity.findViewById(R.id.btn_stop).performClick();
        // Start and stop each raise a toast, and the last one asks for a pile number.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入桩号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startShowsThePilesReadingsAndStopClearsThem() throws Exception {
        MainActivity activity = start("B2");
        await(10000, () -> !screen(activity).equals("B2" + BARE));
        assertEquals("采集开始", ShadowToast.getTextOfLatestToast());
        assertEquals("B2 开始 结束 桩号：B2 经度：117.203 纬度：39.021 高程：3.8 水平X：1.05 水平Y：0.44 水平Z：88.61 ", screen(activity));
        activity.findViewById(R.id.btn_stop).performClick();
        await(10000, () -> ShadowToast.shownToastCount() == 2);
        assertEquals("采集结束", ShadowToast.getTextOfLatestToast());
        // Waits up to 1.5 s for any change; the assert then proves the readings stayed cleared, so
        // polling stopped.
        await(1500, () -> !screen(activity).equals("B2" + BARE));
        assertEquals("B2" + BARE, screen(activity));
    }

    @Test
    public void startWithAPileTheServerLacksFailsAndShowsNothing() throws Exception {
        MainActivity activity = start("Z9");
        await(10000, () -> ShadowToast.shownToastCount() == 1);
        assertEquals("采集失败", ShadowToast.getTextOfLatestToast());
        await(1500, () -> !screen(activity).equals("Z9" + BARE));
        assertEquals("Z9" + BARE, screen(activity));
    }

    @Test
    public void leavingWithoutStopEndsPolling() throws Exception {
        MainActivity activity = start("B2");
        activity.onDestroy();
        await(1500, () -> false);
        assertEquals("B2" + BARE, screen(activity));
    }
}
