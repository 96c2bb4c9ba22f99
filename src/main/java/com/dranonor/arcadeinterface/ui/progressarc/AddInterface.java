/*
 * Callback that an add tile runs when the user taps it.
 */
package com.dranonor.arcadeinterface.ui.progressarc;

public interface AddInterface {

    void add();

}
