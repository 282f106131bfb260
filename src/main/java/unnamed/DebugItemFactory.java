/*
 * Template for building debug list items: subclasses implement createItem for one setting type,
 * and buildItem calls it and then attaches the same setting to the returned item, so createItem
 * must not return null.
 */
package unnamed;

import com.yao.guang.debugtools.model.IDebugModelItemSetting;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem buildItem(T setting) {
        long start = System.currentTimeMillis();
        DebugModelItem<T> item = createItem(setting);
        item.setIDebugModelItemSetting(setting);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1703748012709L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    public abstract DebugModelItem<T> createItem(T setting);
}
