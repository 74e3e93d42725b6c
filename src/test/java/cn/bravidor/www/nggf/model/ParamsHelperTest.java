/*
 * Rebuilds the expected LicenseSign by hand and compares it with the value ParamsHelper puts into
 * the login and version-check parameter maps, then checks the login time stamp. Before each test,
 * setUp stores a device and a licence through the app's preferences helper under "licensekey".
 * ParamsHelper reads these back when it builds parameters, so the IMEI and sub-licence fixed there
 * feed the digest.
 */
package cn.bravidor.www.nggf.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.model.bean.Device;
import cn.bravidor.www.nggf.model.bean.LicenseSign;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login and SystemVersionGet carry the daily signature md5(SubLicense + SignCS + yyyyMMdd), from
 * the licence stored at activation.
 */
@RunWith(RobolectricTestRunner.class)
public class ParamsHelperTest {

    @Before
    public void setUp() {
        Device device = new Device();
        device.setImei("a1b2c3d4e5f60718");
        device.setSystemTypeString("Pad");
        device.setSystemVersion("9");
        App.mDevice = device;
        LicenseSign licenseSign = new LicenseSign();
        licenseSign.setMianLicense("MAIN-0001");
        licenseSign.setSubLicense("SUB-0002");
        App.getAppComponent().getPreferencesHelper().save(licenseSign, "licensekey");
    }

    @Test
    public void licenseSignIsMd5OfSubLicenseDeviceAndToday() throws Exception {
        // The date part is taken at test time, so the expected value and the helper's value agree
        // as long as both are computed on the same calendar day.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest(("SUB-0002" + "a1b2c3d4e5f60718" + today).getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, …) reads the 16 digest bytes as a positive number, and %032x pads the
        // result to 32 hex digits, so a digest whose first byte is 0x0f gives "0f…" instead of
        // losing the leading zero.
        String expected = String.format("%032x", new BigInteger(1, digest));

        ParamsHelper paramsHelper = App.getAppComponent().getParamsHelper();
        // Both builders must produce the same signature, so they share one derivation.
        assertEquals(expected, paramsHelper.setLoginParams("demo_user", "pw").get("LicenseSign"));
        assertEquals(expected, paramsHelper.setSystemVersionGetParams().get("LicenseSign"));
    }

    @Test
    public void loginDateCarriesTheMinutesOfNow() throws Exception {
        long before = System.currentTimeMillis();
        String sent = (String) App.getAppComponent().getParamsHelper().setLoginParams("demo_user", "pw").get("LoginDate");
        // The pattern, with two spaces between date and time, must match what setLoginParams
        // writes, or parse throws.
        long at = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss").parse(sent).getTime();
        // The stamp keeps only whole seconds, so it can fall up to 999 ms before the start was
        // sampled; the 2000 ms margin absorbs that, and the upper bound rules out a time in the
        // future.
        assertTrue(sent, at > before - 2000 && at <= System.currentTimeMillis());
    }
}
