/*
 * Writes timestamped crash text to a new file for each call and registers a crash callback that
 * supplies that text. log initializes CrashReportHelper with the application, Android ID and
 * device model. Its callback acts only when DebugConfig is enabled: it joins the error type,
 * message and stack with newlines and picks a path by API level. On Q and above, writeModern
 * creates a MediaStore download entry, and on older levels writeLegacy writes a file under
 * external storage. Both paths put currentTimeMillis in the file name, and every I/O failure is
 * swallowed.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter {

    /**
     * 512 * 1024 gives 524288 bytes.
     */
    private static final int MAX_FILE_BYTES = 512 * 1024;

    /**
     * INSTANCE is created when Holder is first initialized, which happens on the first get(); JVM
     * class-initialization rules make that creation happen once, even across threads.
     */
    public static class Holder {
        private static final LogWriter INSTANCE = new LogWriter();

        private Holder() {
        }

        public static LogWriter get() {
            return INSTANCE;
        }
    }

    public static LogWriter getInstance() {
        return Holder.get();
    }

    public static void writeLegacy(LogWriter writer, String s) {
        writer.writeToExternalDir(s);
    }

    /**
     * A null string writes nothing, and the writer is flushed but not closed, so the caller still
     * owns and closes os.
     */
    private void writeEntry(OutputStream os, String encryptedString) throws IOException {
        if (encryptedString == null) {
            return;
        }

        String newLine = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the system property lookup returns nothing, a plain "\n" is used as the separator.
        if (newLine == null) {
            newLine = "\n";
        }

        OutputStreamWriter fileWriter = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each entry is a decoded header, then the current date, a line separator and the text.
        fileWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fileWriter.write(new Date().toString());
        fileWriter.write(newLine);
        fileWriter.write(encryptedString);
        fileWriter.flush();
    }

    public static void writeModern(LogWriter writer, String s) {
        writer.writeToDownloads(s);
    }

    private void writeToExternalDir(String encryptedString) {
        try {
            String filePath = Environment.getExternalStorageDirectory() + File.separator + AdConfig2.signKey
                    + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});

            File logFile = new File(filePath);

            // Creates any missing parent directories and the file, and append mode below means a
            // repeated path gains entries instead of being overwritten.
            FileUtils.createOrExistsFile(logFile);

            FileOutputStream fileOutputStream = new FileOutputStream(logFile, true);

            // Matches of the decoded pattern become newlines before writing, and replaceAll treats
            // that pattern as a regular expression.
            writeEntry(fileOutputStream, encryptedString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));

            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception ignore) {
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String s) {
        String path = Environment.DIRECTORY_DOWNLOADS
                + File.separator + AdConfig2.signKey
                + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The same millisecond-stamped name is passed as both of the first two arguments to
        // getOrCreateDownload.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{})
                + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String mimeType = StringDecoder.decode(new byte[]{}, new byte[]{});
            Uri uri = MediaStoreHelper.getOrCreateDownload(name, name, path, mimeType);

            // A null Uri means no MediaStore entry was obtained, so nothing is written.
            if (uri == null) {
                return;
            }

            ContentResolver contentResolver = AppUtils4.getApplication().getContentResolver();
            OutputStream outputStream = contentResolver.openOutputStream(uri);

            // Closing this writer in the finally block also closes the buffered stream and the
            // resolver's stream under it.
            OutputStreamWriter fileWriter = new OutputStreamWriter(new BufferedOutputStream(outputStream), StandardCharsets.UTF_8);

            try {
                fileWriter.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                fileWriter.write(new Date().toString());
                // This path writes a literal "\n" rather than the system line separator that
                // writeEntry uses.
                fileWriter.write("\n");
                fileWriter.write(s);
                fileWriter.flush();
            } catch (IOException err) {
            } finally {
                try {
                    fileWriter.close();
                } catch (IOException ignore) {
                }
            }
        } catch (Exception ignore) {
        }
    }

    public void log(String projectId, String appName, String channelName) {
        CrashReportHelper.initCrashReport(AppUtils4.getApplication(), projectId, DeviceInfo.getAndroidId(AppUtils4.getApplication()),
                Build.MODEL, appName, channelName, DebugConfig.isEnabled(), new CrashReportHelper.CrashCallback() {
                    @Override
                    public Map<String, String> onCrashHandleStart2(int crashType, String errorType, String errorMessage, String errorStack) {
                        if (DebugConfig.isEnabled()) {
                            String log = errorType + "\n"
                                    + errorMessage + "\n"
                                    + errorStack + "\n";
                            // The Q check ensures writeToDownloads, which is annotated for API 29,
                            // is only reached on devices that support it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                LogWriter.writeModern(LogWriter.this, log);
                            } else {
                                LogWriter.writeLegacy(LogWriter.this, log);
                            }
                        }

                        // Returns null in both the debug and non-debug cases.
                        return null;
                    }
                });
    }
}
