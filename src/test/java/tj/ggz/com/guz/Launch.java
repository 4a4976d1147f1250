/*
 * Reuses MainActivityTest's helpers to watch one pile live: three one-second samples of toast and
 * screen while polling, then one after stop.
 */
package tj.ggz.com.guz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Presses 开始 for -Dpile, prints the screen each second for three seconds, presses 结束, prints it. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        MainActivity activity = MainActivityTest.start(System.getProperty("pile"));
        for (int second = 0; second < 3; second++) {
            print(activity);
        }
        activity.findViewById(R.id.btn_stop).performClick();
        print(activity);
    }

    private static void print(MainActivity activity) throws Exception {
        // With a check that is never true, await waits the full second while idling the main
        // looper, so queued replies and toasts land before printing.
        MainActivityTest.await(1000, () -> false);
        System.out.println(ShadowToast.getTextOfLatestToast() + " | " + MainActivityTest.screen(activity));
    }
}
