package flc.ast.bean;

/**
 * A crop or speed choice: icon, name and its value: the width:height ratio it crops to (0 keeps the original), or a speed.
 */
public class MyCutBean {
    private final int img;
    private final String name;
    public final float value;
    private boolean select;

    public MyCutBean(int img, String name, float value) {
        this.img = img;
        this.name = name;
        this.value = value;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
