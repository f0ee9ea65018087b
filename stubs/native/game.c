/*
 * Stand-in for the native cocos2d-x game: the native methods that Game calls. Each logs what it
 * received through android.util.Log under the tag "native".
 */
#include <jni.h>
#include <stdio.h>

static void logLine(JNIEnv *env, const char *name, const char *value) {
    char text[256];
    snprintf(text, sizeof text, "%s(%s)", name, value);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "native"), (*env)->NewStringUTF(env, text));
}

static void logInt(JNIEnv *env, const char *name, jint value) {
    char text[16];
    snprintf(text, sizeof text, "%d", (int) value);
    logLine(env, name, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoStatus(JNIEnv *env, jclass cls, jint i) {
    logInt(env, "sendVideoStatus", i);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendOfferwallStatus(JNIEnv *env, jclass cls, jint i) {
    logInt(env, "sendOfferwallStatus", i);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyOfferwallCoinsGot(JNIEnv *env, jclass cls, jint coins) {
    logInt(env, "notifyOfferwallCoinsGot", coins);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_notifyItemBought(JNIEnv *env, jclass cls, jint index) {
    logInt(env, "notifyItemBought", index);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_Game_sendVideoWatched(JNIEnv *env, jclass cls, jstring placement) {
    const char *text = (*env)->GetStringUTFChars(env, placement, NULL);
    logLine(env, "sendVideoWatched", text);
    (*env)->ReleaseStringUTFChars(env, placement, text);
}
