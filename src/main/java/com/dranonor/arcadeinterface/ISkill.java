/*
 * Declares an ARouter provider service with one method that takes a food string.
 */
package com.dranonor.arcadeinterface;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ISkill extends IProvider {
    void eat(String food);
}
