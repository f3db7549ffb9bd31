/*
 * Turns single JSON-string requests from the data layer into calls on three HTTP service
 * interfaces and hands back their Observables without subscribing to them. Each method does one of
 * three things with its string: sends it whole as a UTF-8 JSON request body, pulls named fields
 * out of it as separate call arguments, or rebuilds it as multipart form parts that can include
 * local files. Most calls attach a token that is read afresh on every call from the login record
 * stored through SPUtils under "entityLoginInfo". If no such record has been saved, an empty token
 * is sent. One shared instance is created through getInstance, and the services it holds are fixed
 * when that instance is first built.
 */
package com.norrerel.cocolife.data.source.http;

import android.text.TextUtils;

import com.norrerel.cocolife.data.source.HttpDataSource;
import com.norrerel.cocolife.data.source.http.service.JiluApiService;
import com.norrerel.cocolife.data.source.http.service.PatrolApiService;
import com.norrerel.cocolife.data.source.http.service.PatrolGrantLicenseApiService;
import com.norrerel.cocolife.entity.EntityBaseResp;
import com.norrerel.cocolife.entity.EntityLoginInfo;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;
import com.norrerel.cocolife.utils.GsonUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Volatile so that, under double-checked locking, another thread never sees a reference to an
     * instance whose fields are not yet assigned.
     */
    private static volatile HttpDataSourceImpl INSTANCE;

    /**
     * Target of almost every request, both the ResponseBody calls and the typed EntityBaseResp
     * calls.
     */
    private PatrolApiService patrolApiService;
    /**
     * Used only by login.
     */
    private JiluApiService jiluApiService;
    /**
     * Used only by userRegist, which sends no token.
     */
    private PatrolGrantLicenseApiService patrolGrantLicenseApiService;

    /**
     * The service arguments only matter on the call that creates the instance; later calls return
     * the existing instance and ignore what they are given until destroyInstance clears it.
     */
    public static HttpDataSourceImpl getInstance(PatrolApiService patrolApiService, JiluApiService jiluApiService, PatrolGrantLicenseApiService patrolGrantLicenseApiService) {
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Second check inside the lock, so two threads that both saw null on the first
                // check still create only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(patrolApiService,jiluApiService, patrolGrantLicenseApiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance builds a fresh instance from the services passed to that call;
     * references already handed out keep pointing at the old one.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    // Prevent direct instantiation.
    private HttpDataSourceImpl(PatrolApiService patrolApiService, JiluApiService jiluApiService, PatrolGrantLicenseApiService patrolGrantLicenseApiService) {
        this.patrolApiService = patrolApiService;
        this.jiluApiService = jiluApiService;
        this.patrolGrantLicenseApiService = patrolGrantLicenseApiService;
    }

    /**
     * Query-parameter style: "appType" and "version" are read with optString, so a missing key
     * becomes "". If body is not valid JSON the stack trace is printed and null is returned
     * instead of an Observable, a pattern shared by every method that parses body.
     */
    @Override
    public Observable<ResponseBody> updateVersion(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String appType = json.optString("appType");
            String version = json.optString("version");
            observable = patrolApiService.updateVersion(appType, version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Forwards the caller's JSON unchanged as the request body, with no token, as do smsCode,
     * userLogin and resetPwd below.
     */
    @Override
    public Observable<ResponseBody> signup(String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.signup(requestBody);
    }

    @Override
    public Observable<ResponseBody> smsCode(String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.smsCode(requestBody);
    }

    @Override
    public Observable<ResponseBody> userLogin(String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.userLogin(requestBody);
    }

    @Override
    public Observable<ResponseBody> resetPwd(String body) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.resetPwd(requestBody);
    }

    @Override
    public Observable<ResponseBody> newPwd(String body) {
        // Authenticated with getToken; the password JSON itself passes through untouched.
        String token = getToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.newPwd(token, requestBody);
    }

    @Override
    public Observable<ResponseBody> resetPayPwd(String body) {
        String token = getToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.resetPayPwd(token, requestBody);
    }

    /**
     * Builds a multipart form from body. "id" is always sent, even as "" when the key is absent,
     * while "nickname" and "gender" are sent only when non-empty. A picture is attached only when
     * "filePath" names an existing file. For example,
     * {"id":"7","nickname":"","filePath":"/x/a.jpg"} with that file present yields the parts id
     * and head_portrait (file name a.jpg).
     */
    @Override
    public Observable<ResponseBody> updateUser(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String filePath = json.optString("filePath");
            String id = json.optString("id");
            String nickname = json.optString("nickname");
            String gender = json.optString("gender");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("id", id);
            if (!TextUtils.isEmpty(nickname)) {
                builder.addFormDataPart("nickname", nickname);
            }
            if (!TextUtils.isEmpty(gender)) {
                builder.addFormDataPart("gender", gender);
            }

            File file = new File(filePath);
            // The emptiness check runs first, so an absent path never reaches exists(); a path to
            // a missing file silently drops the picture rather than failing.
            if (!TextUtils.isEmpty(filePath) && file.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                builder.addFormDataPart("head_portrait", file.getName(), requestFile);
            }

            //创建MultipartBody
            MultipartBody multipartBody = builder.build();
            // The service takes the list of parts rather than the built body, so the parts are
            // taken from the assembled form.
            List<MultipartBody.Part> parts = multipartBody.parts();
            observable = patrolApiService.updateUser(getAccessToken(), parts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * "userId" is read with optInt, so a missing or non-numeric value is sent as 0.
     */
    @Override
    public Observable<ResponseBody> getUserInfo(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            int userId = json.optInt("userId");
            observable = patrolApiService.getUserInfo(getAccessToken(), userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * The body argument is ignored; only the access token is sent.
     */
    @Override
    public Observable<ResponseBody> getTaskList(String body) {
        return patrolApiService.getTaskList(getAccessToken());
    }

    @Override
    public Observable<ResponseBody> getTask(String body) {
        String accessToken = getAccessToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.getTask(accessToken, requestBody);
    }

    /**
     * Both "id" and "kind" go through optInt and fall back to 0 when absent.
     */
    @Override
    public Observable<ResponseBody> getMyTask(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            int id = json.optInt("id");
            int kind = json.optInt("kind");
            observable = patrolApiService.getMyTask(getAccessToken(), id, kind);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Unauthenticated and takes no input.
     */
    @Override
    public Observable<ResponseBody> newsType() {
        return patrolApiService.newsType();
    }

    /**
     * Keys are case-sensitive: the id is read from "NewsID", and paging from "pageSize" and
     * "page", all passed as strings with no token.
     */
    @Override
    public Observable<ResponseBody> newsIndex(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String newsId = json.optString("NewsID");
            String pageSize = json.optString("pageSize");
            String page = json.optString("page");
            observable = patrolApiService.newsIndex(newsId, pageSize, page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Ignores body and sends no token, as does getAdv further down.
     */
    @Override
    public Observable<ResponseBody> getRecreationAll(String body) {
        return patrolApiService.getRecreationAll();
    }

    @Override
    public Observable<ResponseBody> recreationSignin(String body) {
        String accessToken = getAccessToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.recreationSignin(accessToken, requestBody);
    }

    /**
     * Only "description" is taken from body, and no token is attached.
     */
    @Override
    public Observable<ResponseBody> getAdvAll(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String description = json.optString("description");
            observable = patrolApiService.getAdvAll(description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * The start and end click reports both forward body verbatim with the access token.
     */
    @Override
    public Observable<ResponseBody> advClickStart(String body) {
        String accessToken = getAccessToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.advClickStart(accessToken, requestBody);
    }

    @Override
    public Observable<ResponseBody> advClickEnd(String body) {
        String accessToken = getAccessToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.advClickEnd(accessToken, requestBody);
    }

    @Override
    public Observable<ResponseBody> getAdv(String body) {
        return patrolApiService.getAdv();
    }

    /**
     * Paging size is read from lowercase "pagesize" here, unlike releasedList, which reads
     * "pageSize"; a caller using the wrong spelling gets "" sent.
     */
    @Override
    public Observable<ResponseBody> teamlist(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            int id = json.optInt("id");
            String kind = json.optString("kind");
            String page = json.optString("page");
            String pageSize = json.optString("pagesize");
            observable = patrolApiService.teamlist(getAccessToken(), id, kind, page, pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Only the numeric "id" is used, defaulting to 0.
     */
    @Override
    public Observable<ResponseBody> depositryList(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            int id = json.optInt("id");
            observable = patrolApiService.depositryList(getAccessToken(), id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Reads camel-case "pageSize"; "id" defaults to 0 and the paging values to "".
     */
    @Override
    public Observable<ResponseBody> releasedList(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            int id = json.optInt("id");
            String page = json.optString("page");
            String pageSize = json.optString("pageSize");
            observable = patrolApiService.releasedList(getAccessToken(), id, page, pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Sort order comes from the lowercase key "orderbykind".
     */
    @Override
    public Observable<ResponseBody> rankList(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String orderByKind = json.optString("orderbykind");
            String page = json.optString("page");
            observable = patrolApiService.rankList(getAccessToken(), orderByKind, page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * "id" is taken as an int here, while updatePayInfo reads it as a string.
     */
    @Override
    public Observable<ResponseBody> getPayInfo(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            int id = json.optInt("id");
            observable = patrolApiService.getPayInfo(getAccessToken(),id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Builds a multipart form for payment details. "id", "RealName" and "paypassword" are always
     * included, even as empty strings, while the four account fields are added only when
     * non-empty. The two image keys hold local file paths: each file is uploaded under that same
     * key only if the path is non-empty and the file exists, otherwise the field is left out
     * entirely.
     */
    @Override
    public Observable<ResponseBody> updatePayInfo(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String id = json.optString("id");
            String realName = json.optString("RealName");
            String payPassword = json.optString("paypassword");
            String aliPay = json.optString("AliPay");
            String aliImgPath = json.optString("ImgAliUrl");
            String wxPay = json.optString("WXPay");
            String wxImgPath = json.optString("ImgWxUrl");
            String bankCard = json.optString("BanKCard");
            String bankName = json.optString("BankName");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("id", id);
            builder.addFormDataPart("RealName", realName);
            builder.addFormDataPart("paypassword", payPassword);

            if (!TextUtils.isEmpty(aliPay)) {
                builder.addFormDataPart("AliPay", aliPay);
            }
            if (!TextUtils.isEmpty(wxPay)) {
                builder.addFormDataPart("WXPay", wxPay);
            }
            if (!TextUtils.isEmpty(bankCard)) {
                builder.addFormDataPart("BanKCard", bankCard);
            }
            if (!TextUtils.isEmpty(bankName)) {
                builder.addFormDataPart("BankName", bankName);
            }

            // The path string itself is never sent. For example, "ImgAliUrl":"/s/a.png" with the
            // file present becomes a file part named a.png, and with the file absent it is
            // dropped.
            File aliFile = new File(aliImgPath);
            if (!TextUtils.isEmpty(aliImgPath) && aliFile.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), aliFile);
                builder.addFormDataPart("ImgAliUrl", aliFile.getName(), requestFile);
            }

            File wxFile = new File(wxImgPath);
            if (!TextUtils.isEmpty(wxImgPath) && wxFile.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), wxFile);
                builder.addFormDataPart("ImgWxUrl", wxFile.getName(), requestFile);
            }

            //创建MultipartBody
            MultipartBody multipartBody = builder.build();
            List<MultipartBody.Part> parts = multipartBody.parts();
            observable = patrolApiService.updatePayInfo(getAccessToken(), parts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * The image is sent as a plain text form field holding the Base64 string, not as a file part.
     */
    @Override
    public Observable<ResponseBody> faceIdentity(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String id = json.optString("id");
            String base64Image = json.optString("Base64Image");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("id", id);
            builder.addFormDataPart("Base64Image", base64Image);

            //创建MultipartBody
            MultipartBody multipartBody = builder.build();
            List<MultipartBody.Part> parts = multipartBody.parts();
            observable = patrolApiService.faceIdentity(getAccessToken(),parts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Location and day count are read as strings from "prov", "city", "area" and "needday"; absent
     * keys are sent as "".
     */
    @Override
    public Observable<ResponseBody> queryWeather(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String prov = json.optString("prov");
            String city = json.optString("city");
            String area = json.optString("area");
            String needdDay = json.optString("needday");
            observable = patrolApiService.queryWeather(getAccessToken(),
                    prov,
                    city,
                    area,
                    needdDay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Forwards body verbatim with the access token.
     */
    @Override
    public Observable<ResponseBody> updateLevel(String body) {
        String accessToken = getAccessToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.updateLevel(accessToken, requestBody);
    }

    /**
     * "id" is read as a string here, and paging uses lowercase "pagesize".
     */
    @Override
    public Observable<ResponseBody> ticketList(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String id = json.optString("id");
            String page = json.optString("page");
            String pageSize = json.optString("pagesize");
            observable = patrolApiService.ticketList(getAccessToken(),id,page,pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Same key handling as ticketList, plus a "type" string filter.
     */
    @Override
    public Observable<ResponseBody> accountList(String body) {
        Observable<ResponseBody> observable = null;
        try {
            JSONObject json = new JSONObject(body);
            String id = json.optString("id");
            String page = json.optString("page");
            String pageSize = json.optString("pagesize");
            String type = json.optString("type");
            observable = patrolApiService.accountList(getAccessToken(),id,page,pageSize,type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return observable;
    }

    /**
     * Forwards the transfer JSON unchanged with the access token.
     */
    @Override
    public Observable<ResponseBody> transfer(String body) {
        String accessToken = getAccessToken();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body);
        return patrolApiService.transfer(accessToken, requestBody);
    }

    /**
     * The only call routed to jiluApiService; its three arguments are passed straight through with
     * no token.
     */
    @Override
    public Observable<EntityBaseResp<EntityUser>> login(String appKey, String grantLicense, String log) {
        return jiluApiService.login(appKey,grantLicense,log);
    }

    /**
     * From here on, responses are parsed into typed EntityBaseResp objects, and the body is
     * wrapped as UTF-8 JSON with getToken's value.
     */
    @Override
    public Observable<EntityBaseResp<String>> uploadLog(String body) {
        String token = getToken();
        return patrolApiService.uploadLog(token, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    @Override
    public Observable<EntityBaseResp<String>> uavSave(String body) {
        String token = getToken();
        return patrolApiService.uavSave(token, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    /**
     * Same wrapping as uavSave, but the typed payload is an Integer rather than a String.
     */
    @Override
    public Observable<EntityBaseResp<Integer>> uavEdit(String body) {
        String token = getToken();
        return patrolApiService.uavEdit(token, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    @Override
    public Observable<EntityBaseResp<String>> uavflyinfoSave(String body) {
        String token = getToken();
        return patrolApiService.uavflyinfoSave(token, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    @Override
    public Observable<EntityBaseResp<String>> uavflyinfoBatchSave(String body) {
        String token = getToken();
        return patrolApiService.uavflyinfoBatchSave(token, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    @Override
    public Observable<EntityBaseResp<String>> uavflySave(String body) {
        String token = getToken();
        return patrolApiService.uavflySave(token, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    @Override
    public Observable<EntityBaseResp<String>> uavflyEdit(String body) {
        String token = getToken();
        return patrolApiService.uavflyEdit(token, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    /**
     * Registration goes to patrolGrantLicenseApiService with no token.
     */
    @Override
    public Observable<EntityBaseResp<String>> userRegist(String body) {
        return patrolGrantLicenseApiService.userRegist(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    /**
     * Both tree lookups take no input beyond the token.
     */
    @Override
    public Observable<ResponseBody> getLineTree() {
        return patrolApiService.getLineTree(getToken());
    }

    @Override
    public Observable<ResponseBody> getLineTowerTree() {
        return patrolApiService.getLineTowerTree(getToken());
    }

    /**
     * Dispatches on "missionType" to one of four list endpoints that share the same token, page,
     * limit and line id arguments. For example, {"missionType":2,"page":1,"limit":20,"id":"L1"}
     * calls getBarrierList(token, 1, 20, "L1").
     */
    @Override
    public Observable<ResponseBody> getMissionList(String body) {
        try {
            JSONObject json = new JSONObject(body);
            int missionType = json.optInt("missionType");
            int page = json.optInt("page");
            int limit = json.optInt("limit");
            // The line id is read from the key "id".
            String lineId = json.optString("id");

            // Types 1 to 4 select the defect, barrier, channel and temp lists in that order.
            if (missionType == 1) {
                return patrolApiService.getDefectList(getToken(), page, limit, lineId);
            } else if (missionType == 2) {
                return patrolApiService.getBarrierList(getToken(), page, limit, lineId);
            } else if (missionType == 3) {
                return patrolApiService.getChannelList(getToken(), page, limit, lineId);
            } else if(missionType  == 4) {
                return patrolApiService.getTempList(getToken(),page,limit,lineId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached for any other type, including 0 when "missionType" is missing, and after a parse
        // failure, so callers can receive null.
        return null;
    }

    /**
     * Typed response; authenticated with getToken.
     */
    @Override
    public Observable<EntityVersionInfo> getVersionInfo() {
        return patrolApiService.getVersionInfo(getToken());
    }

    /**
     * Dictionary fetch with no token and no input.
     */
    @Override
    public Observable<ResponseBody> getAllDic() {
        return patrolApiService.getAllDic();
    }

    @Override
    public Observable<ResponseBody> updateMissonDownloadState(String body) {
        // Sent without a token; body is forwarded as JSON.
        return patrolApiService.updateMissonDownloadState(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    /**
     * The two audit calls and submitMission forward body unchanged with getToken.
     */
    @Override
    public Observable<EntityBaseResp<String>> auditTower(String body) {
        return patrolApiService.auditTower(getToken(), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    @Override
    public Observable<EntityBaseResp<String>> auditWaypointTask(String body) {
        return patrolApiService.auditWaypointTask(getToken(), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    @Override
    public Observable<EntityBaseResp<String>> submitMission(String body) {
        return patrolApiService.submitMission(getToken(), RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body));
    }

    /**
     * Reads the stored login JSON on every call, so a token saved or cleared elsewhere takes
     * effect on the next request. It returns "" when nothing is stored, when GsonToBean yields
     * null, or when the access_token is empty, and the request then goes out with an empty token.
     */
    private String getToken() {
        String loginInfo = SPUtils.getInstance().getString("entityLoginInfo");
        if (!TextUtils.isEmpty(loginInfo)) {
            EntityLoginInfo entityLoginInfo = GsonUtils.GsonToBean(loginInfo, EntityLoginInfo.class);
            if (entityLoginInfo != null && !TextUtils.isEmpty(entityLoginInfo.getAccess_token())) {
                return entityLoginInfo.getAccess_token();
            }
        }
        return "";
    }

    /**
     * Follows the same steps on the same stored key and field as getToken, so both return the same
     * value; methods use one or the other without any difference in what is sent.
     */
    private String getAccessToken() {
        String loginInfo = SPUtils.getInstance().getString("entityLoginInfo");
        if (!TextUtils.isEmpty(loginInfo)) {
            EntityLoginInfo loginInfoEntity = GsonUtils.GsonToBean(loginInfo, EntityLoginInfo.class);
            if (loginInfoEntity != null && !TextUtils.isEmpty(loginInfoEntity.getAccess_token())) {
                return loginInfoEntity.getAccess_token();
            }
        }
        return "";
    }
}
