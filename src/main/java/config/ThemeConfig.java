package config;

/** Page styles of the app's versions; the one equal to "qmjxbzhi" is live. */
public class ThemeConfig {
    public static final String THEME_STYLE_1 = "main";
    public static final String THEME_STYLE_2 = "taotao";
    public static final String THEME_STYLE_3 = "qmjxbzhi";
    public static final String THEME_STYLE_4 = "qmjx";
    public static final String THEME_STYLE_5 = "colorful";
    public static final String THEME_STYLE_6 = "colorful2";
}
