/*
 * Decodes a string with two Base64 passes and removes a key-length tail between them.
 */
package com.dranonor.baselibrary.javahttp;

import android.util.Base64;

public class JiaMi {

    public static String getDecodeInfo(String key,String code){
        String base64String = new String(Base64.decode(code.getBytes(),Base64.DEFAULT));
        // With 20 characters after the first decode and a 4-character key, the first 16 characters
        // remain; a key longer than the decoded text makes substring throw.
        String encryptedBase64String = base64String.substring(0,base64String.length()-key.length());
        String decryptedBase64String = new String(Base64.decode(encryptedBase64String.getBytes(), Base64.DEFAULT));
        return decryptedBase64String;
    }

}
