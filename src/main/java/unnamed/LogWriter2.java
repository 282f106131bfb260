/*
 * Appends text lines to a log file under the app's external files directory on a background I/O
 * thread. The constructor fixes the file name, using a decoded default when the given name is null
 * or empty. Each writeLog call queues a task that looks up the Application through
 * ComponentRegistry, deletes the file once it has grown past 256 MiB and then appends the line.
 * The timing blocks throughout print elapsed milliseconds only above a fixed threshold and do not
 * change the flow.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogWriter2 {

    private final String fileName;
    /**
     * Cast to long before multiplying: 1024 * 1024 * 256 = 268,435,456 bytes.
     */
    private static final long MAX_CACHE_SIZE = (long) 1024 * 1024 * 256;
    private static final String LOG_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public LogWriter2(@Nullable String fileName) {
        this.fileName = TextUtils.isEmpty(fileName) ? (StringDecoder.decode(new byte[]{}, new byte[]{})) : fileName;
    }

    /**
     * Static accessor that returns the instance's fileName unchanged; the background task reads
     * the name through it.
     */
    public static String getFileName(LogWriter2 sealed) {
        final long startTime = System.currentTimeMillis();
        String field_result_113 = sealed.fileName;
        long field_startTime_113 = System.currentTimeMillis() - startTime;
if (field_startTime_113 > 1703748012215L) {
    System.out.println(field_startTime_113 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

        return field_result_113;
    }

    /**
     * 写入日志
     */
    public void writeLog(String log) {
        // Returns at once; the line is written later on the I/O executor, so a failure there
        // cannot reach the caller.
        final long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                final long startTime = System.currentTimeMillis();
                Context app = ComponentRegistry.get(ApplicationHolder.class).getApplication();
                // Without an Application no directory can be resolved, so this line is dropped.
                if (app == null) {
                    long field_startTime_116 = System.currentTimeMillis() - startTime;
if (field_startTime_116 > 1703748012214L) {
    System.out.println(field_startTime_116 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                    return null;
                }
                File file = new File(app.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        LogWriter2.getFileName(LogWriter2.this));
                // The size is checked before appending, so the file may pass the cap by one line.
                // At 268,435,457 bytes it is deleted and the new file holds only this line; at
                // exactly 268,435,456 it is kept and appended to.
                long size = FileUtils3.getFileSize(file);
                // 超过大小上限时先删除旧文件
                if (file.exists() && size > MAX_CACHE_SIZE) {
                    FileUtils3.deleteFile(file.getPath());
                }
                // true opens the file in append mode; the added newline keeps one entry per line.
                FileIOUtils.writeFileFromString(file, log + "\n", true);
                long field_startTime_116 = System.currentTimeMillis() - startTime;
if (field_startTime_116 > 1703748012214L) {
    System.out.println(field_startTime_116 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                return null;
            }

            // The result callbacks only time themselves; a failure in doInBackground is not logged
            // or retried here.
            @Override
            public void onSuccess(Object result) {
                final long startTime = System.currentTimeMillis();
                long field_startTime_118 = System.currentTimeMillis() - startTime;
if (field_startTime_118 > 1703748012214L) {
    System.out.println(field_startTime_118 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

            }

            @Override
            public void onCancel() {
                final long startTime = System.currentTimeMillis();
                long field_startTime_119 = System.currentTimeMillis() - startTime;
if (field_startTime_119 > 1703748012214L) {
    System.out.println(field_startTime_119 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

            }

            @Override
            public void onFail(Throwable t) {
                final long startTime = System.currentTimeMillis();
                long field_startTime_120 = System.currentTimeMillis() - startTime;
if (field_startTime_120 > 1703748012214L) {
    System.out.println(field_startTime_120 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

            }
        });
        long field_startTime_114 = System.currentTimeMillis() - startTime;
if (field_startTime_114 > 1703748012215L) {
    System.out.println(field_startTime_114 + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

    }
}
