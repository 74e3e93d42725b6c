/*
 * StubControl: the test-only controls of StubServer (the replacement for the vendor's servers,
 * written for this project). The running server registers them with the platform MBean server, so
 * a copy of StubServer loaded by another class loader of the same JVM (another Robolectric sandbox)
 * reaches the one server that holds the port.
 */
package stubserver;

import java.io.IOException;

public interface StubControl {
    /** Reloads the data files and drops everything stored since. */
    void reset() throws IOException;

    /** Signs a listed user in without the Login request and returns the GUID. */
    String signIn(String userName);

    void addNewsPurchase(String userName, String newsid);

    void addQuotePurchase(String userName, String newsid);

    void addPsAccess(String userName);

    /** Adds a series order to Login's orderlist and sets its pinzhong ("allpz", a bit mask, or "0"). */
    void addOrder(String userName, String scode, String level, String pinzhong);

    /** Publishes a menu database: SystemVersionGet names this version and the zip (named yun_android.zip) is served. */
    void publishDbVersion(String version, String zipPath);

    /** Cuts the next download of the menu database zip short, so its MD5 doesn't match. */
    void breakNextDbDownload();

    /** Stores the next uploaded voice note but breaks the connection before its answer is whole. */
    void breakNextUpload();

    /** How often the menu database zip was downloaded since the reset. */
    int dbDownloads();

    /** Publishes an app version: CheckLastVersion names it as the latest. */
    void publishAppVersion(String version);
}
