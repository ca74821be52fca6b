/* Stand-in for the cocos2d-x engine's native side of Cocos2dxLocationManager (the engine is not
 * rebuilt here): it keeps the last update it was given so that Java can read it back. */
#include <jni.h>

static double last[6];

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxLocationManager_nativeUpdateLocation(
        JNIEnv *env, jclass cls, jdouble longitude, jdouble latitude, jdouble radius, jdouble cityCode) {
    jclass threadClass = (*env)->FindClass(env, "java/lang/Thread");
    jobject thread = (*env)->CallStaticObjectMethod(env, threadClass,
            (*env)->GetStaticMethodID(env, threadClass, "currentThread", "()Ljava/lang/Thread;"));
    last[0] = longitude;
    last[1] = latitude;
    last[2] = radius;
    last[3] = cityCode;
    last[4] = (double) (*env)->CallLongMethod(env, thread,
            (*env)->GetMethodID(env, threadClass, "getId", "()J"));
    last[5] += 1;
}

JNIEXPORT jdoubleArray JNICALL Java_org_cocos2dx_lib_Cocos2dxHelper_lastNativeLocation(JNIEnv *env, jclass cls) {
    jdoubleArray values = (*env)->NewDoubleArray(env, 6);
    (*env)->SetDoubleArrayRegion(env, values, 0, 6, last);
    return values;
}
