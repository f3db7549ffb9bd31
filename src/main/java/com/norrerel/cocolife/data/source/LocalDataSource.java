/*
 * Declares locally stored user, mute, registration input, login input and workbench data, written
 * as Strings or a boolean and read back mostly as entities.
 */
package com.norrerel.cocolife.data.source;

import com.norrerel.cocolife.entity.EntityLoginInput;
import com.norrerel.cocolife.entity.EntityRegist;
import com.norrerel.cocolife.entity.EntityUser;

public interface LocalDataSource {

    /**用户相关**/
    /*保存用户信息*/
    void saveUser(String user);

    /*加载用户信息*/
    EntityUser getUser();

    /*设置开关状态*/
    void setMute(boolean isMute);

    /*获取开关状态*/
    boolean getMute();

    /*保存注册输入账号信息*/
    void saveRegisterEntity(String registerData);

    EntityRegist getEntityRegister();

    /*保存登录输入账号信息*/
    void saveEntityLoginInput(String loginInputData);

    /**
     * Reads back what saveEntityLoginInput stored, as an EntityLoginInput.
     */
    EntityLoginInput getEntityLoginInput();

    /**保存工作数据信息**/
    void saveWorkbenchStateInfo(String stateInfo);

    /**
     * Unlike the other string-backed getters, this returns the stored workbench value as a raw
     * String.
     */
    String getWorkbenchStateInfo();

}
