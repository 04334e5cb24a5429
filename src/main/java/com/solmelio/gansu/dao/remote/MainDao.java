/*
 * Gateway for the app's general backend calls: version checks, channel and site configuration,
 * splash ads, file downloads, subscriptions, points and app-open reporting. Most methods build a
 * new HttpRequester per call with the shared configuration and return a typed response. Some
 * methods first fetch raw text and hand it to ResultParser instead. When a static JSON file is
 * read in place of the API, the success flag is set by hand from whether an id came back.
 * Downloads report through a progress callback and return a boolean.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.base.BaseDao;
import com.solmelio.gansu.common.net.http.HttpConfiguration;
import com.solmelio.gansu.common.net.http.HttpRequester;
import com.solmelio.gansu.common.net.http.request.RequestMethod;
import com.solmelio.gansu.common.net.http.request.RequestParam;
import com.solmelio.gansu.common.net.progress.ProgressHandler;
import com.solmelio.gansu.common.utils.LogUtils;
import com.solmelio.gansu.dao.config.SiteConfig;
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
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.parse.ResultParser;

import java.io.File;
import java.util.List;

public class MainDao extends BaseDao {
    public MainDao(Context context, HttpConfiguration configuration) {
        super(context, configuration);
    }

    /**
     * 获取应用更新信息的API接口
     */
    public VersionUpdateResult checkVersionUpdate(VersionUpdateParams params){
        // The update descriptor is fetched as raw text from the params' JSON address and parsed by
        // ResultParser rather than deserialized by the requester.
        String result = new HttpRequester(params.getJsonUrl(), configuration).requestString("", RequestMethod.GET);

        return ResultParser.parseVersionUpdateResult(result);
    }

    /**
     * 获取频道列表接口
     */
    public ChannelListResult getChannelList(ChannelListParams params) {
        ChannelListResult result;
        // A non-empty JSON path switches from the config API to a static channel file fetched by
        // GET with no params.
        if (!TextUtils.isEmpty(params.getJsonPath())){
            result = new HttpRequester(params.getJsonPath(), configuration)
                    .request(ChannelListResult.class, RequestMethod.GET,null);

            //需要自己制造_success
            boolean isSuccess = false;
            // The flag is true only when the parsed result has a non-empty id, so a file lacking
            // an id yields _success false even when the fetch itself worked.
            if (!TextUtils.isEmpty(result.getId())){
                isSuccess = true;
            }

            result.set_success(isSuccess);
            return result;
        }else {
            // Without a JSON path the list is posted to a relative config API path with the params
            // map, and the response's own success flag is left untouched.
            return new HttpRequester("configapi/api/config/channel/getChannelList", configuration)
                    .request(ChannelListResult.class, RequestMethod.POST, params.getMap());
        }
    }

    /*
    * 获取APP自定义信息接口
    * */
    public AppConfigBean getAppConfig(){
        CommonParams params = new CommonParams();

        return new HttpRequester("configapi/api/config/appTpl/getClienttplData", configuration)
                .request(AppConfigBean.class, RequestMethod.POST, params.getMap());
    }

    public SplashADResult getSplashAd(RequestSplashADParam param) {
        // As with the version check, splash ad data is read as text from a URL in the params and
        // parsed by ResultParser.
        String splashAdStr = new HttpRequester(param.getJsonUrl(), configuration).requestString("", RequestMethod.GET);
        return ResultParser.parseSplashAdResult(splashAdStr);
    }


    /**
     * 下载单个文件，目标文件已存在时直接返回成功
     *
     * @param filePath  保存文件路径
     * @param urlPath   下载地址
     * @param mCallback 下载进度回调，可为 null
     * @return 下载是否成功
     */
    public boolean downloadFile(String filePath, String urlPath, ProgressHandler.Progress.Callback mCallback) {
        // A null path or URL skips the download and yields false.
        if (filePath != null && urlPath != null) {
            try {
                File file = new File(filePath);
                // An existing file counts as already downloaded: no request is made, and the
                // callback, if given, gets a single 100-of-100 done report.
                if (file.exists()) {
                    if (mCallback != null) {
                        mCallback.onProgress(100L, 100L, true);
                    }
                    return true;
                } else {
                    // Only one trailing slash is removed, so "…/a.png/" becomes "…/a.png" but
                    // "…/a.png//" keeps one slash.
                    if (urlPath.endsWith("/")) {
                        urlPath = urlPath.substring(0, urlPath.length() - 1);
                    }

                    HttpRequester requester = new HttpRequester(urlPath, configuration);
                    // The target File and the possibly null callback are passed to the DOWNLOAD
                    // request as named params rather than in a params map.
                    RequestParam param = requester.createParam("file", file);//下载保存文件路径
                    RequestParam callBack = requester.createParam("callback", mCallback);//监听下载进度
                    int result = requester.requestStatus("", RequestMethod.DOWNLOAD, param, callBack);

                    if (result == 0) {//下载出错时，返回的导入请求结果为非0值
                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (Exception e) {
                // Any Exception, such as one from a bad path, is logged with its message and
                // turned into false instead of reaching the caller.
                LogUtils.e("MainDao " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    /**
     * 下载多个文件，任一文件下载失败时停止
     *
     * @param dirPath      保存文件的目录路径
     * @param urlList      下载地址列表
     * @param mCallback    下载进度回调，可为 null
     * @return 最后一次下载是否成功，列表为空时返回 false
     */
    public boolean downloadFiles(String dirPath, List<String> urlList, ProgressHandler.Progress.Callback mCallback) {
        // A null or empty list returns false without making any request.
        if (null != urlList && !urlList.isEmpty()) {
            boolean result = false;
            for (String urlPath : urlList) {
                String fileNameStr = urlPath.substring(urlPath.lastIndexOf("/"));
                // Each file goes through downloadFile, so files already on disk are skipped and
                // the same callback receives progress for every file in turn.
                result = downloadFile(dirPath + fileNameStr, urlPath, mCallback);
                // The loop stops at the first failure and leaves later URLs undownloaded; files
                // fetched earlier stay on disk.
                if (!result) {
                    return result;
                }
            }
            // This point is reached only after every download succeeded, so the value returned
            // here is true.
            return result;
        }
        return false;
    }


    /**
     * 获取栏目信息
     */
    public ChannelInfoResponse getChannelInfo(ChannelInfoParams params){
        return new HttpRequester("configapi/api/config/channel/getChannelById", configuration)
                .request(ChannelInfoResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取子栏目列表接口
     */
    public ChannelListResult getChildChannelList(ChannelListParams params) {
        ChannelListResult result;
        // Same static-file branch as getChannelList, with _success derived from the id.
        if (!TextUtils.isEmpty(params.getJsonPath())){
            result = new HttpRequester(params.getJsonPath(), configuration)
                    .request(ChannelListResult.class, RequestMethod.GET,null);

            //需要自己制造_success
            boolean isSuccess = false;
            if (!TextUtils.isEmpty(result.getId())){
                isSuccess = true;
            }

            result.set_success(isSuccess);
            return result;
        }else {
            result = new HttpRequester("configapi/api/config/channel/getChildChannelListByCode", configuration)
                    .request(ChannelListResult.class, RequestMethod.POST, params.getMap());

            // 子栏目列表的children字段替换为list。
            if (result.getChildren() != null){
                // The API returns child channels under children; moving them into list and
                // clearing children lets callers read them the same way as from getChannelList.
                result.setList(result.getChildren());
                result.setChildren(null);
            }

            return result;
        }
    }

    /**
     * 获取站点信息
     *
     * @param fromLocal 是否从静态站点配置文件读取
     */
    public RequestSiteInfoResult getSiteInfo(boolean fromLocal) {
        if (fromLocal) {
            SiteConfig.getSiteUrl();
            // With fromLocal set, site info comes by GET from a fixed static JSON file; otherwise
            // the config API is queried with a fresh CommonParams.
            RequestSiteInfoResult result = new HttpRequester("https://portal.example/json/config/site.sitejson", configuration)
                    .request(RequestSiteInfoResult.class, RequestMethod.GET, null);

            boolean isSuccess = false;
            if (!TextUtils.isEmpty(result.getId())) {
                isSuccess = true;
            }

            // The flag is written to the field directly rather than through set_success, but it
            // follows the same non-empty-id rule.
            result._success = isSuccess;
            return result;
        } else {
            CommonParams params = new CommonParams();
            return new HttpRequester("configapi/api/config/site/getSiteInfo", configuration)
                    .request(RequestSiteInfoResult.class, RequestMethod.GET, params.getMap());
        }
    }

    /**
     * 订阅接口
     */
    public CommonResponse subscribe(CommonParams param) {
        // Subscription posts the caller's CommonParams to the member API and returns only the
        // generic CommonResponse.
        return new HttpRequester("memberapi/api/member/subscribe", configuration).request(CommonResponse.class, RequestMethod.POST, param.getMap());
    }

    /**
     * 获取相关积分明细
     */
    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams params){
        // The three points calls all POST their params map to the integral API and differ only in
        // path and response type.
        return new HttpRequester("integralapi/api/integral/detail/list", configuration)
                .request(IntegralDetailBaseResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取用户积分信息 接口
     */
    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams params){
        return new HttpRequester("integralapi/api/integral/user/query", configuration)
                .request(PersonalIntegralResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 获取积分规则信息 接口
     */
    public IntegralRuleResponse getIntegralRule(IntegralRuleParams params){
        return new HttpRequester("integralapi/api/integral/rule/display", configuration)
                .request(IntegralRuleResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 上报启动APP的用户信息接口
     */
    public CommonResponse reportOpenApp(OpenAppParams params){
        // App-open reporting is a GET carrying the params map, and the returned CommonResponse is
        // its only feedback.
        return new HttpRequester("operationapi/api/operation/statistics/openApp", configuration)
                .request(CommonResponse.class, RequestMethod.GET, params.getMap());
    }
}
