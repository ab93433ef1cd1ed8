/*
 * DiscoveryEntity itself holds no data. ListBean carries the page's title, subtitle and address
 * with getters and setters, so a caller can build one by hand.
 */
package com.obtatix.huajianzhu.javabean;

import java.io.Serializable;

/**
 * A page to show in URLDetailActivity: its title, subtitle and address, handed over as the
 * extra "value".
 */
public class DiscoveryEntity {

    /**
     * Serializable so it can travel in an Intent extra, and as a static nested class it serializes
     * without its outer class.
     */
    public static class ListBean implements Serializable {
        private String topicName;
        private String topicSubtitle;
        private String shareUrl;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public String getTopicSubtitle() {
            return topicSubtitle;
        }

        public void setTopicSubtitle(String topicSubtitle) {
            this.topicSubtitle = topicSubtitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
