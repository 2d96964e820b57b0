package presenter;

import com.torrilio.wallpaper.bean.NewWallpaperBean;

import java.util.Map;

import contract.WallpaperContract;
import mvp.BasePresenter;
import net.HttpClient;

/**
 * Loads one page of wallpapers ("wallpaper/list") with the caller's signed params. A failure hands
 * on a bean with no list, since the view reads the bean's list.
 */
public class WallpaperPresenter extends BasePresenter<WallpaperContract.View> {

    public WallpaperPresenter(WallpaperContract.View view) {
        super(view);
    }

    public void getWallpapers(Map<String, Object> params) {
        HttpClient.post("wallpaper/list", params, NewWallpaperBean.class, new HttpClient.Callback<NewWallpaperBean>() {
            @Override
            public void onSuccess(NewWallpaperBean data, String msg) {
                if (isViewAttached() && data != null) {
                    view.showWallpapers(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    view.showWallpapers(new NewWallpaperBean());
                }
            }
        });
    }
}
