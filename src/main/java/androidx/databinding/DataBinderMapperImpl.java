package androidx.databinding;

import android.view.View;

/**
 * Maps a layout id to its binding, as the mapper that the data-binding compiler generates: layout
 * activity_main is bound by ActivityMainBinding(View) in one of the app's binding packages.
 */
public class DataBinderMapperImpl {
    private static final String[] PACKAGES = {"com.torrilio.wallpaper.databinding.", "com.torrilio.wallpaperjava.databinding."};

    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        StringBuilder name = new StringBuilder();
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        for (String pkg : PACKAGES) {
            try {
                return (ViewDataBinding) Class.forName(pkg + name + "Binding").getConstructor(View.class).newInstance(root);
            } catch (ClassNotFoundException e) {
                // not in this package
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no binding for layout " + name);
    }
}
