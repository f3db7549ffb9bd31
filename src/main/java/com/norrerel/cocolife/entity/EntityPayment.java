package com.norrerel.cocolife.entity;

/**
 * The member's payment accounts. Field names are the server's keys, the same ones updatePayInfo
 * posts; ImgAliUrl and ImgWxUrl are the addresses of the uploaded QR code images.
 */
public class EntityPayment {
    private String RealName;
    private String AliPay;
    private String ImgAliUrl;
    private String WXPay;
    private String ImgWxUrl;
    /**
     * Spelled BanKCard as the server key. Gson matches by field name, so renaming loses the value.
     */
    private String BanKCard;
    private String BankName;

    public String getRealName() { return RealName; }
    public String getAliPay() { return AliPay; }
    public String getImgAliUrl() { return ImgAliUrl; }
    public String getWXPay() { return WXPay; }
    public String getImgWxUrl() { return ImgWxUrl; }
    public String getBanKCard() { return BanKCard; }
    public String getBankName() { return BankName; }
}
