package com.torvenix.pellanix.sandbox.bean

/**
 * 下载上报结果
 */
class DownloadReportEntity {
    var appId: Long = 0
    var downloadNum: Long = 0
}
