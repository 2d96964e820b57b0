package contract;

import com.torrilio.wallpaper.bean.NewWallpaperBean;

/** One page of the liked wallpapers. */
public interface ILikeContract {
    interface View {
        void onWallpapersLoaded(NewWallpaperBean bean);
    }
}
