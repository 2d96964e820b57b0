package preview;

import android.content.Context;
import android.content.Intent;

import com.torrilio.wallpaper.activity.VideoActivity;
import com.torrilio.wallpaper.bean.WallpaperItem;

import java.util.List;

/**
 * Opens a tapped wallpaper of a list in VideoActivity (its url in the "url" extra); ad slots are
 * ignored.
 */
public class PreviewLauncher {
    private static final PreviewLauncher INSTANCE = new PreviewLauncher();

    public static PreviewLauncher getInstance() {
        return INSTANCE;
    }

    public void preview(Context context, List<?> data, int position) {
        Object item = data.get(position);
        if (!(item instanceof WallpaperItem) || ((WallpaperItem) item).getItemType() == 1) {
            return;
        }
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("url", ((WallpaperItem) item).getUrl());
        context.startActivity(intent);
    }
}
