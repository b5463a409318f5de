package com.baidu.simeji.common.redpoint;

import java.util.List;

/**
 * The server's "RedPoint" message (read with Gson): which red points to show, where, with which
 * image and in which time range.
 */
public class RedPointBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String value;
        private String style;
        private String time;
        private String container;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getStyle() {
            return style;
        }

        public String getTime() {
            return time;
        }

        public String getContainer() {
            return container;
        }
    }
}
