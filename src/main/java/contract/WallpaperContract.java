package contract;

import com.torrilio.wallpaper.bean.NewWallpaperBean;

/** One page of a wallpaper grid. */
public interface WallpaperContract {
    interface View {
        void showWallpapers(NewWallpaperBean newWallpaperBean);
    }
}
