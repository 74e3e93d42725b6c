/*
 * Robolectric tests that log in, walk the menu tree to a WebViewFragment page and check the URL it
 * loads, whether the record button and the note-list button show, and how voice notes are
 * uploaded, listed, played and deleted against the stub server. Each test resets the stub server
 * and clears App.mGUID first, so a fresh login sets the GUID that the expected URLs and
 * notesOnServer read. openPage registers a purchase before the login and then clicks three menu
 * rows in order. Uploads are started by calling the record button's finish listener directly with
 * a file written into the app's record folder.
 */
package cn.bravidor.www.nggf.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bravidor.www.nggf.AppDriver;
import cn.bravidor.www.nggf.AppTestRunner;
import cn.bravidor.www.nggf.R;
import cn.bravidor.www.nggf.app.App;
import cn.bravidor.www.nggf.ui.adapter.NodeTreeAdapter;
import cn.bravidor.www.nggf.util.FileUtil;
import cn.bravidor.www.nggf.view.treeview.Node;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * A bought web data series opens its page in WebViewFragment; on the "ThisDateDb" page a
 * user who may record uploads a finished clip, lists, plays and deletes the voice notes.
 */
@RunWith(AppTestRunner.class)
public class WebDataPageTest {

    /**
     * Menu label of the page whose URL carries action=ThisDateDb and Type=1001; the recorder tests
     * run on it.
     */
    private static final String TODAY = "当日检修动态";

    /** The server the runner started on the proxy port. */
    private static StubServer stub() throws Exception {
        return AppDriver.server();
    }

    @Before
    public void setUp() throws Exception {
        // Resetting keeps counts from leaking between tests, such as the single type 1001 note
        // that exists before any upload.
        stub().reset();
        // Clearing the GUID makes this test's login set its own, which loadedUrl comparisons and
        // notesOnServer then use.
        App.mGUID = null;
    }

    /** Logs the user in with the inspection series (B0103) bought and opens the named page of 10009. */
    private static WebViewFragment openPage(String user, String psd, String page) throws Exception {
        // The order is added before the login, so the purchase already exists when the login runs.
        stub().addOrder(user, "B0103", "2", "allpz");
        // The activity that the login leads to, reached through AppDriver.follow, hosts the menu
        // tree clicked below.
        Activity home = AppDriver.follow(AppDriver.login(user, psd));
        // The labels are clicked parent first, because click matches only items the tree adapter
        // holds at that moment.
        click(home, "钢材库存与检修");
        click(home, "钢厂检修与限产");
        click(home, page);
        // The wait lets the page fragment be added and issue its load before it is looked up by
        // tag.
        AppDriver.settle(2000);
        // findFragmentByTag returns null when no fragment has this tag, and the test then fails at
        // its first use of the page.
        return (WebViewFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("WebViewFragment");
    }

    /**
     * Searches the adapter's items rather than the on-screen children, so rows scrolled out of
     * view are still found. It builds a row view with getView and clicks its ll_item child as a
     * tap would. Only the first row with the label is clicked, and a missing label raises an
     * AssertionError that names it.
     */
    private static void click(Activity home, String label) {
        ListView tree = home.findViewById(R.id.expanded_menu);
        NodeTreeAdapter adapter = (NodeTreeAdapter) tree.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (label.equals(((Node) adapter.getItem(i)).get_label())) {
                adapter.getView(i, null, tree).findViewById(R.id.ll_item).performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + label);
    }

    private static String loadedUrl(WebViewFragment page) {
        // The page's WebView is the first child of flData, and its shadow reports the last URL
        // loaded into it.
        return shadowOf((WebView) page.flData.getChildAt(0)).getLastLoadedUrl();
    }

    /** The server's list of the user's notes for the page type: getRecordInfo asked as the app asks it. */
    private static JsonArray notesOnServer(String type) throws Exception {
        // Sends the same getRecordInfo query the app sends, with mode=3 and the GUID from the
        // login, and returns the playURLs array of the JSON reply. Each element is an object with
        // a URL field.
        return new JsonParser().parse(new String(get("http://dc.vendor.example/v1.5/dcsystem.php?action=getRecordInfo&mode=3&Type="
                + type + "&GUID=" + App.mGUID), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("playURLs");
    }

    private static byte[] get(String url) throws Exception {
        // Reads the whole response into memory; try-with-resources closes the stream even when the
        // read fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void grantRecording() {
        // Grants recording and storage permission on the application's shadow; the second test
        // covers the case without them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aFinishedClipIsUploadedListedPlayedAndDeleted() throws Exception {
        grantRecording();
        WebViewFragment page = openPage("demo", "demo123", TODAY);
        assertEquals("http://dc.datacenter.example/v1.5/web/dcwebviewentry.php?action=ThisDateDb&mode=3&Type=1001&GUID="
                + App.mGUID + "&mc_type=0", loadedUrl(page));
        assertEquals(View.VISIBLE, page.emTvBtn.getVisibility());
        // One note exists before the upload, so a successful upload brings the count to 2 and puts
        // the new note at index 1.
        assertEquals(1, notesOnServer("1001").size());

        // a finished two-second clip in the app's record folder
        byte[] clip = "a short m4a clip".getBytes(StandardCharsets.UTF_8);
        File file = new File(FileUtil.getAppRecordDir(page.getActivity()), "clip.m4a");
        Files.write(file.toPath(), clip);
        // Calling the finish listener skips real recording: 2f is the clip length in seconds and
        // the path is the file the app uploads.
        page.emTvBtn.getAudioFinishRecorderListener().onFinished(2f, file.getPath());
        // The wait covers the upload and the list refresh that follows it.
        AppDriver.settle(3000);

        // 上传成功 is the toast the app shows once the server accepts the file.
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonArray notes = notesOnServer("1001");
        assertEquals(2, notes.size());
        // The new note is the second element, since the first is the note that was already there.
        String url = notes.get(1).getAsJsonObject().get("URL").getAsString();
        // The stored file must come back byte for byte, which proves the clip itself was uploaded
        // and not only a record of it.
        assertArrayEquals(clip, get(url));

        // the list (refreshed after the upload) opens in the popup
        page.btnRecordeDetail.performClick();
        AppDriver.settle(1000);
        assertTrue(page.popwindow.isShowing());
        RecyclerView rows = page.popwindow.getContentView().findViewById(R.id.rv_recorder_detail);
        assertEquals(2, rows.getAdapter().getItemCount());
        View second = rows.getLayoutManager().findViewByPosition(1);
        // After the upload the second row is labelled 录音2.
        assertEquals("录音2", ((TextView) second.findViewById(R.id.tv_recorder_name)).getText().toString());

        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it; here the note's URL gets a 2000 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        second.findViewById(R.id.btn_recorder_play).performClick();
        AppDriver.settle(300);
        // The row is looked up again after the wait, because the adapter may have rebound or
        // replaced the view when the play state changed.
        second = rows.getLayoutManager().findViewByPosition(1);
        // While the clip plays, the play button reads 停止.
        assertEquals("停止", ((TextView) second.findViewById(R.id.btn_recorder_play)).getText().toString());

        second.findViewById(R.id.btn_recorder_del).performClick();
        AppDriver.settle(1500);
        // Deleting removes the row from the popup list and, as the next lines check, the note from
        // the server.
        assertEquals(1, rows.getAdapter().getItemCount());
        notes = notesOnServer("1001");
        assertEquals(1, notes.size());
        // The note left on the server must be the original one, not the note just deleted.
        assertTrue(!url.equals(notes.get(0).getAsJsonObject().get("URL").getAsString()));
    }

    @Test
    public void otherPagesShowNoRecorderAndADeniedPermissionLeavesItOff() throws Exception {
        // Robolectric's package manager grants the app what its manifest asks for: without
        // RECORD_AUDIO there, it reports it not granted, as a device does before the user answers
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // With INTERNET as the only requested permission, RECORD_AUDIO and storage are reported as
        // not granted.
        info.requestedPermissions = new String[] {Manifest.permission.INTERNET};
        WebViewFragment page = openPage("demo", "demo123", "高炉检修");
        // Answering false refuses the permission request that the page raised.
        AppDriver.answerPermissions(page.getActivity(), false);

        assertEquals("没有获得存储权限", ShadowToast.getTextOfLatestToast());
        // With permission refused, no finish listener is set on the record button, so nothing can
        // be uploaded.
        assertNull(page.emTvBtn.getAudioFinishRecorderListener());
        // 高炉检修 loads action gljx with Type=1, and both recorder controls stay hidden there.
        assertEquals("http://dc.datacenter.example/v1.5/web/dcwebviewentry.php?action=gljx&mode=3&Type=1&GUID="
                + App.mGUID + "&mc_type=0", loadedUrl(page));
        assertEquals(View.GONE, page.emTvBtn.getVisibility());
        assertEquals(View.GONE, page.btnRecordeDetail.getVisibility());
    }

    @Test
    public void aUserWhoMayNotRecordSeesNoRecorder() throws Exception {
        grantRecording();
        // The reader account opens the same ThisDateDb page with permissions granted, yet both
        // controls stay hidden.
        WebViewFragment page = openPage("reader", "reader1", TODAY);

        // contains is used so the check does not depend on the GUID of this login.
        assertTrue(loadedUrl(page).contains("action=ThisDateDb&mode=3&Type=1001&"));
        assertEquals(View.GONE, page.emTvBtn.getVisibility());
        assertEquals(View.GONE, page.btnRecordeDetail.getVisibility());
    }

    @Test
    public void aRefusedUploadShowsTheServersMessageAndStoresNothing() throws Exception {
        grantRecording();
        WebViewFragment page = openPage("demo", "demo123", TODAY);
        File empty = new File(FileUtil.getAppRecordDir(page.getActivity()), "empty.m4a");
        // An empty file with a 0.2 second length is what the stub server refuses.
        empty.createNewFile();
        page.emTvBtn.getAudioFinishRecorderListener().onFinished(0.2f, empty.getPath());
        AppDriver.settle(3000);

        // The toast shows the message from the server's reply, and the note count stays at 1.
        assertEquals("没有收到录音文件", ShadowToast.getTextOfLatestToast());
        assertEquals(1, notesOnServer("1001").size());
    }

    @Test
    public void anUploadWhoseAnswerBreaksOffStillClosesTheProgressDialog() throws Exception {
        grantRecording();
        WebViewFragment page = openPage("demo", "demo123", TODAY);
        File file = new File(FileUtil.getAppRecordDir(page.getActivity()), "clip.m4a");
        Files.write(file.toPath(), "a short m4a clip".getBytes(StandardCharsets.UTF_8));
        // The stub server breaks off its reply to the next upload only after storing the note, so
        // the count below still reaches 2.
        stub().breakNextUpload();
        page.emTvBtn.getAudioFinishRecorderListener().onFinished(2f, file.getPath());
        AppDriver.settle(3000);

        // The progress dialog must close even though the upload's answer never arrived complete.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, notesOnServer("1001").size());
        assertEquals(View.VISIBLE, page.btnRecordeDetail.getVisibility());
    }
}
