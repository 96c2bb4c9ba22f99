package com.dranonor.common.model.Event

/**
 * 观看激励视频获得免费VIP后发出
 * @property vipCloseTime VIP到期时间
 * @property clickPosition 从哪个界面传过来的
 */
class WatchAdGotFreeVip(val vipCloseTime: String,val clickPosition:String)
