/*
 * Writes one upload event, stamped with the current time, to a text log under
 * Constant.LOG_PATH_WITH_UPLOAD.
 */
package com.norrerel.cocolife.utils;

import com.norrerel.cocolife.app.Constant;

import java.util.Date;

public class UploadLogFileUtil {

    /**
     * 记录上传过程信息到日志文件
     * @param itemCode 上传种类
     * @param userName 用户名
     * @param infoDetail 上传信息
     */
    public static void logUploadInfo(String itemCode, String userName, String infoDetail){
        // The first ten characters of yyyyMMddHHmmss are yyyyMMddHH, so all entries for the same
        // item and user within one clock hour share a file name.
        String logFileName = itemCode +"_"+userName+"_"+ FormatUtil.formatDate("yyyyMMddHHmmss",new Date()).substring(0,10)+".txt";
        String message = "\n\n"+FormatUtil.formatDate("yyyy-MM-dd HH:mm:ss",new Date()) +infoDetail;
        FileUtil.saveInfo2File(Constant.LOG_PATH_WITH_UPLOAD,logFileName,message);
    }
}
