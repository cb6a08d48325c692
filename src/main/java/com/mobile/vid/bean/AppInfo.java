/*
 * Gson model for one page of the top-app list: a root holding a data object, which holds the list
 * of apps, each with the fields a row shows. Gson fills the private fields by reflection, so each
 * field name must match its JSON key. A missing key leaves a string null and fileSize 0.
 */
package com.mobile.vid.bean;

import java.util.List;

/**
 * One page of the top-app list, as Gson reads it from the server's JSON.
 */
public class AppInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null, not an empty list, when the reply has no apps key.
         */
        private List<AppsBean> apps;

        public List<AppsBean> getApps() {
            return apps;
        }

        public static class AppsBean {
            private String title;
            private String rate;
            private String downloadTotal;
            /**
             * Bytes.
             */
            private long fileSize;
            private String versionName;
            private String icon;
            private String packageName;

            public String getTitle() {
                return title;
            }

            public String getRate() {
                return rate;
            }

            public String getDownloadTotal() {
                return downloadTotal;
            }

            public long getFileSize() {
                return fileSize;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getIcon() {
                return icon;
            }

            public String getPackageName() {
                return packageName;
            }
        }
    }
}
