/*
 * Tests MainDao against a local server through the ServerTest helpers. Each test queues answers,
 * calls the DAO, checks the parsed result and then checks what was sent. Besides the API paths, it
 * covers fetching the static version, splash, site and channel JSON. It also covers _success being
 * false for text that is not JSON and for a channel JSON without an id. File downloads are tested
 * together with their progress reports, which the callback records as "bytesRead/contentLength
 * done" strings.
 */
package com.solmelio.gansu.dao.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.common.net.progress.ProgressHandler;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

public class MainDaoTest extends ServerTest {
    /**
     * A fresh list for each test, filled by the callback in the order of its reports.
     */
    private final List<String> progress = new ArrayList<>();
    /**
     * A 6-byte body reported as finished becomes "6/6 true".
     */
    private final ProgressHandler.Progress.Callback callback = (bytesRead, contentLength, done) -> progress.add(bytesRead + "/" + contentLength + " " + done);
    private MainDao dao;

    @Before
    public void setUp() {
        dao = new MainDao(RuntimeEnvironment.getApplication(), configuration());
    }

    /**
     * Queues the text and points jsonUrl at the server's full /version.json URL, so each test
     * varies only the answer.
     */
    private VersionUpdateResult checkVersion(String text) {
        answer(text);
        VersionUpdateParams params = new VersionUpdateParams();
        params.setJsonUrl(server.url("/version.json").toString());
        return dao.checkVersionUpdate(params);
    }

    /**
     * A null jsonPath makes the DAO use the channel API; any other value becomes a full URL to a
     * static file on the server.
     */
    private ChannelListParams channelParams(String jsonPath) {
        ChannelListParams params = new ChannelListParams();
        params.setJsonPath(jsonPath == null ? null : server.url(jsonPath).toString());
        params.getMap().put("code", "news");
        return params;
    }

    /**
     * Full URLs whose last path segments, a.txt and b.txt, name the local files.
     */
    private List<String> twoFiles() {
        return Arrays.asList(server.url("/a.txt").toString(), server.url("/b.txt").toString());
    }

    @Test
    public void checkVersionUpdate() throws Exception {
        VersionUpdateResult result = checkVersion("{\"versionCode\":2,\"versionName\":\"1.0.4\",\"downloadUrl\":\"https://d/a.apk\"}");

        sent("GET", "/version.json");
        assertTrue(result._success);
        assertEquals("1.0.4", result.getVersionName());
        assertEquals("https://d/a.apk", result.getDownloadUrl());
    }

    @Test
    public void checkVersionUpdateFailsOnInvalidText() {
        // "not json" fails to parse, so the result is an empty object with _success false.
        assertFalse(checkVersion("not json")._success);
    }

    @Test
    public void getChannelList() throws Exception {
        // The first answer serves the static file and the second serves the API call.
        answer("{\"id\":\"1\",\"list\":[{\"id\":\"2\",\"name\":\"Local\"}]}", "{\"id\":\"3\",\"name\":\"Politics\"}");

        ChannelListResult fromJson = dao.getChannelList(channelParams("/channel.json"));
        ChannelListResult fromApi = dao.getChannelList(channelParams(null));

        sent("GET", "/channel.json");
        // The API call posts code=news as a form.
        assertEquals("code=news", sent("POST", "/configapi/api/config/channel/getChannelList"));
        assertTrue(fromJson._success);
        // A static JSON keeps its list as it was sent.
        assertEquals("Local", fromJson.getList().get(0).getName());
        // The API answer is a single node, read through its name.
        assertEquals("Politics", fromApi.getName());
    }

    @Test
    public void getChannelListFailsOnStaticJsonWithoutId() {
        // This text parses but has no id.
        answer("{\"name\":\"News\"}");

        // So the static channel JSON counts as a failure, even though it parsed.
        assertFalse(dao.getChannelList(channelParams("/channel.json"))._success);
    }

    @Test
    public void getChildChannelList() throws Exception {
        // The answer carries its sub-channels under children.
        answer("{\"id\":\"1\",\"children\":[{\"id\":\"2\",\"name\":\"Local\"}]}");

        ChannelListResult result = dao.getChildChannelList(channelParams(null));

        assertEquals("code=news", sent("POST", "/configapi/api/config/channel/getChildChannelListByCode"));
        assertEquals("Local", result.getList().get(0).getName());
        // The DAO moves children into list and leaves children null.
        assertNull(result.getChildren());
    }

    @Test
    public void getChannelInfo() throws Exception {
        answer("{\"id\":\"7\",\"name\":\"Sport\"}");
        ChannelInfoParams params = new ChannelInfoParams();
        params.getMap().put("id", "7");

        assertEquals("Sport", dao.getChannelInfo(params).getName());
        // The channel id is posted as a form.
        assertEquals("id=7", sent("POST", "/configapi/api/config/channel/getChannelById"));
    }

    @Test
    public void getAppConfig() throws Exception {
        answer("{\"settings\":{\"theme\":\"red\"}}");

        assertEquals("red", dao.getAppConfig().getSettings().get("theme"));
        // getAppConfig takes no parameters and posts an empty form, so the body is "".
        assertEquals("", sent("POST", "/configapi/api/config/appTpl/getClienttplData"));
    }

    @Test
    public void getSiteInfo() throws Exception {
        // The first answer serves the static site file and the second serves the API.
        answer("{\"id\":\"gs\",\"name\":\"Gansu\"}", "{\"id\":\"gs\",\"name\":\"Gansu API\"}");

        assertTrue(dao.getSiteInfo(true)._success);
        assertEquals("Gansu API", dao.getSiteInfo(false).getName());
        // With true, the site URL under the portal address loses that prefix and is fetched from
        // the server's /json/config/site.sitejson.
        sent("GET", "/json/config/site.sitejson");
        // With false, the site API is read with a GET.
        sent("GET", "/configapi/api/config/site/getSiteInfo");
    }

    @Test
    public void getSplashAd() throws Exception {
        answer("{\"imageUrl\":\"https://i/s.png\",\"linkUrl\":\"https://l/\"}");
        RequestSplashADParam param = new RequestSplashADParam();
        param.setJsonUrl(server.url("/splash.json").toString());

        assertEquals("https://i/s.png", dao.getSplashAd(param).getImageUrl());
        // The full splash URL is fetched as it is.
        sent("GET", "/splash.json");
    }

    @Test
    public void downloadFiles() throws Exception {
        // "first" is 5 bytes and "second" is 6.
        answer("first", "second");
        String dir = folder.getRoot().getPath();

        // Returns true only when both downloads succeed.
        assertTrue(dao.downloadFiles(dir, twoFiles(), callback));

        assertEquals("second", new String(Files.readAllBytes(new File(dir, "b.txt").toPath()), "UTF-8"));
        // The last report is for b.txt: 6 of 6 bytes, done.
        assertEquals("6/6 true", progress.get(progress.size() - 1));
    }

    @Test
    public void downloadFileOntoAnExistingFileMakesNoRequest() throws Exception {
        // The file exists before the call.
        File file = folder.newFile("a.txt");

        assertTrue(dao.downloadFile(file.getPath(), server.url("/a.txt").toString(), callback));

        // No request is made for a file that already exists.
        assertEquals(0, server.getRequestCount());
        // A single finished report of 100/100 is given instead of real byte counts.
        assertEquals(Arrays.asList("100/100 true"), progress);
    }

    @Test
    public void downloadFilesStopsAtTheFirstFailure() {
        // Only one answer is queued, a 404 for a.txt.
        server.enqueue(new MockResponse().setResponseCode(404));
        String dir = folder.getRoot().getPath();

        // A null callback is allowed, and the failure gives false.
        assertFalse(dao.downloadFiles(dir, twoFiles(), null));

        // The second file is never requested after the first fails.
        assertEquals(1, server.getRequestCount());
        // No file is left behind for the failed download.
        assertFalse(new File(dir, "a.txt").exists());
    }

    @Test
    public void subscribe() throws Exception {
        answer("{}");
        CommonParams params = new CommonParams();
        params.getMap().put("channelId", "7");

        assertTrue(dao.subscribe(params)._success);
        // Subscribe posts channelId=7 as a form.
        assertEquals("channelId=7", sent("POST", "/memberapi/api/member/subscribe"));
    }

    @Test
    public void integral() throws Exception {
        // The three answers are used in the order of the three calls below.
        answer("{\"integral\":120}", "{\"list\":[{\"title\":\"Sign in\",\"integral\":5}]}", "{\"content\":\"Rules\"}");
        PersonalIntegralParams params = new PersonalIntegralParams();
        params.getMap().put("userId", "u1");

        assertEquals(120, dao.getPersonalIntegral(params).getIntegral());
        assertEquals(5, dao.getIntegralDetail(new IntegralDetailParams()).getList().get(0).getIntegral());
        assertEquals("Rules", dao.getIntegralRule(new IntegralRuleParams()).getContent());
        // The point total posts userId=u1 as a form.
        assertEquals("userId=u1", sent("POST", "/integralapi/api/integral/user/query"));
        sent("POST", "/integralapi/api/integral/detail/list");
        // Detail and rule are POSTs as well, here with empty forms.
        sent("POST", "/integralapi/api/integral/rule/display");
    }

    @Test
    public void reportOpenApp() throws Exception {
        answer("{}");
        OpenAppParams params = new OpenAppParams();
        params.getMap().put("deviceId", "d1");

        assertTrue(dao.reportOpenApp(params)._success);
        // The open-app report sends deviceId as a GET query.
        sent("GET", "/operationapi/api/operation/statistics/openApp?deviceId=d1");
    }
}
