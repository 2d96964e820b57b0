package task;

import android.content.Context;
import android.content.Intent;

import com.torrilio.wallpaperjava.twmanager.ui.TipActivity;

/** The work done on each task alarm: the lock-screen tip. */
public class TaskRunner {

    /** Opens TipActivity, which counts its own shows. */
    public static void runTasks() {
        Context context = TaskManager.getContext();
        Intent intent = new Intent(context, TipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
