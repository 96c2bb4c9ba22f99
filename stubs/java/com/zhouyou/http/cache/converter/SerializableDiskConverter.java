// Stand-in for RxEasyHttp's SerializableDiskConverter: the cache converter InitEasyHttp hands to
// EasyHttp.setCacheDiskConverter. No request here uses the cache, so it converts nothing.
package com.zhouyou.http.cache.converter;

public class SerializableDiskConverter {
}
