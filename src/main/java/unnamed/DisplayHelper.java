/*
 * Static display state and bitmap helpers. initMetrics, usually reached through ensureInitialized,
 * fills the shared static fields from the context's DisplayMetrics, derives integer scale factors
 * against an 800x480 or 480x800 reference, reads the touch slop, then calls updateDisplaySize to
 * get the real display size, insets and orientation. The dp/px and scale methods only read those
 * fields, so before initialisation density and both scale factors are 1. A separate design size
 * from setDesignSize feeds scaleToDesignWidth, scaleToDesignHeight and isNarrowDesign. The bitmap
 * methods render drawables, crop to a circle, mask one image with another and convert to and from
 * Base64.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * 显示相关辅助工具，包括DP、PX转换等
 *
 */
public class DisplayHelper {


    /**
     * 当前桌面尺寸和设计图尺寸的比例
     */
    private static float scaleX = 1, scaleY = 1;
    /**
     * 字体放缩因子
     */
    public static float scaledDensity;
    /**
     * 密度(1.5 1.0 0.75)
     */
    public static float density = 1;
    /**
     * 分辨率宽(720 480等)
     */
    public static int screenWidth;
    /**
     * 分辨率高(1280 800等)
     */
    public static int screenHeight;
    public static int densityDpi;
    public static int defaultPadding;
    public static int defaultMargin;
    /**
     * Set once initMetrics passes its null checks; ensureInitialized uses it to skip repeat work.
     */
    private static boolean initialized = false;
    /**
     * Both -1 until setDesignSize runs; meanwhile isNarrowDesign returns false (-1 < -1) and
     * scaleToDesignWidth(2) returns -2.
     */
    private static int designWidth = -1;
    private static int designHeight = -1;
    private static int offsetY = -1 ,offsetX = -1;

    /**
     * 描边宽度
     */
    public static final int STROKE_REGULAR = 2;

    public static final int STROKE_THIN = 1;

    /**
     * Bold and semi-bold use the literal widths 4 and 3; regular and thin use the constants 2 and
     * 1.
     */
    public static void setBoldStroke(TextView textView) {
        setStroke(textView, 4);
    }

    public static void setRegularStroke(TextView textView) {
        setStroke(textView, STROKE_REGULAR);
    }

    public static void setThinStroke(TextView textView) {
        setStroke(textView, STROKE_THIN);
    }

    public static void setSemiBoldStroke(TextView textView) {
        setStroke(textView, 3);
    }

    /**
     * Negative widths become 0, which Paint draws as a hairline stroke. Style and width are set on
     * the TextView's own Paint, so they stay in effect for that view's later draws.
     */
    public static void setStroke(TextView textView, int stroke) {
        if (stroke < 0) stroke = 0;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(stroke);
    }

    /**
     * Truncates toward zero: at density 1.5, dpToPx(3) gives 4 (from 4.5), while dpToPxRounded(3)
     * gives 5.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density);
    }

    public static int pxToDp(float px) {
        return (int) (px / density);
    }

    public static float toPxFloat(float dp) {
        return dp * density;
    }

    /**
     * 按 realSize / designSize 的比例缩放
     */
    public static int scaleByRatioOf(float scale, float designSize, float realSize) {
        // Example: scale 100, designSize 480, realSize 720 gives 100 * 1.5 = 150. A designSize of
        // 0 makes the ratio Infinity, which the int cast turns into Integer.MAX_VALUE.
        return (int)(scale * (realSize / designSize));
    }

    /**
     * Uses the size from setDesignSize, not the 480/800 reference in initMetrics: designWidth 720
     * and scale 0.5 give 360.
     */
    public static int scaleToDesignWidth(float scale) {
        return (int) (DisplayHelper.designWidth * scale);
    }

    /**
     * 从分辨率为480 * 800上测量的数据等比例返回当前分辨率下的数据
     * @param scale 设计图上数据
     * @return
     */
    public static int scaleHorizontal(int scale) {
        // A factor of 0 or 1 returns the input unchanged, which covers the state before
        // initMetrics; otherwise the product is truncated, e.g. scaleX 2 turns 15 into 30.
        if (scaleX == 0 || scaleX == 1) {
            return scale;
        }
        int result = (int) (scale * scaleX);
        return result;
    }

    public static int scaleToDesignHeight(float scale) {
        return (int) (DisplayHelper.designHeight * scale);
    }

    /**
     * Same rule as scaleHorizontal, using scaleY.
     */
    public static int scaleVertical(int scale) {
        if (scaleY == 0 || scaleY == 1) {
            return scale;
        }
        int result = (int) (scale * scaleY);
        return result;
    }

    public static boolean isNarrowDesign() {
        return designWidth < designHeight;
    }

    /**
     * Adding 0.5 before truncating rounds half up for positive results; a negative result is cut
     * toward zero after the shift, so px -3 at density 1.5 gives -1.
     */
    public static int pxToDpRounded(float px) {
        return (int)(px / density + 0.5f);
    }

    public static int dpToPxRounded(float dp) {
        return (int)(dp * density + 0.5f);
    }
    /**
     * 三次缓出插值
     * @param from 起始值
     * @param to 目标值
     * @param ratio 进度(0~1)
     * @return
     */
    public static float interpolate(float from, float to, float ratio) {
        // Cubic ease-out: ratio 0 gives from, 1 gives to, and 0.5 gives from + 0.875 * (to -
        // from). The ratio is not clamped, so values outside 0..1 extrapolate.
        float inverseRatio = 1f - ratio; //反比
        return from + (to - from) * (1f - (inverseRatio * inverseRatio * inverseRatio));
    }

    /**
     * @param designWidth  设计图的宽
     * @param designHeight 设计图的高
     */
    public static void setDesignSize(int designWidth, int designHeight) {
        DisplayHelper.designWidth = designWidth;
        DisplayHelper.designHeight = designHeight;
    }

    public static void ensureInitialized(Context c) {
        // Skips only after a successful initMetrics; a null context or null resources leave
        // initialized false, so a later call tries again.
        if (initialized) return;
        initMetrics(c);
    }

    public static void initMetrics(Context c) {

        if (c == null) {
            return;
        }

        Resources r = c.getResources();
        if (r == null) {
            return;
        }

        // 用来确保只会调用到一次
        initialized = true;

        // Width and height come from the resources' DisplayMetrics; updateDisplaySize later
        // compares them with the real display size to get the insets.
        DisplayMetrics dm = r.getDisplayMetrics();
        density = dm.density;

        scaledDensity = dm.scaledDensity;

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        densityDpi = dm.densityDpi;

        int desktopHeight = 480;
        // Equal width and height count as portrait. The local designWidth hides the static field
        // of the same name, which this method leaves unchanged.
        boolean landscape = screenWidth > screenHeight;
        if (landscape) {
            desktopHeight = 480; //800, 480
        } else {
            desktopHeight = 800; // 480, 800
        }
        int designWidth = 800;
        if (landscape) {
            designWidth = 800;  //800, 480
        } else {
            designWidth = 480; // 480, 800
        }
        // 整数相除
        scaleX = screenWidth / designWidth;
        // Both quotients are ints: 1080x1920 portrait gives scaleX 1080 / 480 = 2 and scaleY 1920
        // / 800 = 2, while 720x1280 gives 1 and 1, so scaleHorizontal and scaleVertical pass
        // values through.
        scaleY = screenHeight / desktopHeight;

        try {
            // Only Error is caught here; if reading fails, touchSlop keeps its default of 15.
            ViewConfiguration viewConfiguration = ViewConfiguration.get(c);
            if (viewConfiguration != null) {
                touchSlop = viewConfiguration.getScaledTouchSlop();
            }
        } catch(Error e) {
        }

        // Must run after screenWidth and screenHeight are set above, because the insets are
        // computed from them.
        updateDisplaySize(c);
    }

    /**
     * A BitmapDrawable hands back its existing bitmap; any other drawable is drawn into a new
     * bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if(drawable == null) return null;
        if(drawable instanceof BitmapDrawable){
            return ((BitmapDrawable)drawable).getBitmap();
        }

        // A drawable with no intrinsic size reports -1, which createBitmap rejects with
        // IllegalArgumentException; only OutOfMemoryError is caught below.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            // Opaque drawables use RGB_565 at 2 bytes per pixel, others ARGB_8888 to keep alpha;
            // on OutOfMemoryError the method returns null.
            bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ?
                    Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        }catch(java.lang.OutOfMemoryError e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the drawable's own bounds, so a drawable shared with a view keeps
        // these bounds afterwards.
        drawable.setBounds(0,0, w, h);
        drawable.draw(canvas);
        return bitmap;

    }

    /**
     * 触屏滑动阀值，两个触屏点距离大于TOUCH_SLOP，认为是滑动(ScrollView 也有该值)
     */
    public static int touchSlop = 15;

    // 真实分辨率与可用分辨率之差
    private static int verticalInset = 0;
    private static int horizontalInset = 0;

    private static Class displayClass;
    private static Method sizeMethod, pointSizeMethod;

    /**
     * 1 when the real width exceeds the reported width, otherwise 2; set by updateDisplaySize.
     */
    public static int orientation = 0;
    // 真正分辨率
    private static int realWidth = 0;
    private static int realHeight = 0;
    /**
     * Looks up a Display class by name once, then reflectively calls a method on the display that
     * fills a Point with the real size; insets are real size minus reported size.
     */
    private static void updateDisplaySize(Context c) {
        if (c != null) {
            WindowManager winManager = (WindowManager)
                    c.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = winManager.getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
                Point point = new Point();
                displayClass.getMethod(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Point.class).invoke(display, point);
                realWidth = point.x;
                realHeight = point.y;
                horizontalInset = realWidth - screenWidth;
                verticalInset = realHeight - screenHeight;

            } catch(Exception ex) {
                // After any reflection failure the real size falls back to the reported size and
                // verticalInset resets to 0, while horizontalInset keeps its previous value.
                realWidth = screenWidth;
                realHeight = screenHeight;
                verticalInset = 0;
            }
        }
        // Runs even when c is null, using whatever real size was stored before.
        orientation = getOrientation();
    }
    public static int getDesignWidth() {
        return DisplayHelper.designWidth;
    }

    public static int getDesignHeight() {
        return DisplayHelper.designHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getOrientation() {
        // Example: a real width of 1080 with a reported width of 1000 gives 1, equal widths give
        // 2, and before updateDisplaySize both are 0, so it returns 2.
        return realWidth > screenWidth ? 1 : 2;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getOffsetY() {
        return offsetY;
    }

    public static int getOffsetX() {
        return offsetX;
    }

    public static void setOffset(int offsetX, int offsetY) {
        DisplayHelper.offsetY = offsetY;
        DisplayHelper.offsetX = offsetX;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static int getHorizontalInset() {
        return horizontalInset;
    }

    public static int getVerticalInset() {
        return verticalInset;
    }

    /**
     * 图片工具方法，获取输入Bitmap对象的圆形Bitmap对象。
     *
     */
    public static Bitmap cropToCircle(Bitmap bitmap) {

        // Takes a square whose side is the shorter edge: a 300x200 bitmap gives clip 50, source
        // rect x 50..250 by y 0..200, and a 200x200 output with radius 100. A taller bitmap keeps
        // its top square, not its centre, and an odd side such as 201 gives radius 100.
        int width = bitmap.getWidth();

        int height = bitmap.getHeight();

        float roundPx;

        float left, top, right, bottom, destt, desttR, desttB;

        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            destt = 0f;
            desttB = bottom;
            desttR = bottom;
        } else {
            roundPx = height / 2;
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            destt = 0f;
            desttR = bottom;
            desttB = bottom;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        final Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);

        final Rect dst = new Rect((int) destt, (int) destt, (int) desttR, (int) desttB);

        final RectF rectF = new RectF(dst);

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(0xff424242);

        // The grey circle only supplies coverage; with SRC_IN the bitmap is kept just where the
        // circle was drawn, so the output is transparent outside it.
        canvas.drawCircle(roundPx, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, src, dst, paint);

        return output;

    }

    /**
     * Base64 转换成 Bitmap
     *
     * @param imgstr 需要转换成 img 的 base64 字符串
     *
     * @return 转换之后的 bitmap
     */
    public static Bitmap decodeBase64Bitmap(final String imgstr) {
        // Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException, and bytes
        // that are not a decodable image make decodeByteArray return null.
        byte[] input = null;
        input = Base64.decode(imgstr, 0);
        return BitmapFactory.decodeByteArray(input, 0, input.length);
    }
    /**
     * Bitmap 转换成 JPEG 格式的 Base64 字符串
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(final Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so transparency is lost; Base64.DEFAULT below also
                // inserts line breaks into the output.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null when bitmap is null or an IOException occurs.
        return result;
    }

    /**
     * 将 colorBmp 居中裁切缩放后按 maskBmp 的形状抠图
     */
    public static BitmapDrawable composeMasked(Context context, Bitmap colorBmp, Bitmap maskBmp) {
        // The result always has the mask's size. A null colorBmp yields a fully transparent
        // drawable, since DST_IN only keeps pixels already drawn on the canvas.
        if (maskBmp == null) {
            return null;
        }
        try {
            int maskWidth = maskBmp.getWidth(), maskHeight = maskBmp.getHeight();
            Bitmap bitmapResult = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas mCanvas = new Canvas(bitmapResult);
            if (colorBmp != null) {
                int colorWidth = colorBmp.getWidth(), colorHeight = colorBmp.getHeight();
                if (colorWidth != 0 && colorHeight != 0) {
                    Matrix matrix = new Matrix();
                    float scale, offsetX = 0f, offsetY = 0f;
                    // Crops the longer side to a centred square and scales it to the mask's height
                    // (wider source) or width (otherwise); a 400x300 colour bitmap with a 100x100
                    // mask gives offsetX 50 and a 300x300 crop scaled by 1/3 to 100x100.
                    if (colorWidth > colorHeight) {
                        offsetX = (colorWidth - colorHeight) / 2;
                        scale = (float)maskHeight / (float)colorHeight;
                    } else {
                        offsetY = (colorHeight - colorWidth) / 2;
                        scale = (float)maskWidth / (float)colorWidth;
                    }
                    matrix.postScale(scale, scale);
                    Bitmap newColorBmp = Bitmap.createBitmap(colorBmp,(int) offsetX, (int) offsetY,
                            (int) (colorWidth - offsetX * 2),
                            (int) (colorHeight - offsetY * 2), matrix, true);
                    int newColorWidth = newColorBmp.getWidth(), newColorHeight = newColorBmp.getHeight();
                    // The scaled image is centred horizontally and bottom-aligned; Math.max pins
                    // an image larger than the mask to 0, so any overflow is cut off on the right
                    // and bottom.
                    int y = Math.max(0, maskHeight - newColorHeight);
                    if (!newColorBmp.isRecycled()) {
                        mCanvas.drawBitmap(newColorBmp, Math.max(0,(maskWidth - newColorWidth) / 2), y, null);
                    }
                } else {
                    // A colour bitmap with zero width or height returns null instead of the masked
                    // result.
                    return null;
                }
            }
            Paint paint = new Paint();
            // DST_IN keeps the colour pixels already drawn and scales them by the mask's alpha, so
            // transparent areas of the mask become transparent in the result.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!maskBmp.isRecycled()) {
                mCanvas.drawBitmap(maskBmp, 0, 0, paint);
            }
            return new BitmapDrawable(context.getResources(), bitmapResult);
        } catch (Exception e) {
            // Any exception, such as createBitmap failing on a recycled source, gives null.
            return null;
        }
    }
    public static BitmapDrawable composeDrawable(Context context, Bitmap colorBmp, Drawable maskDrawable) {
        try {
            Bitmap maskBmp = null;
            if (maskDrawable != null) {
                // A BitmapDrawable supplies its own bitmap; any other drawable goes through
                // drawableToBitmap.
                maskBmp = maskDrawable instanceof BitmapDrawable ? ((BitmapDrawable)maskDrawable).getBitmap() : drawableToBitmap(maskDrawable);
            }
            return composeMasked(context, colorBmp, maskBmp);
        } catch (Exception e) {
            return null;
        }
    }

    public static BitmapDrawable composeDrawables(Context context, Drawable colorDrawable, Drawable maskDrawable) {
        try {
            Bitmap maskBmp = null, colorBmp = null;
            if (colorDrawable != null) {
                // A null colour drawable, or one drawableToBitmap returns null for, leaves
                // colorBmp null, which composeMasked treats as no colour image.
                colorBmp = colorDrawable instanceof BitmapDrawable ? ((BitmapDrawable)colorDrawable).getBitmap() : drawableToBitmap(colorDrawable);
            }
            if (maskDrawable != null) {
                maskBmp = maskDrawable instanceof BitmapDrawable ? ((BitmapDrawable)maskDrawable).getBitmap() : drawableToBitmap(maskDrawable);
            }
            return composeMasked(context, colorBmp, maskBmp);
        } catch (Exception e) {
            return null;
        }
    }
}
