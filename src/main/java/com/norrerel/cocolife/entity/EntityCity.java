package com.norrerel.cocolife.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.norrerel.cocolife.utils.FormatUtil;

/**
 * A city or district of the weather city table. A city-level row has an empty district.
 * state 2 marks a row the user added from the weather page.
 */
@Entity
public class EntityCity {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String province;
    private String city;
    private String district;
    private boolean isAdded;
    private boolean isHot;
    private int state;

    /** The id is the MD5 of the name fields, so the same place always gets the same id. */
    public String generateMD5Id() {
        // Null fields join as "null": a null district gives "P-C-null" and an empty one gives
        // "P-C-", so the two ids differ.
        return FormatUtil.md5(province + "-" + city + "-" + district);
    }

    @NonNull
    public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public boolean isAdded() { return isAdded; }
    public void setAdded(boolean added) { isAdded = added; }
    public boolean isHot() { return isHot; }
    public void setHot(boolean hot) { isHot = hot; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
}
