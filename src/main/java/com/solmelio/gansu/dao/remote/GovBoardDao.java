/*
 * Client for the government message board service. Each method takes a parameter object and builds
 * a fresh HttpRequester on a fixed absolute endpoint with the shared configuration. It then
 * returns the reply deserialized into the named response class. No state is kept between calls, so
 * the methods can run in any order, and every request's fields come from its parameter object's
 * map. Messages can be listed, searched, viewed, added, edited and deleted, and images can be
 * uploaded; lookup lists and statistics are also fetched.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.base.BaseDao;
import com.solmelio.gansu.common.net.http.HttpConfiguration;
import com.solmelio.gansu.common.net.http.HttpRequester;
import com.solmelio.gansu.common.net.http.request.RequestMethod;
import com.solmelio.gansu.common.net.http.request.RequestParam;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

/*
* 政务留言板接口
* */
public class GovBoardDao extends BaseDao {
    /**
     * The context and HTTP configuration go to BaseDao, which supplies the inherited configuration
     * field that every request below uses.
     */
    public GovBoardDao(Context context, HttpConfiguration configuration) {
        super(context, configuration);
    }

    /**
     * 图片上传
     */
    public BoradUpLoadResponse uploadImage(BoradUpLoadParams param) {
        String apiUrl = "https://portal.example/govapi/api/app/image/upload";

        // The requester is kept in a local because it also builds the file part before the request
        // is sent.
        HttpRequester requester = new HttpRequester(apiUrl, configuration);
        //文件上传
        RequestParam sourceFile = requester.createParam("file", param.getFile());
        // POSTFILE sends the params map together with the "file" part in one request, so the image
        // and its accompanying fields travel together.
        return requester.request(BoradUpLoadResponse.class, RequestMethod.POSTFILE, param.getMap()
                , sourceFile);
    }

    //获取详情
    public GovDetailResponse getBoardDetail(GovDetailParams param) {
        String apiUrl = "https://portal.example/govapi/api/getAppMessageBoradContent";
        // Detail is fetched by GET with only the params map, whereas deleteBoard puts the id into
        // the path as well.
        return new HttpRequester(apiUrl, configuration)
                .request(GovDetailResponse.class, RequestMethod.GET, param.getMap());
    }

    /*
    * 获取领导/委办局/投诉回复领域
    *
    * */
    public BoardDomainResponse getBoardDomain(CommonParams params) {
        String apiUrl = "https://portal.example/govapi/api/getAppMessageBoradDomain";
        // The domain lookup is a POST, while the leader, department, type and statistics lookups
        // below use GET with the same CommonParams map.
        return new HttpRequester(apiUrl, configuration)
                .request(BoardDomainResponse.class, RequestMethod.POST, params.getMap());
    }

    /*
    * 获取领导列表
    * */
    public BoradLeaderResponse getBoardLeaders(CommonParams params) {
        String apiUrl = "https://portal.example/govapi/api/getAppMessageBoradLeaderList";
        return new HttpRequester(apiUrl, configuration)
                .request(BoradLeaderResponse.class, RequestMethod.GET, params.getMap());
    }

    /*
    * 获取统计信息
    * */

    public BoradStatisticsResponse getBoardStatistics(CommonParams params) {
        String apiUrl = "https://portal.example/govapi/api/appMessageBoradStatistics";
        // Statistics take the same CommonParams as the other lookups; only the response class
        // decides how the reply is read.
        return new HttpRequester(apiUrl, configuration)
                .request(BoradStatisticsResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 获取部门列表
     */
    public BoradDeptResponse getBoardDepts(CommonParams params) {
        String apiUrl = "https://portal.example/govapi/api/getAppMessageBoradDeptList";
        return new HttpRequester(apiUrl, configuration)
                .request(BoradDeptResponse.class, RequestMethod.GET, params.getMap());
    }

    /**
     * 获取留言类型列表
     */
    public BoardTypeResponse getBoardTypes(CommonParams params) {
        String apiUrl = "https://portal.example/govapi/api/getAppMessageBoardType";
        return new HttpRequester(apiUrl, configuration)
                .request(BoardTypeResponse.class, RequestMethod.GET, params.getMap());
    }


    //编辑留言

    public CommonResponse editBoard(BoradEditParams params) {
        String apiUrl = "https://portal.example/govapi/api/editAppMessageBorad";
        // Editing and adding post the same BoradEditParams type to different endpoints, and both
        // return the generic CommonResponse rather than a typed result.
        return new HttpRequester(apiUrl, configuration)
                .request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }


    /**
     * 获取留言板列表
     * method - GET
     */
    public BoradListResponse getBoardList(BoradListParams params) {
        String apiUrl = "https://portal.example/govapi/api/getAppMessageBoradList";
        // Listing uses GET while searching uses POST, though both send only their params map.
        return new HttpRequester(apiUrl, configuration)
                .request(BoradListResponse.class, RequestMethod.GET, params.getMap());
    }

    //调用搜索接口
    public BoradSerchResponse searchBoard(BoradSerchParams params) {
        String apiUrl = "https://portal.example/govapi/api/getAppMessageBoradSearchList";
        return new HttpRequester(apiUrl, configuration)
                .request(BoradSerchResponse.class, RequestMethod.POST, params.getMap());
    }


    //添加新留言
    public CommonResponse addBoard(BoradEditParams params){
        String apiUrl = "https://portal.example/govapi/api/addAppMessageBorad";
        return new HttpRequester(apiUrl, configuration)
                .request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

    /**
     * 删除留言
     */
    public CommonResponse deleteBoard(GovDetailParams params) {
        // The message id is appended to the path as its last segment, and the params map is also
        // posted in the body.
        String apiUrl = "https://portal.example/govapi/api/deleteAppMessageBorad/" + params.getId();
        // GovDetailParams is shared with getBoardDetail, so the same id-bearing object can be used
        // to view a message and then delete it.
        return new HttpRequester(apiUrl, configuration)
                .request(CommonResponse.class, RequestMethod.POST, params.getMap());
    }

}
