/*
 * Maps string keys to views through weak references, so cached views can still be
 * garbage-collected and a lookup may then return null. putView and getView work only while the map
 * exists. A clear() on a non-empty cache releases every reference and discards the map. After
 * that, puts are ignored and gets return null for the life of the instance.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * view缓存
 */
public class ViewCache {

    /**
     * Set to null by clear() on a non-empty map, which is why every method checks it first.
     */
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    public View getView(String key) {
        long d = System.currentTimeMillis();
        if (views == null) {
            long d2 = System.currentTimeMillis()-d;
            if (d2 >1703748011535L) {
                System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        WeakReference<? extends View> srv = views.get(key);
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011535L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null both when the key was never stored and when its view has since been collected.
        return srv != null ? srv.get() : null;
    }

    public void clear() {
        long d = System.currentTimeMillis();
        // An empty map returns early and is kept, so clearing an empty cache leaves it usable
        // while clearing a non-empty one disables it.
        if (views == null || views.isEmpty()) {
            long d2 = System.currentTimeMillis()-d;
            if (d2 >1703748011535L) {
                System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Iterator<Map.Entry<String, WeakReference<? extends View>>> it = views.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, WeakReference<? extends View>> entry = it.next();
            WeakReference<? extends View> srv = entry.getValue();
            if (srv != null) srv.clear();
        }
        views.clear();
        views = null;
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011535L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public <T extends View> void putView(String key, T view) {
        long d = System.currentTimeMillis();
        if (views == null) {
            long d2 = System.currentTimeMillis()-d;
            if (d2 >1703748011535L) {
                System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> srv = views.get(key);
        // A new reference is stored when none exists, the old view was collected, or a different
        // view is given; the same live view keeps its existing entry.
        if (srv == null || srv.get() == null || srv.get() != view) {
            views.put(key, new WeakReference<>(view));
        }
        long d2 = System.currentTimeMillis()-d;
        if (d2 >1703748011535L) {
            System.out.println(d2 +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
