package tj.ggz.com.guz;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] FIELDS = {R.id.pilename_pile, R.id.pilename_x, R.id.pilename_y,
            R.id.pilename_h, R.id.xangle, R.id.yangle, R.id.zangle};

    private static String fields(MainActivity activity) {
        StringBuilder text = new StringBuilder();
        for (int id : FIELDS) {
            text.append(((TextView) activity.findViewById(id)).getText());
        }
        return text.toString();
    }

    @Test
    public void opensBareAndAsksForAPileNumber() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("桩号：经度：纬度：高程：水平X：水平Y：水平Z：", fields(activity));
        activity.findViewById(R.id.btn_start).performClick();
        activity.findViewById(R.id.btn_stop).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入桩号", ShadowToast.getTextOfLatestToast());
    }
}
