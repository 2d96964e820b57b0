/*
 * Requests the category list with only the common params and shows the decoded CategoryBean.
 * Errors are not reported to the view.
 */
package presenter;

import android.content.Context;

import com.torrilio.wallpaper.bean.CategoryBean;

import contract.CategoryContract;
import mvp.BasePresenter;
import net.HttpClient;
import utils.CommonParams;

/** Loads the wallpaper categories ("category/list"); a failure shows nothing. */
public class CategoryPresenter extends BasePresenter<CategoryContract.View> {

    public CategoryPresenter(CategoryContract.View view) {
        super(view);
    }

    public void getCategories(Context context) {
        // A fresh map per call means the timestamp is taken when the call is made.
        HttpClient.post("category/list", CommonParams.getInstance().buildParams(context), CategoryBean.class,
                new HttpClient.Callback<CategoryBean>() {
                    @Override
                    public void onSuccess(CategoryBean data, String msg) {
                        // Data can be null when the reply has no "data" field, and the view is
                        // still called with it.
                        if (isViewAttached()) {
                            view.showCategories(data);
                        }
                    }

                    // Both a failed request and a non-200 code end here and leave the screen as it
                    // was.
                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }
}
