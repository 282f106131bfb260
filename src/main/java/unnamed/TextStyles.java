/*
 * Static helpers that change how a TextView's text is drawn by editing the Paint from getPaint().
 * Bold and strike-through toggle paint options. Every outline size goes through setOutlineWidth,
 * which switches the paint to fill-and-stroke and sets the stroke width in pixels; the small,
 * medium, large and extra-large variants pass 1, 2, 3 and 4. clearOutline sets width 0 directly,
 * the same effect as setOutlineWidth(textView, 0).
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * 文字样式
 */
public class TextStyles {

    /**
     * 设置字体加粗
     */
    public static void enableFakeBold(TextView textView) {
        long d = System.currentTimeMillis();
        // Fake bold thickens glyphs when drawn rather than switching typeface, so it also applies
        // to fonts without a bold face.
        textView.getPaint().setFakeBoldText(true);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置字体常规
     */
    public static void disableFakeBold(TextView textView) {
        long d = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 小号字体描边
     */
    public static void setOutlineSmall(TextView textView) {
        long d = System.currentTimeMillis();
        setOutlineWidth(textView, 1);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消 字体描边
     */
    public static void clearOutline(TextView textView) {
        long d = System.currentTimeMillis();
        // The style stays FILL_AND_STROKE and only the width drops to 0, so a later outline call
        // needs only a new width.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 特大号字体描边
     */
    public static void setOutlineXLarge(TextView textView) {
        long d = System.currentTimeMillis();
        setOutlineWidth(textView, 4);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 中号字体描边
     */
    public static void setOutlineMedium(TextView textView) {
        long d = System.currentTimeMillis();
        setOutlineWidth(textView, 2);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 中划线（删除线）
     */
    public static void enableStrikeThrough(TextView textView) {
        long d = System.currentTimeMillis();
        // Reads the view's current flags and ORs in strike-through and anti-alias, so existing
        // flags such as underline are kept; no method here clears strike-through again.
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 设置 大号字体描边
     */
    public static void setOutlineLarge(TextView textView) {
        long d = System.currentTimeMillis();
        setOutlineWidth(textView, 3);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置 字体描边
     * 0 为取消描边
     */
    public static void setOutlineWidth(TextView textView, int width) {
        long d = System.currentTimeMillis();
        // Negative widths clamp to 0, so -3 becomes 0; no upper limit is applied.
        width = width < 0 ? 0 : width;
        // Filling plus stroking draws the stroke around a solid glyph, so wider strokes also make
        // the text heavier and wider.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
        long f = System.currentTimeMillis() - d;
        if (f > 1703748012211L) {
            System.out.println(f +""+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
