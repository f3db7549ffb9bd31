/*
 * Acts as the single entry point through which the rest of the app reaches three back ends: remote
 * requests, locally stored user and settings data, and database tables. It holds one object for
 * each source and forwards every interface method to the matching source unchanged, adding no
 * caching, merging or error handling of its own. Only one repository exists at a time; getInstance
 * builds it lazily from the sources given on the first call, and destroyInstance clears it so the
 * next call builds a fresh one.
 */
package com.norrerel.cocolife.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.norrerel.cocolife.data.source.DBDataSource;
import com.norrerel.cocolife.data.source.HttpDataSource;
import com.norrerel.cocolife.data.source.LocalDataSource;
import com.norrerel.cocolife.entity.EntityBaseResp;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityLoginInput;
import com.norrerel.cocolife.entity.EntityRecreationSignin;
import com.norrerel.cocolife.entity.EntityRegist;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.entity.EntityVersionInfo;

import io.reactivex.Observable;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseModel;

import okhttp3.ResponseBody;

/**
 * Implements all three source interfaces itself, so callers holding the repository see one flat
 * API. Because the class is concrete, any method added to one of those interfaces needs a matching
 * forward here or the class no longer compiles.
 */
public class DemoRepository extends BaseModel implements HttpDataSource, LocalDataSource, DBDataSource {

    /**
     * Marked volatile so the unlocked read in getInstance cannot see a reference to a partly
     * constructed repository published by another thread.
     */
    private volatile static DemoRepository INSTANCE = null;

    /**
     * The three delegates are set once in the constructor and never replaced, so a repository
     * always talks to the sources it was built with.
     */
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;
    private final DBDataSource mDBDataSource;

    /**
     * Arguments only matter on the first call, or on the first call after destroyInstance; later
     * calls return the existing instance and ignore the sources they pass. For example, a call
     * with sources A followed by a call with sources B still yields a repository backed by A.
     */
    public static DemoRepository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource, DBDataSource DBDataSource) {
        // This unlocked check lets the common case, an instance already built, return without
        // taking the class lock.
        if (INSTANCE == null) {
            synchronized (DemoRepository.class) {
                // Checked again under the lock because another thread may have built the instance
                // between the first check and acquiring the lock; without this second check two
                // repositories could be created.
                if (INSTANCE == null) {
                    INSTANCE = new DemoRepository(httpDataSource, localDataSource, DBDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Private, so instances come only from getInstance. The NonNull annotations state that no
     * source may be null, but nothing here enforces that at runtime.
     */
    private DemoRepository(@NonNull HttpDataSource httpDataSource, @NonNull LocalDataSource localDataSource, @NonNull DBDataSource DBDataSource) {
        mHttpDataSource = httpDataSource;
        mLocalDataSource = localDataSource;
        mDBDataSource = DBDataSource;
    }

    /**
     * Clears the shared reference so a following getInstance builds a new repository, for example
     * with fake sources in a test. Code that already holds the old instance keeps using it.
     */
    @VisibleForTesting
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * From here on, remote calls return raw OkHttp response bodies. The caller must read and parse
     * each body, and the Observable is handed back exactly as the remote source produced it.
     */
    @Override
    public Observable<ResponseBody> updateVersion(String request) {
        return mHttpDataSource.updateVersion(request);
    }

    @Override
    public Observable<ResponseBody> signup(String request) {
        return mHttpDataSource.signup(request);
    }

    @Override
    public Observable<ResponseBody> smsCode(String request) {
        return mHttpDataSource.smsCode(request);
    }

    @Override
    public Observable<ResponseBody> userLogin(String request) {
        return mHttpDataSource.userLogin(request);
    }

    @Override
    public Observable<ResponseBody> resetPwd(String request) {
        return mHttpDataSource.resetPwd(request);
    }

    @Override
    public Observable<ResponseBody> newPwd(String request) {
        return mHttpDataSource.newPwd(request);
    }

    @Override
    public Observable<ResponseBody> resetPayPwd(String request) {
        return mHttpDataSource.resetPayPwd(request);
    }

    @Override
    public Observable<ResponseBody> updateUser(String request) {
        return mHttpDataSource.updateUser(request);
    }

    @Override
    public Observable<ResponseBody> getUserInfo(String request) {
        return mHttpDataSource.getUserInfo(request);
    }

    @Override
    public Observable<ResponseBody> getTaskList(String request) {
        return mHttpDataSource.getTaskList(request);
    }

    @Override
    public Observable<ResponseBody> getTask(String request) {
        return mHttpDataSource.getTask(request);
    }

    @Override
    public Observable<ResponseBody> getMyTask(String request) {
        return mHttpDataSource.getMyTask(request);
    }

    /**
     * Takes no request string, unlike the calls around it.
     */
    @Override
    public Observable<ResponseBody> newsType() {
        return mHttpDataSource.newsType();
    }

    @Override
    public Observable<ResponseBody> newsIndex(String request) {
        return mHttpDataSource.newsIndex(request);
    }

    @Override
    public Observable<ResponseBody> getRecreationAll(String request) {
        return mHttpDataSource.getRecreationAll(request);
    }

    @Override
    public Observable<ResponseBody> recreationSignin(String request) {
        return mHttpDataSource.recreationSignin(request);
    }

    @Override
    public Observable<ResponseBody> getAdvAll(String request) {
        return mHttpDataSource.getAdvAll(request);
    }

    @Override
    public Observable<ResponseBody> advClickStart(String request) {
        return mHttpDataSource.advClickStart(request);
    }

    @Override
    public Observable<ResponseBody> advClickEnd(String request) {
        return mHttpDataSource.advClickEnd(request);
    }

    @Override
    public Observable<ResponseBody> getAdv(String request) {
        return mHttpDataSource.getAdv(request);
    }

    @Override
    public Observable<ResponseBody> teamlist(String request) {
        return mHttpDataSource.teamlist(request);
    }

    @Override
    public Observable<ResponseBody> depositryList(String request) {
        return mHttpDataSource.depositryList(request);
    }

    @Override
    public Observable<ResponseBody> releasedList(String request) {
        return mHttpDataSource.releasedList(request);
    }

    @Override
    public Observable<ResponseBody> rankList(String request) {
        return mHttpDataSource.rankList(request);
    }

    @Override
    public Observable<ResponseBody> getPayInfo(String request) {
        return mHttpDataSource.getPayInfo(request);
    }

    @Override
    public Observable<ResponseBody> updatePayInfo(String request) {
        return mHttpDataSource.updatePayInfo(request);
    }

    @Override
    public Observable<ResponseBody> faceIdentity(String request) {
        return mHttpDataSource.faceIdentity(request);
    }

    @Override
    public Observable<ResponseBody> queryWeather(String request) {
        return mHttpDataSource.queryWeather(request);
    }

    @Override
    public Observable<ResponseBody> updateLevel(String request) {
        return mHttpDataSource.updateLevel(request);
    }

    @Override
    public Observable<ResponseBody> ticketList(String request) {
        return mHttpDataSource.ticketList(request);
    }

    @Override
    public Observable<ResponseBody> accountList(String request) {
        return mHttpDataSource.accountList(request);
    }

    @Override
    public Observable<ResponseBody> transfer(String request) {
        return mHttpDataSource.transfer(request);
    }

    /**
     * From here through uavflyEdit, the remote source returns responses already wrapped in
     * EntityBaseResp with a typed payload, so callers receive parsed objects rather than bodies.
     * The repository still adds nothing to them.
     */
    @Override
    public Observable<EntityBaseResp<EntityUser>> login(String name, String pwd, String version) {
        return mHttpDataSource.login(name, pwd, version);
    }

    @Override
    public Observable<EntityBaseResp<String>> uploadLog(String mp) {
        return mHttpDataSource.uploadLog(mp);
    }

    @Override
    public Observable<EntityBaseResp<String>> uavSave(String task) {
        return mHttpDataSource.uavSave(task);
    }

    /**
     * This is the only typed call whose payload is an Integer rather than a String or a user.
     */
    @Override
    public Observable<EntityBaseResp<Integer>> uavEdit(String task) {
        return mHttpDataSource.uavEdit(task);
    }

    @Override
    public Observable<EntityBaseResp<String>> uavflyinfoSave(String task) {
        return mHttpDataSource.uavflyinfoSave(task);
    }

    @Override
    public Observable<EntityBaseResp<String>> uavflyinfoBatchSave(String task) {
        return mHttpDataSource.uavflyinfoBatchSave(task);
    }

    @Override
    public Observable<EntityBaseResp<String>> uavflySave(String task) {
        return mHttpDataSource.uavflySave(task);
    }
    @Override
    public Observable<EntityBaseResp<String>> uavflyEdit(String task) {
        return mHttpDataSource.uavflyEdit(task);
    }

    /**
     * The tree queries and getMissionList return raw bodies again.
     */
    @Override
    public Observable<ResponseBody> getLineTree() {
        return mHttpDataSource.getLineTree();
    }

    @Override
    public Observable<ResponseBody> getLineTowerTree() {
        return mHttpDataSource.getLineTowerTree();
    }

    @Override
    public Observable<ResponseBody> getMissionList(String missionName) {
        return mHttpDataSource.getMissionList(missionName);
    }

    /**
     * This is the only call whose result is a bare entity, neither wrapped in EntityBaseResp nor a
     * raw body.
     */
    @Override
    public Observable<EntityVersionInfo> getVersionInfo() {
        return mHttpDataSource.getVersionInfo();
    }

    @Override
    public Observable<ResponseBody> getAllDic() {
        return mHttpDataSource.getAllDic();
    }

    @Override
    public Observable<ResponseBody> updateMissonDownloadState(String misDownState) {
        return mHttpDataSource.updateMissonDownloadState(misDownState);
    }

    /**
     * The audit, submit and registration calls that follow return EntityBaseResp with a String
     * payload.
     */
    @Override
    public Observable<EntityBaseResp<String>> auditTower(String taskStatus) {
        return mHttpDataSource.auditTower(taskStatus);
    }

    @Override
    public Observable<EntityBaseResp<String>> auditWaypointTask(String auditWayTask) {
        return mHttpDataSource.auditWaypointTask(auditWayTask);
    }

    @Override
    public Observable<EntityBaseResp<String>> submitMission(String submitStatus) {
        return mHttpDataSource.submitMission(submitStatus);
    }

    @Override
    public Observable<EntityBaseResp<String>> userRegist(String mp) {
        return mHttpDataSource.userRegist(mp);
    }

    /**
     * Local storage starts here. Saves take a String while most getters return an entity, so a
     * saved String must be in a form the local source can read back; the repository converts
     * nothing in either direction.
     */
    @Override
    public void saveUser(String user) {
        mLocalDataSource.saveUser(user);
    }

    @Override
    public EntityUser getUser() {
        return mLocalDataSource.getUser();
    }

    /**
     * The flag goes straight to the local source, and getMute reads it back from there.
     */
    @Override
    public void setMute(boolean isMute) {
        mLocalDataSource.setMute(isMute);
    }

    @Override
    public boolean getMute() {
        return mLocalDataSource.getMute();
    }

    @Override
    public void saveRegisterEntity(String registerData) {
        mLocalDataSource.saveRegisterEntity(registerData);
    }

    @Override
    public EntityRegist getEntityRegister() {
        return mLocalDataSource.getEntityRegister();
    }

    @Override
    public void saveEntityLoginInput(String loginInputData) {
        mLocalDataSource.saveEntityLoginInput(loginInputData);
    }

    @Override
    public EntityLoginInput getEntityLoginInput() {
        return mLocalDataSource.getEntityLoginInput();
    }

    @Override
    public void saveWorkbenchStateInfo(String stateInfo) {
        mLocalDataSource.saveWorkbenchStateInfo(stateInfo);
    }

    @Override
    public String getWorkbenchStateInfo() {
        return mLocalDataSource.getWorkbenchStateInfo();
    }

    /**
     * Database calls from here declare throws Exception. The repository neither catches nor wraps
     * them, so any failure in the database source reaches the caller as thrown.
     */
    @Override
    public List<Long> insertEntityCity(List<EntityCity> list) throws Exception {
        return mDBDataSource.insertEntityCity(list);
    }

    @Override
    public Long insertEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception {
        return mDBDataSource.insertEntityRecreationSignin(entityRecreationSignin);
    }

    @Override
    public int updateEntityCity(List<EntityCity> list) throws Exception {
        return mDBDataSource.updateEntityCity(list);
    }

    @Override
    public int updateEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception {
        return mDBDataSource.updateEntityRecreationSignin(entityRecreationSignin);
    }

    /**
     * The query string is handed to the database source as given; the repository neither builds
     * nor checks it.
     */
    @Override
    public List<EntityCity> queryEntityCity(String sqlQuery) throws Exception {
        return mDBDataSource.queryEntityCity(sqlQuery);
    }

    /**
     * This is the same pass-through as queryEntityCity, applied to sign-in records.
     */
    @Override
    public List<EntityRecreationSignin> queryEntityRecreationSignin(String sqlQuery) throws Exception {
        return mDBDataSource.queryEntityRecreationSignin(sqlQuery);
    }
}
