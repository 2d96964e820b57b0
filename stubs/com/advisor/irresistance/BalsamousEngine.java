package com.advisor.irresistance;

import android.content.Context;

/**
 * Stand-in for an outside SDK that is not served: it only keeps the base context it is given.
 */
public class BalsamousEngine {
    public static Context baseContext;

    public static void attachBaseContext(Context context) {
        baseContext = context;
    }
}
