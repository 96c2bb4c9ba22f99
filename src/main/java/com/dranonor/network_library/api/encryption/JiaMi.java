/*
 * Decodes Base64 twice, cutting a suffix as long as the salt off between the two passes.
 */
package com.dranonor.network_library.api.encryption;

import android.util.Base64;

public class JiaMi {

    public static String getDecodeInfo(String salt,String info){
        // 使用Base64解码字节数组
        byte[] decodedBytes = Base64.decode(info.getBytes(), Base64.DEFAULT);
        info = new String(decodedBytes);
        // Only the salt's length is used, and a salt longer than the once-decoded text throws
        // StringIndexOutOfBoundsException.
        return new String(Base64.decode(info.substring(0,info.length()-salt.length()).getBytes(), Base64.DEFAULT));
    }

}
