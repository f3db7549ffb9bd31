/*
 * Gives the app one shared DBDataSource backed by a Room database, and sends every call on to the
 * single DAO that database exposes. The static database field that all these methods read is set
 * only inside getInstance. Queries arrive as JSON strings whose fields pick the DAO query and
 * supply its arguments.
 */
package com.norrerel.cocolife.data.source.db;

import com.norrerel.cocolife.data.source.DBDataSource;
import com.norrerel.cocolife.data.source.http.HttpDataSourceImpl;
import com.norrerel.cocolife.entity.EntityCity;
import com.norrerel.cocolife.entity.EntityRecreationSignin;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONObject;

public class DBDataSourceImpl implements DBDataSource {
    /**
     * Volatile, so the unlocked check in getInstance sees a fully built instance published by
     * another thread.
     */
    private static volatile DBDataSourceImpl INSTANCE = null;

    public static DBDataSourceImpl getInstance() {
        if(null == INSTANCE) {
            synchronized (HttpDataSourceImpl.class) {
                if(null == INSTANCE) {
                    // The database is opened once, with the first instance, and before the instance
                    // is published, so no caller sees it without one. destroyInstance leaves it set.
                    database = IntelligentPatrolDatabase.getDatabase(Utils.getContext());
                    INSTANCE = new DBDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears only the instance, so the next getInstance call runs the locked branch again and
     * calls getDatabase again.
     */
    public static void destroyInstance(){
        INSTANCE = null;
    }

    static IntelligentPatrolDatabase database;

    @Override
    public List<Long> insertEntityCity(List<EntityCity> entityCities) throws Exception {
        // remove existing rows with the same ids, in batches of 10, before inserting
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < entityCities.size(); i++) {
            ids.add(entityCities.get(i).getId());
            // Example: 23 cities give delete calls of 10 ids, then 10, then the final 3 after the
            // loop; exactly 20 cities leave the final call with an empty array.
            if(ids.size()%10 == 0){
                database.entityFineInspectionPointDao().deleteEntityCityById(ids.toArray(new String[ids.size()]));
                ids.clear();
            }
        }
        database.entityFineInspectionPointDao().deleteEntityCityById(ids.toArray(new String[ids.size()]));
        // Returns the row ids Room reports for the inserted rows, in the same order as the input
        // list.
        return database.entityFineInspectionPointDao().insertEntityCity(entityCities);
    }

    @Override
    public Long insertEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception {
        return database.entityFineInspectionPointDao().insertEntityRecreationSignin(entityRecreationSignin);
    }

    @Override
    public int updateEntityCity(List<EntityCity> entityCities) throws Exception {
        return database.entityFineInspectionPointDao().update(entityCities);
    }

    @Override
    public int updateEntityRecreationSignin(EntityRecreationSignin entityRecreationSignin) throws Exception {
        return database.entityFineInspectionPointDao().updateEntityRecreationSignin(entityRecreationSignin);
    }

    @Override
    public List<EntityCity> queryEntityCity(String queryJSON) throws Exception {
        JSONObject jsonObject = new JSONObject(queryJSON);
        String method = jsonObject.optString("method");
        // A missing "method" key gives an empty string from optString, so it matches no case, just
        // like an unknown name, and the method returns null rather than an empty list.
        switch (method) {
            case "getEntityCityWithAll":
            {
                return database.entityFineInspectionPointDao().getEntityCityWithAll();
            }
            case "getEntityCityByIsAdded": {
                // optBoolean yields false when "isAdded" is absent, so leaving the key out asks
                // for cities not added.
                boolean isAdded = jsonObject.optBoolean("isAdded");
                return database.entityFineInspectionPointDao().getEntityCityByIsAdded(isAdded);
            }
            case "getEntityCityByIsHot": {
                boolean isHot = jsonObject.optBoolean("isHot");
                return database.entityFineInspectionPointDao().getEntityCityByIsHot(isHot);
            }
            case "getEntityCityByKeyword": {
                // The keyword goes unchanged into a LIKE pattern, so the caller must include any %
                // wildcards needed for a partial match.
                String keyword = jsonObject.optString("keyword");
                return database.entityFineInspectionPointDao().getEntityCityByKeyword(keyword);
            }
        }
        return null;
    }

    @Override
    public List<EntityRecreationSignin> queryEntityRecreationSignin(String queryJSON) throws Exception {
        JSONObject jsonObject = new JSONObject(queryJSON);
        // A missing user or date becomes an empty string, which the query then matches literally.
        String user = jsonObject.optString("user");
        String date = jsonObject.optString("date");
        return database.entityFineInspectionPointDao().getEntityRecreationSigninByUserAndDate(user, date);
    }
}
