/*
 * Bitmap and Drawable helpers for an Android app, plus code that maps a content or document Uri to
 * a file path. The drawing helpers either return new ARGB_8888 bitmaps or draw onto a caller's
 * Canvas, wrapping every translate, scale or clip in save/restore so the caller's canvas state
 * comes back unchanged. drawDrawableWithMode dispatches to the tile, stretch and fit-center
 * helpers. decodeBitmapFromFile chains the EXIF rotation lookup, sampled decoding and
 * rotateBitmap. getRealPathFromUri tells Uri kinds apart by authority and scheme, then hands
 * content Uris to getDataColumn for a single-row lookup.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {

    /**
     * Mode values accepted by drawDrawableWithMode; any other value draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT = 2;

    /**
     * Makes a same-size copy with rounded corners, using pixels as both the x and y corner radius;
     * a null bitmap gives null.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float pixels) {
        if (bitmap == null) return null;

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        // With SRC_IN, the next draw keeps bitmap pixels only where the rounded rectangle was
        // painted, so the grey colour serves only as an opaque mask and never shows in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * True only when the Uri authority equals the decoded string; getRealPathFromUri uses this to
     * choose its numeric-id branch.
     */
    public static boolean isNumericIdDocument(Uri uri) {
        final byte[] key42 = {};
        final byte[] key43 = {};
        return StringDecoder.decode(key43, key42).equals(uri.getAuthority());
    }

    /**
     * Paints the background into a bitmap sized by its intrinsic width and height, so that size
     * must be positive for createBitmap to succeed.
     */
    public static Drawable mergeDrawables(Context context, Drawable backgroundDrawable, Drawable overlayDrawable) {
        final int backgroundHeight = backgroundDrawable.getIntrinsicHeight();
        final int backgroundWidth = backgroundDrawable.getIntrinsicWidth();
        Bitmap canvasBitmap = Bitmap.createBitmap(backgroundWidth,
                backgroundHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);

        int borderHeight = overlayDrawable.getIntrinsicHeight();
        int borderWidth = overlayDrawable.getIntrinsicWidth();

        backgroundDrawable.setBounds(0, 0, backgroundWidth,
                backgroundHeight);
        backgroundDrawable.draw(canvas);

        // The overlay sits at the top-left corner at its own intrinsic size, and any part past the
        // background's edges is clipped by the bitmap.
        overlayDrawable.setBounds(0, 0, borderWidth, borderHeight);
        overlayDrawable.draw(canvas);

        // Setting the target density from the display metrics makes the merged drawable report
        // sizes for the current screen.
        BitmapDrawable b = new BitmapDrawable(canvasBitmap);
        b.setTargetDensity(context.getResources().getDisplayMetrics());
        return b;
    }

    /**
     * Centre-crops the source to the output aspect ratio and then draws it scaled into an outWidth
     * by outHeight bitmap with rounded corners; a null bitmap is returned as is. The scale is
     * picked so the source covers both output dimensions.
     */
    public static Bitmap getCroppedRoundBitmap(Bitmap bitmap, float pixels, int outWidth, int outHeight) {
        if (bitmap == null) return bitmap;

        // 原始的边长
        int sourceWidth = bitmap.getWidth();
        int sourceHeight = bitmap.getHeight();
        // 原始大小的dst rect
        Rect dst = new Rect(0, 0, sourceWidth, sourceHeight);

        if (sourceWidth != outWidth || sourceHeight != outHeight) {
            // 源图片和容器大小不等,则需要按比例放大或者缩小源图片,使之与容器大小一致
            // 缩放比例
            float scale = (float) outHeight / (float) sourceHeight;
            if ((float) sourceWidth * scale < outWidth) {
                scale = (float) outWidth / (float) sourceWidth;
            }
            // Example: source 200x100 and output 100x100 give scale 1, xRemain 100, xd 50, yd 0,
            // so dst becomes (50,0,150,100). If the aspect ratios match, dst keeps the whole
            // source.
            if (((float) sourceWidth * scale - (float) outWidth) > 0
                    || ((float) sourceHeight * scale - (float) outHeight) > 0) {
                // x方向需要裁剪的部分
                float xRemain = sourceWidth - outWidth / scale;
                int xd = xRemain > 0 ? (int) xRemain / 2 : 0;
                // y方向需要裁剪的部分
                float yRemain = sourceHeight - outHeight / scale;
                int yd = yRemain > 0 ? (int) yRemain / 2 : 0;
                // 需要裁剪之后值
                dst.set(xd, yd, sourceWidth - xd, sourceHeight - yd);
            }
        }

        // 创建一个绘图区域
        Bitmap output = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // 操作画布
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);

        canvas.drawRoundRect(rectF, pixels, pixels, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawing from dst into rect scales the cropped source region to fill the output, and
        // SRC_IN keeps it inside the rounded mask.
        canvas.drawBitmap(bitmap, dst, rect, paint);

        return output;
    }

    /**
     * Decodes the file at the largest power-of-two subsample that still leaves both sides at least
     * the requested size; any IOException, including a missing file, is printed and gives null.
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        try {
            File file = new File(pathName);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (FileInputStream boundsStream = new FileInputStream(file)) {
                BitmapFactory.decodeStream(boundsStream, null, options);
            }

            // Calculate inSampleSize
            int inSampleSize = 1;
            // Example: a 4000x3000 image with a 1000x700 request doubles to 2 and then 4, and
            // stops because 4000/4/2 = 500 < 1000, so the decode is about 1000x750.
            while (options.outWidth / inSampleSize / 2 >= reqWidth
                    && options.outHeight / inSampleSize / 2 >= reqHeight) {
                inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set
            final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = inSampleSize;

            // A fresh stream is opened because the bounds pass has already read the first one.
            try (FileInputStream bitmapStream = new FileInputStream(file)) {
                return BitmapFactory.decodeStream(bitmapStream, null, decodeOptions);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * dstWidth and dstHeight act as the right and bottom coordinates, so the box is (dstWidth -
     * left) by (dstHeight - top). The bitmap is centred and scaled down, never up, to fit inside
     * it.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int dstWidth, int dstHeight, Paint paint) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int boxWidth = dstWidth - left;
        int boxHeight = dstHeight - top;

        // draw bitmap by translate & scale
        canvas.save();
        // A bitmap that already fits is only centred, without scaling.
        if (width <= boxWidth && height <= boxHeight) {
            // 如果图片大小小于容器的大小,则直接画在正中间
            int x = left + (boxWidth - width) / 2;
            int y = top + (boxHeight - height) / 2;
            canvas.translate(x, y);
        } else if (boxWidth * height > boxHeight * width) {
            // height是大图
            // scale
            float scale = (float) boxHeight / (float) height;
            width = (int) (width * scale);
            height = (int) (height * scale);
            // translate
            int x = left + (boxWidth - width) / 2;
            int y = top + (boxHeight - height) / 2;
            // Translating before scaling keeps the offset in destination pixels rather than in
            // scaled units.
            canvas.translate(x, y);
            canvas.scale(scale, scale);
        } else {
            // width是大图
            // scale
            float scale = (float) boxWidth / (float) width;
            width = (int) (width * scale);
            height = (int) (height * scale);
            // translate
            int x = left + (boxWidth - width) / 2;
            int y = top + (boxHeight - height) / 2;
            canvas.translate(x, y);
            canvas.scale(scale, scale);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * True only when the Uri authority equals the decoded string; it selects getRealPathFromUri's
     * first document branch.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        final byte[] key52 = {};
        final byte[] key53 = {};
        return StringDecoder.decode(key53, key52).equals(uri.getAuthority());
    }

    /**
     * Fills the box from left, top to dstWidth, dstHeight with separate x and y scales, so the
     * aspect ratio is not kept.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int dstWidth, int dstHeight, Paint paint) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int boxWidth = dstWidth - left;
        int boxHeight = dstHeight - top;

        // scale
        float scale_x = (float) boxWidth / (float) width;
        float scale_y = (float) boxHeight / (float) height;

        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale_x, scale_y);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    /**
     * Returns a filtered copy rotated by angle degrees; for 90 or 270 the width and height swap.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap originBitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(),
                originBitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * Resolves a Uri to a path string, or null. Document Uris are routed by authority to a path
     * built from the document id or to a content query. Other Uris are matched by scheme. A
     * document Uri matching no branch, or a first-branch type that does not match, returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUri(final Context context, final Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {              //   外部存储
                final byte[] key60 = {};
                final byte[] key61 = {};
                // The document id is split on a decoded separator: part 0 is a type compared with
                // decoded strings and part 1 is used as a path suffix or query argument.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(key61, key60));
                final String type = split[0];
                final byte[] key62 = {};
                final byte[] key63 = {};
                if (StringDecoder.decode(key63, key62).equalsIgnoreCase(type)) {
                    final byte[] key64 = {};
                    final byte[] key65 = {};
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(key65, key64) + split[1];
                }
            }
            else if (isNumericIdDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final byte[] key68 = {};
                final byte[] key69 = {};
                // Long.valueOf throws NumberFormatException when the document id is not numeric,
                // and nothing here catches it.
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(key69, key68)), Long.valueOf(id));

                return getDataColumn(context, contentUri, null, null);
            }
            // MediaProvider  //  媒体库
            else if (isMediaDocument(uri)) {
                final byte[] key72 = {};
                final byte[] key73 = {};
                final String docId = DocumentsContract.getDocumentId(uri);
                final String split[] = docId.split(StringDecoder.decode(key73, key72));
                final String type = split[0];

                // contentUri stays null when the type matches none of the three decoded strings.
                Uri contentUri = null;
                final byte[] key74 = {};
                final byte[] key75 = {};
                if (StringDecoder.decode(key75, key74).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final byte[] key76 = {};
                final byte[] key77 = {};
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String selection = StringDecoder.decode(key77, key76);
                // The part after the separator becomes the only argument for the decoded
                // selection.
                final String[] selectionArgs = new String[]{
                        split[1]
                };

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else {
            final byte[] key78 = {};
            final byte[] key79 = {};
            // Non-document Uris reach this branch on every API level; the first scheme match
            // returns either the last path segment or a content query result, and the second
            // returns the Uri path.
            if (StringDecoder.decode(key79, key78).equalsIgnoreCase(uri.getScheme())) {
                return isLastSegmentPathUri(uri)
                        ? uri.getLastPathSegment()
                        : getDataColumn(context, uri, null, null);
            }
            final byte[] key80 = {};
            final byte[] key81 = {};
            if (StringDecoder.decode(key81, key80).equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /**
     * Sets the matrix to map a width by height image onto the box from left, top to right, bottom,
     * enlarged by 1%. Example: width 100 over a box from 0 to 200 gives an x scale of 2.02, so the
     * image spans 202 pixels.
     */
    public static void setScaleTranslateMatrix(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        matrix.setTranslate(left, top);
        matrix.preScale((float) ((right - left) * 1.01 / width), (float) ((bottom - top) * 1.01 / height));
    }

    /**
     * Only BitmapDrawables whose bitmap is non-null and not recycled go through the mode helpers,
     * with right and bottom passed as their dstWidth and dstHeight; other drawable types draw
     * nothing.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_TILE: {
                        drawBitmapTile(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }
                    case MODE_STRETCH: {
                        drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }
                    case MODE_FIT: {
                        drawBitmapFitCenter(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    }
                    default:
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // A nine-patch ignores mode and is always stretched to the bounds.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }

    /**
     * Same as mergeDrawables, except that the overlay goes at the top-right corner, inset from the
     * right and top edges.
     */
    public static Drawable mergeDrawablesWithOffset(Context context, Drawable backgroundDrawable, Drawable overlayDrawable) {
        final int backgroundHeight = backgroundDrawable.getIntrinsicHeight();
        final int backgroundWidth = backgroundDrawable.getIntrinsicWidth();
        Bitmap canvasBitmap = Bitmap.createBitmap(backgroundWidth,
                backgroundHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);

        int borderHeight = overlayDrawable.getIntrinsicHeight();
        int borderWidth = overlayDrawable.getIntrinsicWidth();

        backgroundDrawable.setBounds(0, 0, backgroundWidth,
                backgroundHeight);
        backgroundDrawable.draw(canvas);

        canvas.save();
        // The x shift puts the overlay's right edge dpToPxRounded(5.0F) inside the background's
        // right edge, and the same value is used as the top inset.
        canvas.translate(backgroundWidth - borderWidth - DisplayHelper.dpToPxRounded(5.0F), DisplayHelper.dpToPxRounded(5.0F));
        overlayDrawable.setBounds(0, 0, borderWidth, borderHeight);
        overlayDrawable.draw(canvas);
        canvas.restore();

        BitmapDrawable b = new BitmapDrawable(canvasBitmap);
        b.setTargetDensity(context.getResources().getDisplayMetrics());
        return b;
    }

    /**
     * Scale an image to fill the dimensions of a target and crop what overflows
     * <p/>
     * Will keep aspect ratio and scale to cover both dimensions
     *
     * @param scaleBitmap the bitmap to scale
     * @param targetWidth width of the resulting image
     * @param targetHeight height of the resulting image
     * @return Scaled bitmap
     */
    public static Bitmap scaleCenterCrop(Bitmap scaleBitmap, int targetWidth, int targetHeight) {
        if (scaleBitmap == null) return scaleBitmap;

        // Get current dimensions
        int width = scaleBitmap.getWidth();
        int height = scaleBitmap.getHeight();

        // Nothing to do
        if (width == targetWidth && height == targetHeight) return scaleBitmap;

        Matrix matrix = new Matrix();

        // Calculate scaling
        float widthScale = (float) targetHeight / (float) height;

        // widthScale starts from the height ratio and switches to the width ratio when the width
        // would fall short. Example: 200x100 to 100x100 keeps scale 1, overflowing by 100 in
        // width.
        if ((float) width * widthScale < targetWidth)
            widthScale = (float) targetWidth / (float) width;

        float scale = widthScale;

        matrix.postScale(scale, scale);

        // If either scaled side overflows, the scaled copy is cropped evenly from both sides; in
        // the example above cropStartWidth is 50 and the crop covers x 50 to 150.
        if ((((float) width * scale) - (float) targetWidth) > 0
                || ((float) height * scale) - (float) targetHeight > 0) {

            Bitmap scaled = Bitmap.createBitmap(scaleBitmap, 0, 0, width,
                    height, matrix, true);

            // Crop
            int cropStartWidth = (((float) width * scale) - (float) targetWidth) > 0 ? (int) (((float) width * scale) - (float) targetWidth) / 2 : 0;
            int cropStartHeight = (((float) height * scale) - (float) targetHeight) > 0 ? (int) (((float) height * scale) - (float) targetHeight) / 2 : 0;

            Bitmap cropped = Bitmap.createBitmap(scaled, cropStartWidth, cropStartHeight,
                    targetWidth, targetHeight);
            return cropped;
        } else {
            // With no overflow, the scaled image already has the target size, as when 50x50 is
            // scaled by 2 to reach 100x100.
            scaleBitmap = Bitmap.createBitmap(scaleBitmap, 0, 0, width, height,
                    matrix, true);
        }

        return scaleBitmap;

    }

    /**
     * Queries the Uri with the given selection and returns the string in a decoded column name
     * from the first row; a null cursor or an empty result gives null. getColumnIndexOrThrow
     * throws IllegalArgumentException if that column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        final byte[] key86 = {};
        final byte[] key87 = {};
        Cursor cursor = null;
        StringDecoder.decode(key87, key86);
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final byte[] key88 = {};
                final byte[] key89 = {};
                int index = cursor.getColumnIndexOrThrow(StringDecoder.decode(key89, key88));
                return cursor.getString(index);
            }
        } finally {
            // The finally block closes the cursor on both the return path and the exception path.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * True only when the Uri authority equals the decoded string; it selects the branch that
     * splits the id into a type and a selection argument.
     */
    public static boolean isMediaDocument(Uri uri) {
        final byte[] key90 = {};
        final byte[] key91 = {};
        return StringDecoder.decode(key91, key90).equals(uri.getAuthority());
    }

    /**
     * True only when the Uri authority equals the decoded string; for matching scheme Uris the
     * last path segment is returned in place of a query.
     */
    public static boolean isLastSegmentPathUri(Uri uri) {
        final byte[] key92 = {};
        final byte[] key93 = {};
        return StringDecoder.decode(key93, key92).equals(uri.getAuthority());
    }

    /**
     * Tiles the bitmap across the box, or stretches it instead when it is larger than the box in
     * either dimension.
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int left, int top, int dstWidth, int dstHeight, Paint paint) {
        // do we need tile or not
        int width = bitmap.getWidth();
        int boxWidth = dstWidth - left;
        if (width > boxWidth) {
            drawBitmapStretch(canvas, bitmap, left, top, dstWidth, dstHeight, paint);
            return;
        }

        int height = bitmap.getHeight();
        int boxHeight = dstHeight - top;
        if (height > boxHeight) {
            drawBitmapStretch(canvas, bitmap, left, top, dstWidth, dstHeight, paint);
            return;
        }

        Rect rect = new Rect(0, 0, dstWidth - left, dstHeight - top);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        // The paint's own shader is put back after drawing so the caller's paint is not left
        // changed.
        Shader savedShader = paint.getShader();
        paint.setShader(bitmapShader);
        canvas.save();
        canvas.translate(left, top);
        canvas.drawRect(rect, paint);
        paint.setShader(savedShader);
        canvas.restore();
    }

    /**
     * Reads the EXIF angle before decoding and rotates the sampled bitmap when the angle is
     * non-zero; any exception gives null. Sampling compares against the stored, unrotated width
     * and height.
     */
    public static Bitmap decodeBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        try {
            int angle = getExifRotation(pathName);
            Bitmap bitmap = decodeSampledBitmapFromFile(pathName, reqWidth, reqHeight);
            if (angle == 0) return bitmap;

            return rotateBitmap(angle, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0, 90, 180 or 270 degrees; a missing tag falls back to 1 (normal), and an
     * IOException leaves the angle at 0.
     */
    public static int getExifRotation(String pathName) {
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(pathName);
            final byte[] key66 = {};
            final byte[] key67 = {};
            final int orientation = exifInterface.getAttributeInt(StringDecoder.decode(key67, key66), 1);
            // Only the three rotation values change the angle; flip and transpose orientations
            // give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        final byte[] key114 = {};
        final byte[] key115 = {};
        final byte[] key116 = {};
        final byte[] key117 = {};
        // The angle is logged on every call, including after a failed read.
        Log.e(StringDecoder.decode(key117, key116), StringDecoder.decode(key115, key114) + angle);
        return angle;
    }

    /**
     * From API 19 it returns getRealPathFromUri's result directly. Below that it may return null
     * early, and otherwise reads a path column from the content query.
     */
    public static String getPathCompat(Context context, Uri uri) {
        final boolean isApi19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (isApi19) {
            return getRealPathFromUri(context, uri);
        } else {
            if(uri != null) {
                String URISTR = uri.toString();
                // The first 10 characters of the Uri string are dropped before the prefix check.
                String URISUB = URISTR.substring(10, URISTR.length());
                final byte[] key100 = {};
                final byte[] key101 = {};
                if (URISUB.startsWith(StringDecoder.decode(key101, key100))) {
                    return null;
                }
            }
        }
        String filePath = null;
        String[] filePathColumn = {};
        // A cursor is read at its first row and closed here; a null cursor leaves filePath null.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null,
                null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /**
     * Scales the bitmap to cover the whole box and centres it, clipping the overflow; dstWidth and
     * dstHeight are the right and bottom coordinates, and a null bitmap draws nothing.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top,
                                            int dstWidth, int dstHeight, Paint paint) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            int boxWidth = dstWidth - left;
            int boxHeight = dstHeight - top;

            // draw bitmap by translate & scale
            canvas.save();
            // The clip keeps the overflowing scaled image inside the box.
            canvas.clipRect(left, top, dstWidth, dstHeight);
            // Example: 400x200 into 100x100 gives 100*200 < 100*400, so the scale is 0.5, the size
            // is 200x100, and the translate is (-50,0), cropping 50 pixels on each side.
            if (boxWidth * height < boxHeight * width) {
                // width是大图
                // scale
                float scale = (float) boxHeight / (float) height;
                width = (int) (width * scale);
                height = (int) (height * scale);
                // translate
                int x = left + (boxWidth - width) / 2;
                int y = top + (boxHeight - height) / 2;
                canvas.translate(x, y);
                canvas.scale(scale, scale);
            } else {
                // height是大图
                // scale
                float scale = (float) boxWidth / (float) width;
                width = (int) (width * scale);
                height = (int) (height * scale);
                // translate
                int x = left + (boxWidth - width) / 2;
                int y = top + (boxHeight - height) / 2;
                canvas.translate(x, y);
                canvas.scale(scale, scale);
            }
            canvas.drawBitmap(bitmap, 0, 0, paint);
            canvas.restore();
        }
    }
}
