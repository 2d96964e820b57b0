package contract;

import com.torrilio.wallpaper.bean.CategoryBean;

/** A page of category tabs. */
public interface CategoryContract {
    interface View {
        void showCategories(CategoryBean categoryResult);
    }
}
