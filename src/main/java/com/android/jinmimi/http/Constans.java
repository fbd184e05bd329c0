/*
 * Holds the server base address and the relative paths of the H5 pages.
 */
package com.android.jinmimi.http;

/**
 * 接口地址与H5页面路径（H5页面地址 = BASE_URL + 路径 [+ id]）
 */
public class Constans {

    /**
     * Taken from the system property jinmimi.base_url, else the loopback default, and fixed when
     * the class loads. RetrofitHttp keeps its own copy, which can be switched.
     */
    public static final String BASE_URL = System.getProperty("jinmimi.base_url", "http://127.0.0.1:8765/");

    /**
     * Paths ending in = take an id: planId 12 gives BASE_URL + h5/guaranteeInfo?planId=12.
     */
    public static final String GUARANTEEINFO = "h5/guaranteeInfo?planId=";//保障信息
    public static final String INFORMATION_DISCLOSURE = "h5/informationDisclosure";//信息披露
    public static final String INVITFRIEND = "h5/invitFriend";//邀请好友
    public static final String NEWGUESTWELFARE = "h5/newGuestWelfare";//新手福利
    public static final String NEWS = "h5/news?id=";//资讯详情
    public static final String NOTICES = "h5/notices?id=";//公告详情
    public static final String PROJECTDETAIL = "h5/projectDetail?planId=";//项目详情
    public static final String REDPACKETRULE = "h5/redPacketRule";//红包规则
    public static final String REGISTRATION = "h5/registration";//注册协议
    public static final String SAFEENSURE = "h5/safeEnsure";//安全保障
    public static final String WITHDRAWRULE = "h5/withdrawRule";//提现规则
}
