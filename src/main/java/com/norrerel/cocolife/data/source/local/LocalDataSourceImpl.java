/*
 * Keeps the user, registration data, login input, mute flag and workbench state in SPUtils
 * key-value storage, through a single lazily created instance. Objects arrive as JSON strings
 * already built by the caller and are read back into entities with GsonUtils. Each save/get pair
 * shares one key, so renaming a key hides everything stored under the old one.
 */
package com.norrerel.cocolife.data.source.local;

import android.text.TextUtils;

import com.norrerel.cocolife.data.source.LocalDataSource;
import com.norrerel.cocolife.entity.EntityLoginInput;
import com.norrerel.cocolife.entity.EntityRegist;
import com.norrerel.cocolife.entity.EntityUser;
import com.norrerel.cocolife.utils.GsonUtils;

import me.goldze.mvvmhabit.utils.SPUtils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * volatile is needed so the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static LocalDataSourceImpl getInstance() {
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Only drops the reference; stored values stay. The next getInstance call builds a new object
     * that reads the same keys.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    private LocalDataSourceImpl() {

    }

    @Override
    public void saveUser(String entityJson) {
        SPUtils.getInstance().put("entityUser", entityJson);
    }

    @Override
    public EntityUser getUser() {
        String userStr = SPUtils.getInstance().getString("entityUser");
        // A missing value, or an empty string saved earlier, gives null, so callers must handle
        // having no stored user.
        if (!TextUtils.isEmpty(userStr)) {
            return GsonUtils.GsonToBean(userStr, EntityUser.class);
        } else {
            return null;
        }
    }

    @Override
    public void setMute(boolean isMute) {
        SPUtils.getInstance().put("isMute", isMute);
    }

    @Override
    public boolean getMute() {
        return SPUtils.getInstance().getBoolean("isMute");
    }

    @Override
    public void saveRegisterEntity(String registerEntity) {
        SPUtils.getInstance().put("entityRegister", registerEntity);
    }

    @Override
    public EntityRegist getEntityRegister() {
        String registerEntityStr = SPUtils.getInstance().getString("entityRegister");
        // Same empty-to-null rule as getUser, applied to the entityRegister key.
        if (!TextUtils.isEmpty(registerEntityStr)) {
            return GsonUtils.GsonToBean(registerEntityStr, EntityRegist.class);
        } else {
            return null;
        }
    }

    @Override
    public void saveEntityLoginInput(String entityLoginInput) {
        SPUtils.getInstance().put("entityLoginInput", entityLoginInput);
    }

    @Override
    public EntityLoginInput getEntityLoginInput() {
        String loginInputStr = SPUtils.getInstance().getString("entityLoginInput");
        // Same empty-to-null rule, applied to the entityLoginInput key.
        if (!TextUtils.isEmpty(loginInputStr)) {
            return GsonUtils.GsonToBean(loginInputStr, EntityLoginInput.class);
        } else {
            return null;
        }
    }

    @Override
    public void saveWorkbenchStateInfo(String workbenchStateInfo) {
        SPUtils.getInstance().put("workbenchState", workbenchStateInfo);
    }

    @Override
    public String getWorkbenchStateInfo() {
        // Unlike the other getters, this returns the stored string unparsed and gives "" rather
        // than null when nothing is saved.
        return SPUtils.getInstance().getString("workbenchState", "");
    }

}
