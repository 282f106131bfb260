/*
 * Writes debug log lines to one file under the shared Downloads directory, on a background thread,
 * so callers do not wait for the write. writeLog does nothing unless DebugConfig reports debugging
 * on. Otherwise it queues the work on a lazily created single-thread executor, which runs writes
 * one at a time in submission order. On API level Q and above, the file is reached through a
 * MediaStore URI and rewritten as its old content plus the new line; below that, a plain File is
 * appended to. In both branches an oversize file is cleared before the new line is written.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadLogWriter {

    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes; the product still fits in an int before it widens to
     * long.
     */
    public static final long MAX_LOG_SIZE = 512 * 1024 * 1024; // 最大日志限制，超过后清空

    /**
     * Holds 524,288 chars; a new buffer is allocated on each write to copy the old content back in
     * chunks.
     */
    private static final int BUFFER_SIZE =  512 * 1024;  // 512K 字符

    /**
     * Built once, during class initialization, from the current milliseconds, so every write in
     * that run goes to the same file.
     */
    private static final String logFileName =  StringDecoder.decode(new byte[] {}, new byte[] {}) + System.currentTimeMillis() + StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * A relative path with AdConfig2.signKey as a subfolder of Downloads; only the MediaStore
     * branch uses it, and the legacy branch builds a matching absolute path itself.
     */
    private static final String downloadLogPath = Environment.DIRECTORY_DOWNLOADS  + File.separator +
            AdConfig2.signKey + File.separator +  StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Created on the first appendLog. Its single thread keeps the read-then-rewrite steps of two
     * log lines from interleaving.
     */
    private static ExecutorService writerExecutor;

    /**
     * Returns -1 for a missing file or a non-file, which makes the size check in the legacy branch
     * false.
     */
    private static long getFileSize(File file){
        if(!FileUtils.isFile(file)){
            return -1;
        }
        return file.length();
    }

    private static String getCurrentTimestamp() {
        long ts = System.currentTimeMillis();
        // Current millisecond times have 13 digits and pass through unchanged. A shorter value is
        // treated as seconds, so 1234567890 becomes 1234567890000.
        long milliS = String.valueOf(ts).length() < 13 ? ts * 1000 : ts;
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat formatter = new SimpleDateFormat( StringDecoder.decode(new byte[] {}, new byte[] {}));
        return formatter.format(new Date(milliS));
    }

    public static void writeLog(String tag , String msg){
        // Returns before the executor is created, so when debugging is off no thread is ever
        // started.
        if(!DebugConfig.isEnabled()){
            return;
        }
        appendLog(StringDecoder.decode(new byte[] {}, new byte[] {}) ,tag, msg);
    }

    private static void appendLog(String logName,String tag , String msg){
        if(writerExecutor == null){
            writerExecutor = Executors.newSingleThreadExecutor();
        }
        // All file work, including the formatting, runs on the executor thread.
        writerExecutor.execute(()->{
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // 从下载目录拿到 uri
                Uri fileUri = MediaStoreHelper.getOrCreateDownload(logFileName, logFileName,
                        downloadLogPath,  StringDecoder.decode(new byte[] {}, new byte[] {}));

                // If no URI could be obtained, this log line is dropped.
                if(fileUri == null){
                    return;
                }
                ContentResolver resolver = AppContext.getContext().getContentResolver();
                InputStreamReader fileReader = null;
                OutputStreamWriter fileWriter = null;

                try{
                    // 拿输入流
                    InputStream inputStream = resolver.openInputStream(fileUri);
                    // The reader is kept only while the file is under the limit. A null reader
                    // selects mode "w" below, which discards the old content.
                    if(inputStream != null && inputStream.available() < MAX_LOG_SIZE){
                        // 文件大小小于限制
                        fileReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try{
                    // 保留旧日志时以 rw 打开（不截断，旧内容原位写回），否则以 w 打开并清空
                    fileWriter = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(fileUri, fileReader != null ? "rw" : "w")), StandardCharsets.UTF_8);
                }catch (Exception ignored){
                }
                // If opening the output failed, fileWriter stays null and this line is not
                // written.
                if(fileWriter != null){
                    String logLineFormat =  StringDecoder.decode(new byte[] {}, new byte[] {});
                    // The arguments are passed in the order timestamp, logName, tag, msg, and the
                    // format's placeholders take them in that order.
                    String logLine = String.format(logLineFormat, getCurrentTimestamp(), logName, tag, msg);
                    try {
                        char[] preContent = new char[BUFFER_SIZE];
                        int readSize = 0;
                        if(fileReader != null){
                            // 将已有的日志经 preContent 写回
                            while ((readSize = fileReader.read(preContent)) != -1) {
                                fileWriter.write(preContent, 0, readSize);
                            }
                        }
                        // 新的日志
                        fileWriter.write(logLine);
                    } catch (IOException ignored) {
                    } finally {
                        try {
                            // Closing flushes the BufferedOutputStream; without the close,
                            // buffered bytes may never reach the file.
                            fileWriter.close();
                        } catch (IOException ignored) {
                        }

                        if(fileReader != null){
                            try {
                                fileReader.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            }else {
                // The same location as downloadLogPath, built as an absolute path under external
                // storage.
                File file = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS
                        + File.separator +   AdConfig2.signKey + File.separator + logFileName);
                // Deleting an oversize file lets the append below start a fresh file.
                if(file.exists() && getFileSize(file) > MAX_LOG_SIZE){
                    FileUtils.delete(file);
                }
                // 追加的方式写入日志
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), getCurrentTimestamp(), logName, tag, msg), true);
            }
        });
    }
}
