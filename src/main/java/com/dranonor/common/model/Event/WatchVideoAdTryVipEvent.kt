package com.dranonor.common.model.Event

/**
 * 观看视频广告试用VIP的事件
 * @property clickPosition 从哪个界面传过来的
 */
class WatchVideoAdTryVipEvent(val clickPosition:String){}
