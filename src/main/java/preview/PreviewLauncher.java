package preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrilio.wallpaper.activity.VideoActivity;
import com.torrilio.wallpaper.bean.WallpaperItem;

import java.util.List;

/**
 * Opens a tapped wallpaper of a list in VideoActivity (its url in the "url" extra); ad slots and
 * positions outside the list are ignored.
 */
public class PreviewLauncher {
    private static final PreviewLauncher INSTANCE = new PreviewLauncher();

    public static PreviewLauncher getInstance() {
        return INSTANCE;
    }

    public void preview(Context context, List<?> data, int position) {
        if (context == null || data == null || position < 0 || position >= data.size()) {
            return;
        }
        Object item = data.get(position);
        if (!(item instanceof WallpaperItem) || ((WallpaperItem) item).getItemType() == 1) {
            return;
        }
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", ((WallpaperItem) item).getUrl());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
