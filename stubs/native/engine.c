/*
 * Stand-in for the native emulation engine (libengine) behind com.dranonor.mame4droid.Emulator.
 * It is not an emulator: it runs no game code and draws nothing. It keeps the values, pad bits,
 * sound and cheat switches it is given and answers them, checks that the game's ROM (or
 * cartridge) is installed, reports a 320x224 game and one blank frame, writes a state file (and a
 * picture of the frame) on save and reads it back on load, lists the cheats of the game's cheat
 * file, and calls Emulator.engineEvent so that the screen gets its StartEvents (998 ready,
 * 17 saved, 18 loaded, 2 left). Built by the Maven build with the machine's gcc into
 * target/native/libengine.so.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <errno.h>
#include <sys/stat.h>

#define NVALUES 128
#define MAXCHEATS 64
#define WIDTH 320
#define HEIGHT 224

static int values[NVALUES];
static char *strvalues[NVALUES];
static char install_dir[1024], game[256], run_param[256], cartridge[1024], save_name[1024];
static char sta_dir[1400], cheat_file[1400], loaded[1400];
static char overlay[64];
static int pads[4];
static int pad_log[256], pad_logged;
static int running, restart_pending, sound_on = 1, audio_paused;
static int portrait_full, render_mode, debug, threaded_sound, frame_filtering;
static int cheat_on[MAXCHEATS], cheat_param[MAXCHEATS];

static void copy_jstring(JNIEnv *env, jstring s, char *dst, size_t size) {
    dst[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(dst, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static void event(JNIEnv *env, jclass cls, int type, int code, const char *msg) {
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "engineEvent", "(IILjava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, cls, m, type, code, (*env)->NewStringUTF(env, msg));
}

/* States and cheats belong to the game: the ROM set, or the cartridge's name for a system with a cartridge. */
static void set_paths(void) {
    char name[256];
    const char *slash = strrchr(cartridge, '/');
    snprintf(name, sizeof name, "%s", cartridge[0] ? (slash ? slash + 1 : cartridge) : game);
    char *dot = strrchr(name, '.');
    if (cartridge[0] && dot != NULL) *dot = 0;
    snprintf(sta_dir, sizeof sta_dir, "%ssta/%s/", install_dir, name);
    snprintf(cheat_file, sizeof cheat_file, "%scheat/%s.xml", install_dir, name);
}

static int exists(const char *path) {
    struct stat st;
    return stat(path, &st) == 0;
}

static void mkdirs(const char *file) {
    char dir[1400];
    snprintf(dir, sizeof dir, "%s", file);
    for (char *p = dir + 1; *p; p++) {
        if (*p == '/') {
            *p = 0;
            mkdir(dir, 0777);
            *p = '/';
        }
    }
}

/* Starts the named game: ROM check, game size, one blank frame, then 998 (0 = ready, 1 = no ROM). */
static void start_game(JNIEnv *env, jclass cls) {
    char rom[1400];
    if (cartridge[0]) snprintf(rom, sizeof rom, "%s", cartridge);
    else snprintf(rom, sizeof rom, "%sroms/%s.zip", install_dir, game);
    set_paths();
    memset(cheat_on, 0, sizeof cheat_on);
    if (!exists(rom)) {
        running = 0;
        event(env, cls, 998, 1, rom);
        return;
    }
    running = 1;
    sound_on = 1;
    values[11] = 0;
    jmethodID video = (*env)->GetStaticMethodID(env, cls, "videoChanged", "(IIII)V");
    (*env)->CallStaticVoidMethod(env, cls, video, WIDTH, HEIGHT, WIDTH, HEIGHT);
    jfieldID f = (*env)->GetStaticFieldID(env, cls, "screenBuffer", "Ljava/nio/ByteBuffer;");
    jobject buffer = (*env)->GetStaticObjectField(env, cls, f);
    if (buffer != NULL) memset((*env)->GetDirectBufferAddress(env, buffer), 0, WIDTH * HEIGHT * 2);
    (*env)->CallStaticVoidMethod(env, cls, (*env)->GetStaticMethodID(env, cls, "frameDone", "()V"));
    event(env, cls, 998, 0, game);
}

static void put32(unsigned char *p, int v) {
    p[0] = v, p[1] = v >> 8, p[2] = v >> 16, p[3] = v >> 24;
}

/* The picture of a state: the (blank) frame as a 24-bit BMP next to it, x.sta -> x.bmp. */
static void save_picture(const char *sta) {
    char path[1400];
    snprintf(path, sizeof path, "%.*s.bmp", (int) strlen(sta) - 4, sta);
    FILE *f = fopen(path, "wb");
    if (f == NULL) return;
    unsigned char header[54] = {'B', 'M'}, row[WIDTH * 3] = {0};
    put32(header + 2, 54 + sizeof row * HEIGHT);
    put32(header + 10, 54);
    put32(header + 14, 40);
    put32(header + 18, WIDTH);
    put32(header + 22, HEIGHT);
    header[26] = 1;
    header[28] = 24;
    put32(header + 34, sizeof row * HEIGHT);
    fwrite(header, 1, sizeof header, f);
    for (int y = 0; y < HEIGHT; y++) fwrite(row, 1, sizeof row, f);
    fclose(f);
}

static void save_state(JNIEnv *env, jclass cls, const char *path) {
    mkdirs(path);
    FILE *f = fopen(path, "w");
    if (f == NULL) {
        event(env, cls, 17, 1, path);
        return;
    }
    fprintf(f, "stand-in engine state\ngame=%s\npad=%d\n", game, pads[0]);
    for (int i = 0; i < MAXCHEATS; i++) if (cheat_on[i]) fprintf(f, "cheat=%d,%d\n", i, cheat_param[i]);
    fclose(f);
    save_picture(path);
    event(env, cls, 17, 0, path);
}

static void load_state(JNIEnv *env, jclass cls, const char *path) {
    FILE *f = fopen(path, "r");
    if (f == NULL) {
        event(env, cls, 18, 1, path);
        return;
    }
    char line[512];
    int key, param;
    memset(cheat_on, 0, sizeof cheat_on);
    while (fgets(line, sizeof line, f)) {
        if (sscanf(line, "cheat=%d,%d", &key, &param) == 2 && key >= 0 && key < MAXCHEATS) {
            cheat_on[key] = 1;
            cheat_param[key] = param;
        }
    }
    fclose(f);
    snprintf(loaded, sizeof loaded, "%s", path);
    event(env, cls, 18, 0, path);
}

static void sta_path(char *dst, size_t size, const char *name) {
    snprintf(dst, size, "%s%s.sta", name[0] == '/' ? "" : sta_dir, name);
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_init(JNIEnv *env, jclass cls, jstring libDir,
        jstring installDir, jstring gameName, jint flag) {
    copy_jstring(env, installDir, install_dir, sizeof install_dir);
    copy_jstring(env, gameName, game, sizeof game);
    memset(values, 0, sizeof values);
    values[0] = 252;
    running = 0;
    set_paths();
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setGameName(JNIEnv *env, jclass cls, jstring name) {
    copy_jstring(env, name, game, sizeof game);
    set_paths();
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setRunParam(JNIEnv *env, jclass cls, jstring param,
        jstring cartridgePath) {
    copy_jstring(env, param, run_param, sizeof run_param);
    copy_jstring(env, cartridgePath, cartridge, sizeof cartridge);
    set_paths();
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_runT(JNIEnv *env, jclass cls) {
    start_game(env, cls);
}

JNIEXPORT jboolean JNICALL Java_com_dranonor_mame4droid_Emulator_isRestartNeeded(JNIEnv *env, jclass cls) {
    return restart_pending;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setPath(JNIEnv *env, jclass cls) {
    set_paths();
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setValue(JNIEnv *env, jclass cls, jint key, jint value) {
    if (key < 0 || key >= NVALUES) return;
    values[key] = value;
    if (key == 2 && value == 1) {
        /* leave the running game, then start the game named now (the same or a new one) */
        event(env, cls, 2, 0, game);
        restart_pending = 1;
        start_game(env, cls);
        restart_pending = 0;
    } else if (key == 73 && value == 1) {
        start_game(env, cls);
    } else if ((key == 17 || key == 18) && save_name[0]) {
        char path[1400];
        sta_path(path, sizeof path, save_name);
        if (key == 17) save_state(env, cls, path);
        else load_state(env, cls, path);
    }
}

JNIEXPORT jint JNICALL Java_com_dranonor_mame4droid_Emulator_getValue(JNIEnv *env, jclass cls, jint key) {
    return key >= 0 && key < NVALUES ? values[key] : 0;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setValueStr(JNIEnv *env, jclass cls, jint key, jstring value) {
    if (key < 0 || key >= NVALUES) return;
    char buf[1024];
    copy_jstring(env, value, buf, sizeof buf);
    free(strvalues[key]);
    strvalues[key] = strdup(buf);
    if (key == 17 || key == 18) {
        char path[1400];
        sta_path(path, sizeof path, buf);
        if (key == 17) save_state(env, cls, path);
        else load_state(env, cls, path);
    }
}

JNIEXPORT jstring JNICALL Java_com_dranonor_mame4droid_Emulator_getValueStr(JNIEnv *env, jclass cls, jint key) {
    if (key == 0) return (*env)->NewStringUTF(env, "engine stand-in 1.0");
    if (key < 0 || key >= NVALUES || strvalues[key] == NULL) return NULL;
    return (*env)->NewStringUTF(env, strvalues[key]);
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_save(JNIEnv *env, jclass cls, jstring name) {
    char buf[1024], path[1400];
    copy_jstring(env, name, buf, sizeof buf);
    sta_path(path, sizeof path, buf);
    save_state(env, cls, path);
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_load(JNIEnv *env, jclass cls, jstring name) {
    char buf[1024], path[1400];
    copy_jstring(env, name, buf, sizeof buf);
    sta_path(path, sizeof path, buf);
    load_state(env, cls, path);
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setSaveName(JNIEnv *env, jclass cls, jstring name) {
    copy_jstring(env, name, save_name, sizeof save_name);
}

JNIEXPORT jstring JNICALL Java_com_dranonor_mame4droid_Emulator_get252stage(JNIEnv *env, jclass cls, jstring romName) {
    char rom[256], stage[600];
    copy_jstring(env, romName, rom, sizeof rom);
    snprintf(stage, sizeof stage, "%s_xg/start252", rom);
    return (*env)->NewStringUTF(env, stage);
}

/* "key=description=flag|..." for each <cheat desc="..."> of the cheat file; flag 1 marks a cheat
 * with a <parameter> (a value to choose, such as a stage). Null when the game has no cheat file. */
JNIEXPORT jstring JNICALL Java_com_dranonor_mame4droid_Emulator_getCheatInfo(JNIEnv *env, jclass cls) {
    FILE *f = fopen(cheat_file, "r");
    if (f == NULL) return NULL;
    fseek(f, 0, SEEK_END);
    long size = ftell(f);
    fseek(f, 0, SEEK_SET);
    char *xml = calloc(size + 1, 1), *out = calloc(size + 1, 1);
    fread(xml, 1, size, f);
    fclose(f);
    int key = 0;
    for (char *p = strstr(xml, "<cheat "); p != NULL; p = strstr(p + 1, "<cheat ")) {
        char *desc = strstr(p, "desc=\"");
        char *end = strstr(p, "</cheat>");
        if (desc == NULL) break;
        desc += 6;
        char *quote = strchr(desc, '"');
        if (quote == NULL) break;
        char *param = strstr(p, "<parameter");
        sprintf(out + strlen(out), "%s%d=%.*s=%d", key ? "|" : "", key, (int) (quote - desc), desc,
                param != NULL && (end == NULL || param < end));
        key++;
    }
    jstring result = (*env)->NewStringUTF(env, out);
    free(xml);
    free(out);
    return result;
}

/* value 2 switches the cheat on or off; any other value switches it on with that value. */
JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_openCheat(JNIEnv *env, jclass cls, jint key, jint value) {
    if (key < 0 || key >= MAXCHEATS) return;
    if (value == 2) {
        cheat_on[key] = !cheat_on[key];
    } else {
        cheat_on[key] = 1;
        cheat_param[key] = value;
    }
}

JNIEXPORT jboolean JNICALL Java_com_dranonor_mame4droid_Emulator_isOpenGolden(JNIEnv *env, jclass cls, jstring gameName) {
    char name[256];
    copy_jstring(env, gameName, name, sizeof name);
    if (strcmp(name, game) != 0) return JNI_FALSE;
    for (int i = 0; i < MAXCHEATS; i++) if (cheat_on[i]) return JNI_TRUE;
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_CloseGolden(JNIEnv *env, jclass cls, jstring gameName) {
    char name[256];
    copy_jstring(env, gameName, name, sizeof name);
    if (strcmp(name, game) == 0) memset(cheat_on, 0, sizeof cheat_on);
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_pauseAudio(JNIEnv *env, jclass cls) {
    audio_paused = 1;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_resumeAudio(JNIEnv *env, jclass cls) {
    audio_paused = 0;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_closeSound(JNIEnv *env, jclass cls) {
    sound_on = 0;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_openSound(JNIEnv *env, jclass cls) {
    sound_on = 1;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setPadData(JNIEnv *env, jclass cls, jint pad, jint bits) {
    if (pad < 0 || pad >= 4) return;
    pads[pad] = bits;
    if (pad == 0 && pad_logged < 256) pad_log[pad_logged++] = bits;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setPortraitFull(JNIEnv *env, jclass cls, jboolean b) {
    portrait_full = b;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setVideoRenderMode(JNIEnv *env, jclass cls, jint mode) {
    render_mode = mode;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setDebug(JNIEnv *env, jclass cls, jboolean b) {
    debug = b;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setThreadedSound(JNIEnv *env, jclass cls, jboolean b) {
    threaded_sound = b;
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setOverlayFilterValue(JNIEnv *env, jclass cls, jstring v) {
    copy_jstring(env, v, overlay, sizeof overlay);
}

JNIEXPORT void JNICALL Java_com_dranonor_mame4droid_Emulator_setFrameFiltering(JNIEnv *env, jclass cls, jboolean b) {
    frame_filtering = b;
}

/* For tests (class engine.EngineProbe in src/test): what the engine holds. */
JNIEXPORT jstring JNICALL Java_engine_EngineProbe_game(JNIEnv *env, jclass cls) {
    return running ? (*env)->NewStringUTF(env, game) : NULL;
}

/* The state file read by the last load. */
JNIEXPORT jstring JNICALL Java_engine_EngineProbe_loaded(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, loaded);
}

JNIEXPORT jint JNICALL Java_engine_EngineProbe_pad(JNIEnv *env, jclass cls, jint pad) {
    return pad >= 0 && pad < 4 ? pads[pad] : 0;
}

/* Pad 0's bits as set since the last call, oldest first. */
JNIEXPORT jintArray JNICALL Java_engine_EngineProbe_padLog(JNIEnv *env, jclass cls) {
    jintArray log = (*env)->NewIntArray(env, pad_logged);
    (*env)->SetIntArrayRegion(env, log, 0, pad_logged, pad_log);
    pad_logged = 0;
    return log;
}

JNIEXPORT jboolean JNICALL Java_engine_EngineProbe_soundOn(JNIEnv *env, jclass cls) {
    return sound_on;
}

/* The value a cheat runs with, -1 while it is off. */
JNIEXPORT jint JNICALL Java_engine_EngineProbe_cheat(JNIEnv *env, jclass cls, jint key) {
    return key >= 0 && key < MAXCHEATS && cheat_on[key] ? cheat_param[key] : -1;
}
