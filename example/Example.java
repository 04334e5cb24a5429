// One short example of the module as an app uses it, against the server whose base URL is the
// argument (the stand-in stubs/PortalServer.java). Run it with the classpath that Maven gives:
// java -cp "target/classes:$(cat target/cp.txt)" example/Example.java http://127.0.0.1:8090/

import android.content.ContextWrapper;

import com.solmelio.gansu.common.net.http.HttpConfiguration;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.remote.GovBoardDao;
import com.solmelio.gansu.dao.remote.MainDao;

import java.io.File;
import java.nio.file.Files;

/**
 * Wires one HttpConfiguration into both DAOs and prints one result from each kind of call.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        HttpConfiguration configuration = new HttpConfiguration();
        // Every relative request resolves against args[0], so it must end with "/"; without it
        // HttpUrl.resolve replaces the last path segment.
        configuration.setBaseUrl(args[0]);
        ContextWrapper context = new ContextWrapper(null);
        MainDao main = new MainDao(context, configuration);
        GovBoardDao board = new GovBoardDao(context, configuration);

        System.out.println("Site: " + main.getSiteInfo(true).getName());
        // A failed call yields an empty result whose list is null, so get(0) throws here.
        System.out.println("First channel: " + main.getChannelList(new ChannelListParams()).getList().get(0).getName());
        VersionUpdateParams version = new VersionUpdateParams();
        // A full URL outside the portal address is fetched as it is.
        version.setJsonUrl(args[0] + "json/version.json");
        VersionUpdateResult update = main.checkVersionUpdate(version);
        System.out.println("Latest version: " + update.getVersionName() + ", " + update.getDownloadUrl());
        System.out.println("First message: " + board.getBoardList(new BoradListParams()).getList().get(0).getTitle());
        // MainDaoTest shows that downloading onto an existing file makes no request, so the file
        // is only named here and not created.
        File file = new File(Files.createTempDirectory("gansu").toFile(), "logo.txt");
        main.downloadFile(file.getPath(), args[0] + "files/logo.txt",
                (bytesRead, contentLength, done) -> System.out.println("Downloaded " + bytesRead + "/" + contentLength + (done ? ", done" : "")));
        // trim drops any trailing newline in the downloaded text.
        System.out.println("File: " + new String(Files.readAllBytes(file.toPath()), "UTF-8").trim());
    }
}
