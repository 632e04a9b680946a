/*
 * Holds a banner or notice list from the server and pulls out one picture path per item.
 * getPathInfos walks value in order, filters items by picType, parses each picSrc JSON text with
 * Gson into BannerItemPathInfo objects, and keeps only the first entry of each.
 */
package com.quanedex.SMProject.Customer.http.Result;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图 / 社区公告。每条的 picSrc 是图片路径列表的 JSON 文本，如 [{"path":"/a.png"}]。
 */
public class BannerResp {
    private boolean state;
    private String message;
    private List<BannerItem> value;

    public boolean isState() {
        return state;
    }

    public List<BannerItem> getValue() {
        return value;
    }

    /**
     * 取出 picType 与给定类型相同（或未标类型）的各条目的第一张图片，顺序与 value 一致；没有图片的条目跳过。
     */
    public List<BannerItemPathInfo> getPathInfos(int picType) {
        List<BannerItemPathInfo> result = new ArrayList<>();
        // A missing list gives an empty result, never null.
        if (value == null) {
            return result;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<BannerItemPathInfo>>() {
        }.getType();
        for (BannerItem item : value) {
            if (item == null || item.getPicSrc() == null) {
                continue;
            }
            // An item with no picType matches every requested type. For example, asking for type 2
            // keeps items typed 2 or untyped and drops items typed 1.
            if (item.getPicType() != null && item.getPicType() != picType) {
                continue;
            }
            // Parse errors are caught per item, so one malformed picSrc does not drop the other
            // items.
            try {
                List<BannerItemPathInfo> infos = gson.fromJson(item.getPicSrc(), listType);
                // An empty array such as [] adds nothing, so the result can be shorter than value.
                if (infos != null && !infos.isEmpty()) {
                    result.add(infos.get(0));
                }
            } catch (JsonSyntaxException e) {
                // picSrc 不是图片列表，跳过这一条
            }
        }
        return result;
    }

    public static class BannerItem {
        private String id;
        private String title;
        private String content;
        /** 点击后打开的页面 */
        private String page;
        private Integer picType;
        private String picSrc;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPage() {
            return page;
        }

        public Integer getPicType() {
            return picType;
        }

        public String getPicSrc() {
            return picSrc;
        }
    }

    public static class BannerItemPathInfo {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
