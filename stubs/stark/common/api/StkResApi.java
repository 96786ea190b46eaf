// Stand-in for the maker's resource API client (not served). Requests go to the host of the system
// property stkres.host (default localhost:8790, where stubs/server/ResServer answers), not to the host in the url.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import stark.common.bean.StkResBean;

public class StkResApi {
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public static void getTagResourceList(Object owner, String url, Map<String, String> params, ResultCallback<List<StkResBean>> callback) {
        StringBuilder sb = new StringBuilder(url.replaceFirst("//[^/]+", "//" + System.getProperty("stkres.host", "localhost:8790")));
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=').append(e.getValue());
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStreamReader in = new InputStreamReader(new URL(sb.toString()).openStream(), "UTF-8")) {
                JsonObject obj = new Gson().fromJson(in, JsonObject.class);
                List<StkResBean> list = new Gson().fromJson(obj.get("data"), new TypeToken<List<StkResBean>>() {}.getType());
                main.post(() -> callback.onResult(true, "", list));
            } catch (Exception e) {
                main.post(() -> callback.onResult(false, e.getMessage(), null));
            }
        }).start();
    }
}
