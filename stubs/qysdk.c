/*
 * Stand-in for the native qysdk library that QYSDK loads. It does no video work: InitSDK and
 * UninitSDK each report one log line through QYSDK._onPrintLog.
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, jclass cls, const char *msg) {
    jmethodID log = (*env)->GetStaticMethodID(env, cls, "_onPrintLog", "(Ljava/lang/String;I)V");
    (*env)->CallStaticVoidMethod(env, cls, log, (*env)->NewStringUTF(env, msg), 0);
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_QYSDK_InitSDK(JNIEnv *env, jclass cls, jint protocol) {
    char msg[32];
    snprintf(msg, sizeof msg, "InitSDK protocol %d", (int) protocol);
    report(env, cls, msg);
}

JNIEXPORT void JNICALL Java_com_evmevex_qysdk_QYSDK_UninitSDK(JNIEnv *env, jclass cls) {
    report(env, cls, "UninitSDK");
}
