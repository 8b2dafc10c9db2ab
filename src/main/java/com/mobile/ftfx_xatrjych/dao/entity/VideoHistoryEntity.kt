package com.mobile.ftfx_xatrjych.dao.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.NotNull
import io.objectbox.annotation.Unique

import java.util.Date

/**
 * @desc 播放历史实体类
 */
@Entity
@NameInDb("history")//数据库中表名
class VideoHistoryEntity(
        @Id var id: Long = 0,//主键id

        @Unique//唯一约束
        var videoId: Long? = null,//播放的视频id，以及剧集id

        @NotNull var name:String?=null,//视频名称

        var type:String?=null,//视频分类

        @NotNull var historyDuration: Long = 0,//播放的位置

        var totalDuration: Long?=null,//视频总时长

        var cover:String?=null,//视频封面

        var date: Date?=null,//记录创建日期

        var episodes:Int=1,//第几集,默认第一集

        var videoUrl:String="",//视频url

        var videoExeType: String="",//视频外部调用播放器类型

        var videoActor: String="",//视频演员表
)
