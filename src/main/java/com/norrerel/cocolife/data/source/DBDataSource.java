/*
 * Declares database access for city and recreation sign-in records: list-based insert and update
 * for cities, single-record versions for sign-ins, and string-driven queries for both, each able
 * to throw any Exception.
 */
package com.norrerel.cocolife.data.source;

import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityRecreationSignin;

import java.util.List;

public interface DBDataSource {

    /*实体城市表**/
    List<Long> insertEntityCity(List<EntityCity> list) throws Exception;
    int updateEntityCity(List<EntityCity> list) throws Exception;
    /**
     * The caller supplies the query string.
     */
    List<EntityCity> queryEntityCity(String sqlQuery) throws Exception;

    /*实体游玩签到表**/
    Long insertEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception;

    int updateEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception;

    List<EntityRecreationSignin> queryEntityRecreationSignin(String sqlQuery) throws Exception;
}
