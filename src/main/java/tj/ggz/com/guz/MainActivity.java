/*
 * Lets an operator start and stop data collection for a site number typed into a text field, and
 * shows that site's latest position and angle readings while collection runs. The start button
 * sends a control request ending in 0 through setData and schedules a task on the shared Timer
 * that calls getData every second. The stop button sends a request ending in 1, cancels and
 * replaces that Timer, and blanks the labels. getData compares the Timer it captured with the
 * current field, so a response that comes back after a stop is not displayed. The Timer is also
 * cancelled in onDestroy.
 */
package tj.ggz.com.guz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private String Tag = "MainActivity";
    /**
     * The host and port come from the ggz.server system property, falling back to the built-in
     * default when it is unset; both endpoint URLs below are built from it once, when the activity
     * is constructed.
     */
    private String ServerUrl = "http://" + System.getProperty("ggz.server", "203.0.113.10:10259");
    /**
     * Control endpoint: setData appends the site number and a 0 or 1 flag, so site K12 with start
     * gives ServerUrl + /envirmentggz/site/getGgzData/K12/0.
     */
    private String BaseUrl = ServerUrl + "/envirmentggz/site/getGgzData/";
    /**
     * Read endpoint: getData appends only the site number.
     */
    private String BasegetUrl = ServerUrl + "/envirmentggz/site/getsiteNo/";

    Button btnopen, btndown;
    EditText  et_textView2;

    private TextView pilename_pile, pilename_x, pilename_y, pilename_h,pilename_ax,pilename_ay, pilename_az;

    /**
     * Shared polling timer, replaced with a new instance on every stop, so its identity marks
     * which start/stop cycle a request belongs to.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initView();

        // Must exist before any click reaches timer(), which schedules on this field.
        timer = new Timer();
        // Shows each label with an empty value until the first poll fills it.
        clearData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling task so it no longer reads the text field or sends requests after the
        // activity is gone.
        timer.cancel();
    }

    private void initView() {
        btnopen = findViewById(R.id.btn_start);
        btndown = findViewById(R.id.btn_stop);
        btnopen.setOnClickListener(this);
        btndown.setOnClickListener(this);
        et_textView2 = findViewById(R.id.textView2);
        pilename_pile = findViewById(R.id.pilename_pile);
        pilename_x = findViewById(R.id.pilename_x);
        pilename_y = findViewById(R.id.pilename_y);
        pilename_h = findViewById(R.id.pilename_h);
        pilename_ax = findViewById(R.id.xangle);
        pilename_ay = findViewById(R.id.yangle);
        pilename_az = findViewById(R.id.zangle);

    }

    private void getData(String pilename){
        // Captures the timer current at request time; timer(1) swaps in a new one, so the check
        // below drops responses that arrive after a stop and would otherwise refill the fields
        // clearData just blanked.
        final Timer polling = timer;
        HttpUtil.get(BasegetUrl+pilename, null, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                GgzGetBean ggzBean = JSON.parseObject(s, GgzGetBean.class);
                // Only the first row is shown; an empty rows list leaves the previous values on
                // screen.
                if (polling == timer && ggzBean.getRows().size() > 0) {
                    pilename_pile.setText("桩号："+ggzBean.getRows().get(0).getSiteNo());
                    pilename_x.setText("经度："+ggzBean.getRows().get(0).getLongitude());
                    pilename_y.setText("纬度："+ggzBean.getRows().get(0).getLatitude());
                    pilename_h.setText("高程："+ggzBean.getRows().get(0).getElevation());
                    pilename_ax.setText("水平X："+ggzBean.getRows().get(0).getXAngle());
                    pilename_ay.setText("水平Y："+ggzBean.getRows().get(0).getYAngle());
                    pilename_az.setText("水平Z："+ggzBean.getRows().get(0).getZAngle());
                }
                Log.i(Tag, s);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("HttpUtil", "onError: " + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setData(final String pilename, final String controll) {
        String url = BaseUrl + pilename + "/" + controll;
        HttpUtil.get(url, null, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String s) {
                GgzSetBean ggzBean = JSON.parseObject(s, GgzSetBean.class);
                // 200 成功                                             开始                                                     结束
                if (ggzBean.getCode() == 200 &&(Integer.valueOf(controll) == 0) ) {
                    Toast.makeText(MainActivity.this,"采集开始",Toast.LENGTH_SHORT).show();
                }else if (ggzBean.getCode() == 200){
                    Toast.makeText(MainActivity.this,"采集结束",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(MainActivity.this,"采集失败",Toast.LENGTH_SHORT).show();
                }
                Log.i(Tag, pilename+ggzBean.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                Log.e("HttpUtil", "onError: " + e.getMessage());
                // A transport error gets the same failure toast as a non-200 code.
                Toast.makeText(MainActivity.this,"采集失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start://开始
                // An empty field sends nothing and starts no polling.
                String pilename = et_textView2.getText().toString();
                if (!TextUtils.isEmpty(pilename)) {
                    setData(pilename, "0");
                    timer(0);
                } else {
                    Toast.makeText(this,"请输入桩号",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_stop://结束
                String pilenames = et_textView2.getText().toString();
                if (!TextUtils.isEmpty(pilenames)) {
                    setData(pilenames, "1");
                    // The timer is cancelled first, so later ticks stop fetching. Then clearData()
                    // resets the fields to bare labels.
                    timer(1);
                    clearData();
                } else {
                    Toast.makeText(this,"请输入桩号",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 定时器操作
     *
     * @param i 0开始  1结束
     */
    private void timer(int i) {
        if (i == 0) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The field is read on every tick, so editing it while polling switches which
                    // site is fetched; an emptied field just skips that tick.
                    String pilename = et_textView2.getText().toString();
                    if (!TextUtils.isEmpty(pilename)) {
                        getData(pilename);
                    }
                }
            };
            // The first run is 1000 ms after the click, then every 1000 ms, on the Timer's own
            // background thread rather than the UI thread.
            timer.schedule(task, 1000, 1 * 1000);
        }
        if (i == 1) {
            timer.cancel();
            // a cancelled Timer cannot schedule again, so prepare a fresh one
            timer = new Timer();
        }
    }

    private void clearData(){

        // Each label keeps its prefix with an empty value, the same format getData fills in.
        pilename_pile.setText("桩号："+"");
        pilename_x.setText("经度："+"");
        pilename_y.setText("纬度："+"");
        pilename_h.setText("高程："+"");
        pilename_ax.setText("水平X："+"");
        pilename_ay.setText("水平Y："+"");
        pilename_az.setText("水平Z："+"");
    }

}
