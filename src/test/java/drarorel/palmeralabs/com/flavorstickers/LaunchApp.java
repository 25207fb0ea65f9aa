package drarorel.palmeralabs.com.flavorstickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import drarorel.palmeralabs.com.temaplatestickers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Starts the app in its host as the Android launcher does: `mvn -B test -Dtest=LaunchApp` prints
 * each label that the sticker screen lists, one a line.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        for (String label : listedLabels()) {
            System.out.println(label);
        }
    }

    /**
     * Opens the launcher activity, follows the intent it starts, and returns what that screen's
     * list shows once both of its loaders have delivered.
     */
    public static List<String> listedLabels() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The loaders run on AsyncTask's pool: the screen is done when two more tasks have ended
        // there and the main looper has handed on their results.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long done = pool.getCompletedTaskCount() + 2;
        Activity app = start(launcher);
        Activity screen = start(shadowOf(app).getNextStartedActivity());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 20000;
        while (pool.getCompletedTaskCount() < done || !main.isIdle()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the sticker loaders did not deliver");
            }
            main.idle();
            Thread.sleep(10);
        }
        ListView list = screen.findViewById(R.id.sticker_list);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            labels.add((String) list.getAdapter().getItem(i));
        }
        return labels;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }
}
