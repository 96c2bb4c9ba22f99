package com.dranonor.common.model.Event

/**
 * 用户信息刷新通知
 */
class RefreshUserinfo
