package com.norrerel.cocolife.entity;

/**
 * A task (task package, a member's task, an ad or check-in task, or a release record).
 * status 0 not done, 1 and 2 done; ignoreState 1 is set locally once enough ad tasks are done.
 * Amounts are text as the server sends them; created_at is unix seconds.
 */
public class EntityTask {
    private int id;
    private int sort;
    /**
     * Both 1 and 2 mean done, so test for done with status != 0, not == 1.
     */
    private int status;
    private int ignoreState;
    private String appShowTitle;
    private String imgUrl;
    private String thumbImgUrl;
    private String bgImgUrl;
    /**
     * Amounts arrive as text and are null when the key is missing; parse them as decimals before
     * comparing or adding.
     */
    private String priceIntegral;
    private String givenIntegral;
    private String releasedAll;
    private String totalAmount;
    private String countAmount;
    private String activation;
    private int maxNum;
    private int day;
    private int countDay;
    /**
     * Unix seconds; multiply by 1000 for millisecond time APIs.
     */
    private long created_at;

    public int getId() { return id; }
    public int getSort() { return sort; }
    public int getStatus() { return status; }
    public int getIgnoreState() { return ignoreState; }
    public void setIgnoreState(int ignoreState) { this.ignoreState = ignoreState; }
    public String getAppShowTitle() { return appShowTitle; }
    public String getImgUrl() { return imgUrl; }
    public String getThumbImgUrl() { return thumbImgUrl; }
    public String getBgImgUrl() { return bgImgUrl; }
    public String getPriceIntegral() { return priceIntegral; }
    public String getGivenIntegral() { return givenIntegral; }
    public String getReleasedAll() { return releasedAll; }
    public String getTotalAmount() { return totalAmount; }
    public String getCountAmount() { return countAmount; }
    public String getActivation() { return activation; }
    public int getMaxNum() { return maxNum; }
    public int getDay() { return day; }
    public int getCountDay() { return countDay; }
    public long getCreated_at() { return created_at; }
}
