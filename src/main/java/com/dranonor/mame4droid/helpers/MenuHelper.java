/*
 * Inflates the activity's options menu and routes each selected item to the matching action:
 * opening the options dialog, quitting the game or the app, or sending a virtual key code to the
 * input handler. It returns true for every item it handles and false otherwise.
 */
package com.dranonor.mame4droid.helpers;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.MAME4droid;
import com.dranonor.mame4droid.R;

public class MenuHelper {
	protected MAME4droid mm = null;

	public MenuHelper(MAME4droid mm_) {mm = mm_; }

	public boolean createOptionsMenu(Menu menu) {
		MenuInflater inflater = mm.getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	public boolean prepareOptionsMenu(Menu menu) {
		// Returns true without changes, so the menu is shown as inflated.
		return true;
	}

	public boolean optionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_options_option:
				mm.showDialog(DialogHelper.DIALOG_OPTIONS);
				return true;
			case R.id.menu_quit_game_option:
				// Quitting the game does anything only inside MAME: in the game it asks for
				// confirmation, in MAME's menu it presses and releases the menu key for 100 ms;
				// outside MAME the item is consumed and nothing happens.
				if (Emulator.isInMAME()) {
					if (!Emulator.isInMenu()) {
						mm.showDialog(DialogHelper.DIALOG_EXIT_GAME);
					} else {
						// press and release the in-game menu key
						Emulator.setValue(2, 1);
						try {
							Thread.sleep(100);
						} catch (InterruptedException e) {
						}
						Emulator.setValue(2, 0);
					}
				}
				return true;
			case R.id.menu_quit_option:
					mm.showRecommendDialog();
				return true;
			case R.id.vkey_A:
				// Each virtual-key item passes a fixed code to handleVirtualKey.
				mm.getInputHandler().handleVirtualKey(32768);
				return true;
			case R.id.vkey_B:
				mm.getInputHandler().handleVirtualKey(4096);
				return true;
			case R.id.vkey_X:
				mm.getInputHandler().handleVirtualKey(8192);
				return true;
			case R.id.vkey_Y:
				mm.getInputHandler().handleVirtualKey(16384);
				return true;
			case R.id.vkey_MENU:
				mm.getInputHandler().handleVirtualKey(256);
				return true;
			case R.id.vkey_SELECT:
				mm.getInputHandler().handleVirtualKey(512);
				return true;

			default:
				// Unhandled items return false so the activity's default handling can process
				// them.
				return false;
		}
	}
}
