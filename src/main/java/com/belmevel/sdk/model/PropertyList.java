/*
 * Holds one page of property notices together with a page count. Each Property carries a title,
 * summary, content, link, ntype, push flag and start and end times, all as strings except its
 * numeric id.
 */
package com.belmevel.sdk.model;

import java.util.List;

public class PropertyList {

    public int pageCount;
    public List<Property> data;

    /**
     * Property is an inner, non-static class, so Java code must create it through an enclosing
     * PropertyList instance.
     */
    public class Property {

        public String content;
        public String endtime;
        public int id;
        public String link;
        public String ntype;
        public String pushflag;
        public String starttime;
        public String summary;
        public String title;

        @Override
        public String toString() {
            return "Property{" +
                    "content='" + content + '\'' +
                    ", endtime='" + endtime + '\'' +
                    ", id=" + id +
                    ", link='" + link + '\'' +
                    ", ntype='" + ntype + '\'' +
                    ", pushflag='" + pushflag + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", summary='" + summary + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
