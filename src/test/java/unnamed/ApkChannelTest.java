/*
 * Builds small zip files and points the application's sourceDir at them. Each file either contains
 * an APK Signing Block holding channel JSON or has no block. Then it checks what ApkInfoUtils
 * reads back from the file: the channel, a named extra, or the default when no block exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The install channel that ChannelReader takes from the app's own APK (its signing block). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkChannelTest {
    /**
     * Each test gets a fresh folder, so the fixed name app.apk never clashes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheChannelAndExtrasFromTheSigningBlock() throws Exception {
        Application app = useApk(apk("{\"channel\":\"store7\",\"campaign\":\"spring\"}"));
        assertEquals("store7", ApkInfoUtils.getApkPath(app));
        assertEquals("spring", ApkInfoUtils.getApkEntry(app, "campaign"));
    }

    @Test
    public void anApkWithoutChannelBlockGivesTheDefault() throws Exception {
        // Without a block, the default is returned and the extras map is null.
        Application app = useApk(apk(null));
        assertEquals("none", ApkInfoUtils.getApkPathOrDefault(app, "none"));
        assertNull(ApkInfoUtils.getApkEntries(app));
    }

    private Application useApk(File apk) {
        Application app = RuntimeEnvironment.getApplication();
        // ApkInfoUtils finds the file through this field.
        app.getApplicationInfo().sourceDir = apk.getAbsolutePath();
        return app;
    }

    /** A zip with one entry, and, when json is given, an APK Signing Block holding it under 0x71777777. */
    private File apk(String json) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        byte[] plain = zipBytes.toByteArray();
        byte[] block = json == null ? new byte[0] : signingBlock(json.getBytes(StandardCharsets.UTF_8));
        // The zip has no comment, so its end-of-central-directory record is exactly the last 22
        // bytes. Offset 16 holds the start of the central directory.
        ByteBuffer eocd = ByteBuffer.wrap(plain, plain.length - 22, 22).slice().order(ByteOrder.LITTLE_ENDIAN);
        int centralDir = eocd.getInt(16);
        // The block is inserted right before the central directory, so that offset moves forward
        // by the block's length, and by 0 when there is no block.
        eocd.putInt(16, centralDir + block.length);

        File file = folder.newFile("app.apk");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(plain, 0, centralDir);
        out.write(block);
        out.write(plain, centralDir, plain.length - centralDir);
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    private static byte[] signingBlock(byte[] value) {
        // A pair is a 4-byte id plus the value. size counts the pair-length field (8), the pair,
        // the trailing size (8) and the 16-byte magic, but not the leading size field. For a
        // 10-byte value, the pair is 14, size is 46 and the buffer is 54.
        long pairLength = 4 + value.length;
        long size = 8 + pairLength + 8 + 16;
        ByteBuffer b = ByteBuffer.allocate((int) (8 + size)).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(size).putLong(pairLength).putInt(0x71777777).put(value).putLong(size);
        b.put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }
}
