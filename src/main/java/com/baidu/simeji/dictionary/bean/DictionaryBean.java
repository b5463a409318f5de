package com.baidu.simeji.dictionary.bean;

import java.util.List;

/**
 * The dictionary list, as the server sends it and as asset dict/dictsData holds it (Gson):
 * {"errno":0,"data":{"md5":"...","list":[{"language":"en","type":"main",
 * "google":{"url":"...","md5":"..."}}]}}
 */
public class DictionaryBean {
    private int errno;
    private DataEntity data;

    public int getErrno() {
        return errno;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /** Version tag of the list; sent back to the server, which answers with a newer list. */
        private String md5;
        private List<ListEntity> list;

        public String getMd5() {
            return md5;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            /** Dictionary language, a prefix ("en") or a full locale ("pt_br"). */
            private String language;
            private String type;
            /** The main dictionary file; null when the language has none. */
            private GoogleEntity google;

            /**
             * The entity used when the list names no dictionary for a language: an empty language
             * and no file, so nothing is downloaded. A new object each time, since callers change
             * its language.
             */
            public static ListEntity getDefaultListEntity() {
                ListEntity entity = new ListEntity();
                entity.language = "";
                entity.type = "";
                return entity;
            }

            public String getLanguage() {
                return language;
            }

            public void setLanguage(String language) {
                this.language = language;
            }

            public String getType() {
                return type;
            }

            public GoogleEntity getGoogle() {
                return google;
            }

            public static class GoogleEntity {
                private String url;
                /** md5 of the file, checked after download. */
                private String md5;

                public String getUrl() {
                    return url;
                }

                public String getMd5() {
                    return md5;
                }
            }
        }
    }
}
