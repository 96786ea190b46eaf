// Stand-in for the maker's media picker entity (not served): one video of the device.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
