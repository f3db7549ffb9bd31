/*
 * Declares the Room queries for two tables, city rows and recreation sign-ins; Room generates the
 * implementation, and DBDataSourceImpl reaches it through the database's DAO accessor.
 */
package com.norrerel.cocolife.data.source.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityRecreationSignin;

import java.util.List;

@Dao
public interface EntityFineInspectionPointDao {
    @Insert
    List<Long> insertEntityCity(List<EntityCity> entityCities) throws Exception;
    /**
     * Room expands the array into one bound parameter per id and returns the number of rows
     * deleted.
     */
    @Query("delete from entitycity where id in (:ids)")
    int deleteEntityCityById(String[] ids) throws Exception;
    /**
     * Matches each entity by its primary key and returns how many rows changed, 0 when none exist.
     */
    @Update
    int update(List<EntityCity> entityCities);
    @Query("select * from EntityCity")
    List<EntityCity> getEntityCityWithAll();
    @Query("select * from EntityCity where isAdded = :isAdded")
    List<EntityCity> getEntityCityByIsAdded(boolean isAdded);
    @Query("select * from EntityCity where isHot = :isHot")
    List<EntityCity> getEntityCityByIsHot(boolean isHot);
    /**
     * One keyword binds to both columns, and this query adds no wildcards.
     */
    @Query("select * from EntityCity where city like :keyword or district like :keyword")
    List<EntityCity> getEntityCityByKeyword(String keyword);


    @Insert
    Long insertEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception;
    @Update
    int updateEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception;
    @Query("select * from EntityRecreationSignin where user = :user and date = :date")
    List<EntityRecreationSignin> getEntityRecreationSigninByUserAndDate(String user, String date);

}
