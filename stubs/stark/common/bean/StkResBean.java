// Stand-in for the maker's resource bean (not served): one resource of the resource API.
package stark.common.bean;

public class StkResBean {
    private String name;
    private String desc;
    private String url;
    private String thumbUrl;
    private String extra;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getExtra() {
        return extra;
    }
}
