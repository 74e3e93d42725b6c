/*
 * Checks SystemUtil's helpers with fixed inputs. It covers UTF-8 text in Base64 both ways, with
 * encode2String2 using the URL-safe alphabet; isBase64 on padded, unpadded, non-ASCII, empty and
 * null input; md5ForFile as lowercase hex; and upZipFile unpacking a zip built in a temporary
 * folder.
 */
package cn.bravidor.www.nggf.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The codec shared with the server (UTF-8 + Base64), the MD5 of the downloaded menu database zip
 * and its unpacking.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemUtilTest {

    /**
     * Gives each test fresh files and deletes them after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void serverTextIsUtf8InBase64() throws Exception {
        assertEquals("螺纹钢 HRB400", SystemUtil.decode2String("6J6657q56ZKiIEhSQjQwMA=="));
        assertEquals("6J6657q56ZKiIEhSQjQwMA==", SystemUtil.encode2String("螺纹钢 HRB400"));
        // A round trip through both methods must return the original Chinese text unchanged.
        assertEquals("钢材价格指数", SystemUtil.decode2String(SystemUtil.encode2String("钢材价格指数")));
        // 公式文字用 URL 安全的字母表："???" 标准编码为 "Pz8/"
        assertEquals("Pz8_", SystemUtil.encode2String2("???"));
        assertEquals("Pz8/", SystemUtil.encode2String("???"));
    }

    @Test
    public void isBase64AcceptsOnlyPaddedStandardBase64() {
        assertTrue(SystemUtil.isBase64("6J6657q56ZKiIEhSQjQwMA=="));
        assertTrue(SystemUtil.isBase64("Pz8/"));
        assertFalse(SystemUtil.isBase64("螺纹钢"));
        // "abc" uses only Base64 characters, but its length of three is not a multiple of four, so
        // it is rejected.
        assertFalse(SystemUtil.isBase64("abc"));
        assertFalse(SystemUtil.isBase64(""));
        assertFalse(SystemUtil.isBase64(null));
    }

    @Test
    public void md5ForFileIsLowercaseHex() {
        // Checks the digest of "abc" and of an empty stream; even zero bytes give a 32-character
        // lowercase digest rather than an error.
        assertEquals("900150983cd24fb0d6963f7d28e17f72",
                SystemUtil.md5ForFile(new ByteArrayInputStream("abc".getBytes(StandardCharsets.US_ASCII))));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e",
                SystemUtil.md5ForFile(new ByteArrayInputStream(new byte[0])));
    }

    @Test
    public void upZipFileWritesEveryEntryIntoTheFolder() throws Exception {
        File zip = tmp.newFile("yun_android.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("menu_db"));
            out.write("db".getBytes(StandardCharsets.UTF_8));
            // A directory entry with no data, placed ahead of the file inside it; the test checks
            // that the file ends up in that subfolder.
            out.putNextEntry(new ZipEntry("sub/"));
            out.putNextEntry(new ZipEntry("sub/readme.txt"));
            out.write("说明".getBytes(StandardCharsets.UTF_8));
        }
        File folder = tmp.newFolder("files");

        SystemUtil.upZipFile(zip, folder.getPath());

        assertEquals("db", new String(Files.readAllBytes(new File(folder, "menu_db").toPath()), StandardCharsets.UTF_8));
        assertEquals("说明", new String(Files.readAllBytes(new File(folder, "sub/readme.txt").toPath()), StandardCharsets.UTF_8));
    }
}
