/*
 * Keeps a newest-first history of AdInfoBuilder records as one JSON array in an MMKV store. add
 * queues the work on TaskExecutor3, and addItem then reads the whole list, prepends the record and
 * writes everything back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {
    private static final String STORE_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String LIST_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

    
    /**
     * Returns null, which addItem treats as an empty list, when the store is missing, nothing is
     * stored, or the JSON fails to parse.
     */
    private static List<AdInfoBuilder> loadList() {
    	 MMKV mmkv = MmkvHelper.getMmkv(STORE_KEY);
		if (mmkv == null) {
			return null;
		}
		try {
			String str = mmkv.decodeString(LIST_KEY, "");
			if (!TextUtils.isEmpty(str)) {
				return JSON.parseArray(str, AdInfoBuilder.class);
			}
		} catch (Exception ignored) {
		}
		return null;
    }

    // newest entry goes to the front of the stored list
    private static void addItem(AdInfoBuilder info) {
    	List<AdInfoBuilder> list = loadList();

        if (null == list) {
            list = new ArrayList<>();
        }
        list.add(0, info);
        saveList(list);
    }

    private static void saveList(List<AdInfoBuilder> list) {
    	 MMKV mmkv = MmkvHelper.getMmkv(STORE_KEY);
        if (mmkv == null) {
            return;
        }
        mmkv.encode(LIST_KEY, JSON.toJSONString(list));
    }

    public static HistoryStore getInstance() {
        return HistoryStore.InstanceHolder.getInstance();
    }

    private HistoryStore() {
        MmkvHelper.getMmkv(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public void add(AdInfoBuilder info) {
    	// Returns at once, and the record is written later by TaskExecutor3.
    	TaskExecutor3.getInstance().execute(() -> HistoryStore.addItem(info));
    }

    /**
     * The JVM initializes this holder, and so builds INSTANCE, only on the first getInstance call,
     * and it does so once.
     */
    private static class InstanceHolder {
        private static final HistoryStore INSTANCE = new HistoryStore();

        private InstanceHolder() {
        }

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }
}
