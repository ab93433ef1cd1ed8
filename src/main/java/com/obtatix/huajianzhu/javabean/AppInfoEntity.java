package com.obtatix.huajianzhu.javabean;

/**
 * An app download: its id, file name, description and url.
 */
public class AppInfoEntity {
    private final String id;
    private final String name;
    private final String description;
    private final String url;

    public AppInfoEntity(String id, String name, String description, String url) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
