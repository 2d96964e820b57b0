/*
 * Holds the category list; each CateItem carries an id, a name and a checked flag, and the flag is
 * the only field a caller can change.
 */
package com.torrilio.wallpaper.bean;

import java.util.List;

public class CategoryBean {
    private List<CateItem> cateList;

    public List<CateItem> getCateList() {
        return cateList;
    }

    public static class CateItem {
        private String cId;
        private String name;
        private boolean checked;

        public String getcId() {
            return cId;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
