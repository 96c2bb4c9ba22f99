/*
 * Builds and tracks the activity's dialogs by integer id: createDialog constructs a dialog for an
 * id, prepareDialog runs before each display to fill in messages, pause the emulator and record
 * the id in savedDialog, and each button handler clears savedDialog, usually resumes the emulator
 * and removes the dialog from the activity. infoMsg, errorMsg and savedDialog are static, so every
 * instance shares them. The options and fullscreen menus share one item handler that maps a
 * clicked index to an action with offsets that depend on which item list was shown. Leaving from
 * the exit dialog reports play time to the server and then ends the process.
 */
package com.dranonor.mame4droid.helpers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Process;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranonor.baselibrary.utils.TimeUtil;
import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.MAME4droid;
import com.dranonor.mame4droid.R;
import com.dranonor.mame4droid.input.ControlCustomizer;
import com.dranonor.mame4droid.views.GameDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DialogHelper {
	public static final int DIALOG_EXIT = 1;
	public static final int DIALOG_ERROR_WRITING = 2;
	public static final int DIALOG_INFO = 3;
	public static final int DIALOG_EXIT_GAME = 4;
	public static final int DIALOG_OPTIONS = 5;
	public static final int DIALOG_THANKS = 6;
	public static final int DIALOG_FULLSCREEN = 7;
	public static final int DIALOG_LOAD_FILE_EXPLORER = 8;
	public static final int DIALOG_ROMs_DIR = 9;
	public static final int DIALOG_FINISH_CUSTOM_LAYOUT = 10;
	public static final int DIALOG_EMU_RESTART = 11;
	public static final int DIALOG_NONE = -1;

	/**
	 * Id of the dialog currently shown, or -1 when none; handlers reset it to -1 and removeDialogs
	 * reads it.
	 */
	public static int savedDialog = -1;

	protected MAME4droid mm = null;

	/**
	 * Static message texts set through setInfoMsg and setErrorMsg and copied into the dialog by
	 * prepareDialog.
	 */
	protected static String infoMsg;
	protected static String errorMsg;

	public DialogHelper(MAME4droid mm_) {
		mm = mm_;
	}

	public void setErrorMsg(String msg) {
		errorMsg = msg;
	}

	public void setInfoMsg(String msg) {
		infoMsg = msg;
	}


	public Dialog createDialog(int id) {
		// The file explorer supplies its own dialog, so it returns before the themed AlertDialog
		// builder is created.
		if (id == DialogHelper.DIALOG_LOAD_FILE_EXPLORER) {
			return mm.getFileExplore().create();
		}

		// Stays null for an id with no case below, in which case createDialog returns null.
		Dialog dialog = null;
		AlertDialog.Builder builder_dlg = new AlertDialog.Builder(mm,R.style.HalfGameDialogStyle);


		switch (id) {
			case DIALOG_FINISH_CUSTOM_LAYOUT:
				builder_dlg.setMessage("Do you want to save changes?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								mm.removeDialog(DIALOG_FINISH_CUSTOM_LAYOUT);

								// Customizing is switched off before saving, then the game view is
								// shown and focused again and the emulator resumed.
								ControlCustomizer.setEnabled(false);
								mm.getInputHandler().getControlCustomizer().saveDefinedControlLayout();

								mm.getEmuView().setVisibility(View.VISIBLE);
								mm.getEmuView().requestFocus();
								Emulator.resume();
								mm.getInputView().invalidate();
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								mm.removeDialog(DIALOG_FINISH_CUSTOM_LAYOUT);

								ControlCustomizer.setEnabled(false);
								mm.getInputHandler().getControlCustomizer().discardDefinedControlLayout();

								mm.getEmuView().setVisibility(View.VISIBLE);
								mm.getEmuView().requestFocus();
								Emulator.resume();
								mm.getInputView().invalidate();
							}
						});

				dialog = builder_dlg.create();
				break;
			case DIALOG_INFO:
				// "Info" is only an initial text; prepareDialog replaces it with infoMsg every
				// time the dialog is about to show.
				builder_dlg.setMessage("Info")
						.setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								Emulator.resume();
								mm.removeDialog(DIALOG_INFO);
							}
						});

				dialog = builder_dlg.create();
				break;
			case DIALOG_ERROR_WRITING:
				builder_dlg.setMessage("Error")
						.setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								mm.removeDialog(DIALOG_ERROR_WRITING);
								// After a write error the handler restarts the whole app instead
								// of resuming the emulator.
								mm.getMainHelper().restartApp();
							}
						});
				dialog = builder_dlg.create();
				break;
			case DIALOG_EXIT_GAME:
				builder_dlg.setMessage("你确定你要结束游戏吗？")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								// The emulator is resumed before the key value is set, because
								// prepareDialog paused it when this dialog was shown.
								Emulator.resume();
								// press and release the in-game menu key
								Emulator.setValue(2, 1);
								try {
									// Blocks the calling thread for 100 ms between setting the
									// value to 1 and back to 0, so the press lasts that long.
									Thread.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

								Emulator.setValue(2, 0);
								mm.removeDialog(DIALOG_EXIT_GAME);
								mm.finish();
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Emulator.resume();
								savedDialog = -1;
								mm.removeDialog(DIALOG_EXIT_GAME);
							}
						});
				dialog = builder_dlg.create();
				break;
			case DIALOG_EXIT:
				// The exit dialog is a GameDialog rather than an AlertDialog, so prepareDialog
				// must not cast it and only pauses the emulator.
				dialog = new GameDialog(mm, "您确定要退出游戏吗？", new GameDialog.onClickListener() {
					@Override
					public void onYesClick() {
						savedDialog = -1;
						mm.removeDialog(DIALOG_EXIT);
						// 获取结束时间戳
						long endTimestamp = System.currentTimeMillis();
						// 计算时间差
						String timeDifference = TimeUtil.calculateTimeDifference(endTimestamp,mm.startTime);
						Log.d("GameTime", "游戏id："+mm.gameid);
						Log.d("GameTime", "时间："+timeDifference);

						Map<String, String> params = new HashMap<>();
						params.put("gameId", mm.gameid);
						params.put("gameTime", timeDifference);

						// 将数据转换为 JSON 格式
						JSONObject jsonObject = new JSONObject(params);

						((PostRequest) EasyHttp.post("/mobile/gameTimeSummary/saveGameTime")//默认的BaseUrl
								.upJson(jsonObject.toString())
								.accessToken(true)
								.timeStamp(true)
						).execute(new SimpleCallBack<String>() {
							@Override
							public void onError(ApiException e) {
								if (mm.sourceType==1){
								ARouter.getInstance()
										.build("/main/MainPage")
										.navigation();}
								Process.killProcess(Process.myPid());

								Log.d("GameTime", "保存时间请求失败-");
							}

							@Override
							public void onSuccess(String response) {
								if (mm.sourceType==1){
								ARouter.getInstance()
										.build("/main/MainPage")
										.navigation();}
								Log.d("GameTime", "保存时间请求成功");
								Process.killProcess(Process.myPid());
							}
						});
					}

					@Override
					public void onNoClick() {
						// No and close behave the same: resume the emulator, clear savedDialog and
						// remove the dialog.
						Emulator.resume();
						savedDialog = -1;
						mm.removeDialog(DIALOG_EXIT);
					}

					@Override
					public void onCloseClick() {
						Emulator.resume();
						savedDialog = -1;
						mm.removeDialog(DIALOG_EXIT);
					}
				});
				break;
			case DIALOG_THANKS:
				builder_dlg.setMessage("I am releasing everything for free, in keeping with the licensing MAME terms, which is free for non-commercial use only. This is strictly something I made because I wanted to play with it and have the skills to make it so. That said, if you are thinking on ways to support my development I suggest you to check my support page of other free works for the community.")
						.setCancelable(false)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								// Opens the web page through the main helper before removing the
								// dialog.
								mm.getMainHelper().showWeb();
								mm.removeDialog(DIALOG_THANKS);
							}
						});
				dialog = builder_dlg.create();
				break;
			case DIALOG_EMU_RESTART:
				builder_dlg.setTitle("Restart needed!")
						.setMessage("MAME4droid needs to restart for the changes to take effect.")
						.setCancelable(false)
						.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// This handler does not clear savedDialog; prepareDialog only
								// pauses for this id and never records it.
								mm.getMainHelper().restartApp();
							}
						});
				dialog = builder_dlg.create();
				break;
			case DIALOG_ROMs_DIR:
				builder_dlg.setMessage("Do you want to use default ROMs path? (recomended)")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								mm.removeDialog(DIALOG_ROMs_DIR);
								//创建命名文件夹
								if (mm.getMainHelper().ensureInstallationDIR(mm.getMainHelper().getInstallationDIR())) {
									Log.d("savegame", "设置默认路径");
									mm.getPrefsHelper().setROMsDIR("");
									mm.runMAME4droidsss();
								}

							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								savedDialog = -1;
								mm.removeDialog(DIALOG_ROMs_DIR);
								// Declining the default path opens the file explorer dialog so the
								// user can pick a folder.
								mm.showDialog(DIALOG_LOAD_FILE_EXPLORER);
							}
						});
				dialog = builder_dlg.create();
				break;
			case DIALOG_OPTIONS:
			case DIALOG_FULLSCREEN:

				// Four item lists: the fullscreen variants start with Exit, and the lists used
				// inside MAME add Load State and Save State.
				final CharSequence[] menuInEmu = {
						"Load State",
						"Save State",
						"Help",
						"Settings",
						"Netplay",};

				final CharSequence[] menuNoEmuMapNet = {
						"Help",
						"Settings",
						"Netplay",};

				final CharSequence[] emuMenu = {
						"Exit",
						"Load State",
						"Save State",
						"Help",
						"Settings",
						"Netplay",};

				final CharSequence[] menu = {
						"Exit",
						"Help",
						"Settings",
						"Netplay",};

				// l is 0 for fullscreen (Exit present) and 1 for options; i is 0 in MAME (state
				// items present) and 2 otherwise. Example: options outside MAME shows Help,
				// Settings, Netplay, and Help at index 0 matches 3 - 1 - 2.
				final int l = id == DIALOG_FULLSCREEN ? 0 : 1;
				final int i = Emulator.isInMAME() ? 0 : 2;

				if (l == 1) builder_dlg.setTitle("Choose an option from the menu.");
				builder_dlg.setCancelable(true);
				builder_dlg.setItems(
						Emulator.isInMAME() ? (id == DIALOG_OPTIONS ? menuInEmu : emuMenu) : (id == DIALOG_OPTIONS ? menuNoEmuMapNet : menu),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								// Index 0 is Exit only in the fullscreen lists; it presses the
								// menu key when inside MAME's menu, shows the recommend dialog
								// outside MAME, and otherwise asks for confirmation to end the
								// game.
								if (item == 0 && l == 0) {
									if (Emulator.isInMenu()) {
										// press and release the in-game menu key
										Emulator.setValue(2, 1);
										Emulator.resume();
										try {
											Thread.sleep(100);
										} catch (InterruptedException e) {
										}
										Emulator.setValue(2, 0);
									} else if (!Emulator.isInMAME()) {
										mm.showRecommendDialog();
									} else {
										mm.showDialog(DIALOG_EXIT_GAME);
									}
								} else if (item == 1 - l && i == 0) {
									// "load state"
									Emulator.setValue(18, 1);
									Emulator.resume();
								} else if (item == 2 - l && i == 0) {
									// "save state"
									Emulator.setValue(17, 1);
									Emulator.resume();
								} else if (item == 3 - l - i) {
									// "Help"
									mm.getMainHelper().showHelp();
								} else if (item == 4 - l - i) {
									// "Settings"
									mm.getMainHelper().showSettings();
								} else if (item == 5 - l - i) {
									// "Netplay"
									mm.getNetPlay().createDialog();
								}

								// The same handler serves both ids, so both are removed to cover
								// whichever one was shown.
								savedDialog = -1;
								mm.removeDialog(DIALOG_OPTIONS);
								mm.removeDialog(DIALOG_FULLSCREEN);
							}
						});

				builder_dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						savedDialog = -1;
						Emulator.resume();
						// Cancelling removes only the dialog that matches l, after resuming the
						// emulator.
						if (l != 0) {
							mm.removeDialog(DIALOG_OPTIONS);
						} else {
							mm.removeDialog(DIALOG_FULLSCREEN);
						}
					}
				});

				dialog = builder_dlg.create();
				break;
		}

		return dialog;
	}

	public void prepareDialog(int id, Dialog dialog) {
		// Runs before each display. The ROMs directory, file explorer and custom layout dialogs
		// are recorded without pausing the emulator, and the restart dialog pauses it without
		// being recorded.
		if (id == DIALOG_ERROR_WRITING) {
			// These ids are always built by the AlertDialog builder, so the cast holds.
			AlertDialog alertDialog = (AlertDialog) dialog;
			alertDialog.setMessage(errorMsg);
			savedDialog = DIALOG_ERROR_WRITING;
		} else if (id == DIALOG_INFO) {
			AlertDialog alertDialog = (AlertDialog) dialog;
			alertDialog.setMessage(infoMsg);
			Emulator.pause();
			savedDialog = DIALOG_INFO;
		} else if (id == DIALOG_THANKS) {
			Emulator.pause();
			savedDialog = DIALOG_THANKS;
		} else if (id == DIALOG_EXIT) {
			Emulator.pause();
			savedDialog = DIALOG_EXIT;
		} else if (id == DIALOG_EXIT_GAME) {
			Emulator.pause();
			savedDialog = DIALOG_EXIT_GAME;
		} else if (id == DIALOG_OPTIONS) {
			Emulator.pause();
			savedDialog = DIALOG_OPTIONS;
		} else if (id == DIALOG_FULLSCREEN) {
			Emulator.pause();
			savedDialog = DIALOG_FULLSCREEN;
		} else if (id == DIALOG_ROMs_DIR) {
			savedDialog = DIALOG_ROMs_DIR;
		} else if (id == DIALOG_LOAD_FILE_EXPLORER) {
			savedDialog = DIALOG_LOAD_FILE_EXPLORER;
		} else if (id == DIALOG_FINISH_CUSTOM_LAYOUT) {
			savedDialog = DIALOG_FINISH_CUSTOM_LAYOUT;
		} else if (id == DIALOG_EMU_RESTART) {
			Emulator.pause();
		}
	}

	public void removeDialogs() {
		// Only the custom-layout prompt is removed here; any other shown dialog and its
		// savedDialog value stay as they are.
		if (savedDialog == DIALOG_FINISH_CUSTOM_LAYOUT) {
			mm.removeDialog(DIALOG_FINISH_CUSTOM_LAYOUT);
			savedDialog = -1;
		}
	}
}
