package com.dranonor.common.model.Event

/**
 * 用于通知免费试用VIP次数已达上限。
 */
class TryFreeVipTimesLimit
