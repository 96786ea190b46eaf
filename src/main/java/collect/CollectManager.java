/*
 * Keeps the collected resources as one JSON array string under the key "list" in the "collect"
 * preferences file. Each call reads the whole list, changes it in memory and writes it all back.
 * Two entries count as the same when their urls are equal, so add skips an entry whose url is
 * already stored and del removes the first entry with a matching url.
 */
package collect;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The collected resources, kept in shared preferences and told apart by url.
 */
public class CollectManager {
    private static final CollectManager INSTANCE = new CollectManager();

    public static CollectManager getInstance() {
        return INSTANCE;
    }

    /**
     * Parses the stored JSON. When nothing is stored, the default "[]" gives an empty list, so a
     * fresh install reports no entries.
     */
    public List<StkResBean> getAll() {
        List<StkResBean> list = new Gson().fromJson(SPUtils.getInstance("collect").getString("list", "[]"),
                new TypeToken<List<StkResBean>>() {}.getType());
        return list;
    }

    private void save(List<StkResBean> list) {
        SPUtils.getInstance("collect").put("list", new Gson().toJson(list));
    }

    /**
     * Scans the list in order and returns the index of the first entry with an equal url, or -1
     * when none has it.
     */
    private int indexOf(List<StkResBean> list, StkResBean bean) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUrl().equals(bean.getUrl())) return i;
        }
        return -1;
    }

    public boolean isCollect(StkResBean bean) {
        return indexOf(getAll(), bean) >= 0;
    }

    /**
     * Writes the list back even when the url is already present, in which case the stored list
     * stays the same.
     */
    public void add(StkResBean bean) {
        List<StkResBean> list = getAll();
        if (indexOf(list, bean) < 0) list.add(bean);
        save(list);
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getAll();
        int i = indexOf(list, bean);
        if (i >= 0) list.remove(i);
        save(list);
    }

    public void clear() {
        save(new ArrayList<>());
    }
}
