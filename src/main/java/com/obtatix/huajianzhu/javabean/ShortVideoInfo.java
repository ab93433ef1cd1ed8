/*
 * Holds short-video data in two layers. The outer object has a video URL, text and cover that are
 * set through plain setters, plus a "list" of ListDTO entries that Gson fills from JSON. In
 * ListDTO, the JSON keys "name" and "html" fill fields named textContent and videoUrl. Its String
 * getters turn null into "" and its count getters turn null into 0, while pageNo and pageSize
 * return null when absent.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoInfo implements Serializable {

    private String videoUrl;
    private String textContent;
    private String videoCover;

    @SerializedName("list")
    public List<ListDTO> list;
    /**
     * Fixing the value at 1L keeps Java serialization from computing one from the class shape.
     * Changing it makes previously serialized ShortVideoInfo objects fail to deserialize with
     * InvalidClassException. ListDTO declares none, so it gets the computed default.
     */
    private static final long serialVersionUID = 1L;


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * If "list" is absent, each call returns a new empty list that is not kept on the object, so
     * adding to it does not change this ShortVideoInfo.
     */
    public List<ListDTO> getList() {
        return list==null?new ArrayList<>():list;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public static class ListDTO implements Serializable {

        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("id")
        public String id;
        @SerializedName("createDate")
        public String createDate;
        @SerializedName("createBy")
        public String createBy;
        @SerializedName("type")
        public String type;
        /**
         * The JSON "name" value becomes the text shown for a video, which is why the field is
         * called textContent and not name.
         */
        @SerializedName("name")
        public String textContent;
        /**
         * The JSON "html" value lands in videoUrl, so getVideoUrl returns whatever that key
         * carried.
         */
        @SerializedName("html")
        public String videoUrl;
        @SerializedName("isDelete")
        public String isDelete;
        //点赞数
        @SerializedName("likeNumber")
        public Integer likeNumber;
        //收藏数
        @SerializedName("collectNumber")
        public Integer collectNumber;
        //评论数
        @SerializedName("commentsNumber")
        public Integer commentsNumber;
        //转发数
        @SerializedName("forwardNumber")
        public Integer forwardNumber;
        //是否点赞
        @SerializedName("isLike")
        public String isLike;
        //是否收藏
        @SerializedName("isCollection")
        public String isCollection;

        /**
         * The four count getters return 0 for a missing count, so a missing count and a real zero
         * read the same.
         */
        public Integer getCollectNumber() {
            return collectNumber==null?0:collectNumber;
        }

        public Integer getCommentsNumber() {
            return commentsNumber==null?0:commentsNumber;
        }

        public String getCreateBy() {
            return createBy==null?"":createBy;
        }

        public String getCreateDate() {
            return createDate==null?"":createDate;
        }

        public Integer getForwardNumber() {
            return forwardNumber==null?0:forwardNumber;
        }

        public String getVideoUrl() {
            return videoUrl==null?"":videoUrl;
        }

        public String getId() {
            return id==null?"":id;
        }

        public String getIsCollection() {
            return isCollection==null?"":isCollection;
        }

        public String getIsDelete() {
            return isDelete==null?"":isDelete;
        }

        /**
         * The like and collection flags are Strings read from isLike and isCollection, with ""
         * standing for a missing value.
         */
        public String getIsLike() {
            return isLike==null?"":isLike;
        }

        public Integer getLikeNumber() {
            return likeNumber==null?0:likeNumber;
        }

        public String getTextContent() {
            return textContent==null?"":textContent;
        }

        /**
         * Unlike the count getters, the paging getters return null when absent, and unboxing that
         * into an int throws NullPointerException.
         */
        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public String getType() {
            return type==null?"":type;
        }
    }
}
