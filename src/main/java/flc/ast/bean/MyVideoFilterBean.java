package flc.ast.bean;

/**
 * A filter choice: its name and the colour string it lightens every frame with.
 */
public class MyVideoFilterBean {
    private final String filterName;
    private final String filterId;
    private boolean select;

    public MyVideoFilterBean(String filterName, String filterId) {
        this.filterName = filterName;
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterId() {
        return filterId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
