/*
 * Posts the caller's params for a page of liked wallpapers and always answers the view through one
 * method, success or not.
 */
package presenter;

import com.torrilio.wallpaper.bean.NewWallpaperBean;

import java.util.Map;

import contract.ILikeContract;
import mvp.BasePresenter;
import net.HttpClient;

/** Loads one page of the liked wallpapers ("like/list"); a failure answers null. */
public class ILikePresenter extends BasePresenter<ILikeContract.View> {

    public ILikePresenter(ILikeContract.View view) {
        super(view);
    }

    public void fetchLikes(Map<String, Object> params) {
        HttpClient.post("like/list", params, NewWallpaperBean.class, new HttpClient.Callback<NewWallpaperBean>() {
            @Override
            public void onSuccess(NewWallpaperBean data, String msg) {
                if (isViewAttached()) {
                    // May pass null if the reply carried no data.
                    view.onWallpapersLoaded(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isViewAttached()) {
                    // Null is the failure signal here, so the view's handler must cope with a null
                    // bean.
                    view.onWallpapersLoaded(null);
                }
            }
        });
    }
}
