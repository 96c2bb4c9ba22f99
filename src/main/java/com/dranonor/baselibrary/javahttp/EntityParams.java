/*
 * Holds one key/value request parameter and orders parameters by key, character by character, so a
 * list of them can be sorted by key.
 */
package com.dranonor.baselibrary.javahttp;

public class EntityParams implements Comparable<EntityParams> {

    private String key;
    private String value;

    public EntityParams(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    @Override
    public int compareTo(EntityParams o) {
        String thanKey = o.getKey();
        // Only the shared length is compared char by char, e.g. "ab" against "ac" stops at index 1
        // with a negative result.
        int minLength = this.key.length() > thanKey.length() ? thanKey.length() : this.key.length();
        int result = 0;
        for (int index = 0; index < minLength; index++) {
            result = Character.compare(this.key.charAt(index), thanKey.charAt(index));
            if (result != 0) {
                break;
            }
        }

        // Equal common prefix: the longer key sorts last, never reports equality
        if (result == 0) {
            // For example, "abc" against "ab" gives 1 and "ab" against "abc" gives -1.
            if (this.key.length() > thanKey.length()) {
                result = 1;
            } else {
                result = -1;
            }
        }

        return result;
    }
}
