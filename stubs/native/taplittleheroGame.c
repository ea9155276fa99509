/*
 * Stand-in for the native engine libtaplittleheroGame (a game engine and renderer: not rebuilt).
 * Each JNI function that the Java side calls prints its name and arguments through Java's
 * System.out. The game runs from nativeInit or nativeResume until nativePause or nativeDestroy.
 */
#include <jni.h>
#include <stdarg.h>

static int running = 0;

static jobject append(JNIEnv *env, jobject sb, const char *sig, jvalue v)
{
	jclass cls = (*env)->GetObjectClass(env, sb);
	jmethodID mid = (*env)->GetMethodID(env, cls, "append", sig);

	return (*env)->CallObjectMethodA(env, sb, mid, &v);
}

static void appendText(JNIEnv *env, jobject sb, const char *text)
{
	jvalue v;

	v.l = (*env)->NewStringUTF(env, text);
	append(env, sb, "(Ljava/lang/String;)Ljava/lang/StringBuilder;", v);
}

static void appendInt(JNIEnv *env, jobject sb, jint i)
{
	jvalue v;

	v.i = i;
	append(env, sb, "(I)Ljava/lang/StringBuilder;", v);
}

static void appendFloat(JNIEnv *env, jobject sb, jfloat f)
{
	jvalue v;

	v.f = f;
	append(env, sb, "(F)Ljava/lang/StringBuilder;", v);
}

/*
 * Prints "name arg arg ..." with Java's own formatting. spec gives one letter an argument:
 * i int, f float, j long, s String, n byte[] (its count), b byte[] (count:text), I int[], F float[].
 */
static void say(JNIEnv *env, const char *name, const char *spec, ...)
{
	jclass sbClass = (*env)->FindClass(env, "java/lang/StringBuilder");
	jobject sb = (*env)->NewObject(env, sbClass, (*env)->GetMethodID(env, sbClass, "<init>", "()V"));
	jclass systemClass = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, systemClass,
			(*env)->GetStaticFieldID(env, systemClass, "out", "Ljava/io/PrintStream;"));
	jclass stringClass;
	jvalue v;
	va_list ap;
	jsize i, len;

	appendText(env, sb, name);
	va_start(ap, spec);
	for (; *spec; spec++) {
		appendText(env, sb, " ");
		switch (*spec) {
		case 'i':
			appendInt(env, sb, va_arg(ap, jint));
			break;
		case 'f':
			appendFloat(env, sb, (jfloat) va_arg(ap, double));
			break;
		case 'j':
			v.j = va_arg(ap, jlong);
			append(env, sb, "(J)Ljava/lang/StringBuilder;", v);
			break;
		case 's':
			v.l = va_arg(ap, jobject);
			append(env, sb, "(Ljava/lang/String;)Ljava/lang/StringBuilder;", v);
			break;
		case 'n':
		case 'b':
			v.l = va_arg(ap, jobject);
			appendInt(env, sb, v.l ? (*env)->GetArrayLength(env, v.l) : -1);
			if (*spec == 'b' && v.l) {
				appendText(env, sb, ":");
				stringClass = (*env)->FindClass(env, "java/lang/String");
				v.l = (*env)->NewObject(env, stringClass,
						(*env)->GetMethodID(env, stringClass, "<init>", "([B)V"), v.l);
				append(env, sb, "(Ljava/lang/String;)Ljava/lang/StringBuilder;", v);
			}
			break;
		case 'I':
		case 'F':
			v.l = va_arg(ap, jobject);
			len = (*env)->GetArrayLength(env, v.l);
			appendText(env, sb, "[");
			for (i = 0; i < len; i++) {
				jint iv;
				jfloat fv;

				if (i > 0)
					appendText(env, sb, ",");
				if (*spec == 'I') {
					(*env)->GetIntArrayRegion(env, v.l, i, 1, &iv);
					appendInt(env, sb, iv);
				} else {
					(*env)->GetFloatArrayRegion(env, v.l, i, 1, &fv);
					appendFloat(env, sb, fv);
				}
			}
			appendText(env, sb, "]");
			break;
		}
	}
	va_end(ap);

	v.l = sb;
	(*env)->CallVoidMethodA(env, out, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out),
			"println", "(Ljava/lang/Object;)V"), &v);
}

#define NATIVE(name) JNICALL Java_com_dorvovio_taplittlehero_Natives_##name

void NATIVE(nativeSetPaths)(JNIEnv *env, jclass c, jstring path) { say(env, "nativeSetPaths", "s", path); }
void NATIVE(nativeInit)(JNIEnv *env, jclass c, jint w, jint h) { running = 1; say(env, "nativeInit", "ii", w, h); }
void NATIVE(nativeRender)(JNIEnv *env, jclass c) { say(env, "nativeRender", ""); }
void NATIVE(nativePause)(JNIEnv *env, jclass c) { running = 0; say(env, "nativePause", ""); }
void NATIVE(nativeResume)(JNIEnv *env, jclass c) { running = 1; say(env, "nativeResume", ""); }
void NATIVE(nativeDestroy)(JNIEnv *env, jclass c) { running = 0; say(env, "nativeDestroy", ""); }
jint NATIVE(nativeCheckGameState)(JNIEnv *env, jclass c) { say(env, "nativeCheckGameState", "i", running); return running; }
void NATIVE(nativeSetAppInit)(JNIEnv *env, jclass c, jint value) { say(env, "nativeSetAppInit", "i", value); }

void NATIVE(nativeTouchesBegin)(JNIEnv *env, jclass c, jint id, jfloat x, jfloat y) { say(env, "nativeTouchesBegin", "iff", id, x, y); }
void NATIVE(nativeTouchesEnd)(JNIEnv *env, jclass c, jint id, jfloat x, jfloat y) { say(env, "nativeTouchesEnd", "iff", id, x, y); }
void NATIVE(nativeTouchesClear)(JNIEnv *env, jclass c, jint id, jfloat x, jfloat y) { say(env, "nativeTouchesClear", "iff", id, x, y); }
void NATIVE(nativeTouchesMove)(JNIEnv *env, jclass c, jintArray ids, jfloatArray xs, jfloatArray ys) { say(env, "nativeTouchesMove", "IFF", ids, xs, ys); }

void NATIVE(nativeSetString)(JNIEnv *env, jclass c, jbyteArray s) { say(env, "nativeSetString", "b", s); }
void NATIVE(nativeSetTexture)(JNIEnv *env, jclass c, jbyteArray data) { say(env, "nativeSetTexture", "n", data); }
void NATIVE(nativeSetDataForSize)(JNIEnv *env, jclass c, jbyteArray data) { say(env, "nativeSetDataForSize", "n", data); }

void NATIVE(nativeSetGplusLoginSuccess)(JNIEnv *env, jclass c) { say(env, "nativeSetGplusLoginSuccess", ""); }
void NATIVE(nativeSetGplusLogOutSuccess)(JNIEnv *env, jclass c) { say(env, "nativeSetGplusLogOutSuccess", ""); }
void NATIVE(nativeGetSaveGameDatePlayTime)(JNIEnv *env, jclass c, jbyteArray data, jint dataLen, jbyteArray date, jint dateLen, jbyteArray playtime, jint playtimeLen)
{
	say(env, "nativeGetSaveGameDatePlayTime", "bibibi", data, dataLen, date, dateLen, playtime, playtimeLen);
}
void NATIVE(nativeGetSaveSucceDate)(JNIEnv *env, jclass c, jbyteArray date, jint len) { say(env, "nativeGetSaveSucceDate", "bi", date, len); }
void NATIVE(nativeSendTotalRanking)(JNIEnv *env, jclass c, jbyteArray names, jint event, jint count) { say(env, "nativeSendTotalRanking", "bii", names, event, count); }
void NATIVE(nativeSendTotalRankingWeekly)(JNIEnv *env, jclass c, jbyteArray names, jint event, jint count) { say(env, "nativeSendTotalRankingWeekly", "bii", names, event, count); }
void NATIVE(nativeSendMyRanking)(JNIEnv *env, jclass c, jint rank, jlong score) { say(env, "nativeSendMyRanking", "ij", rank, score); }
void NATIVE(nativeSendMyRankingWeekly)(JNIEnv *env, jclass c, jint rank, jlong score) { say(env, "nativeSendMyRankingWeekly", "ij", rank, score); }

void NATIVE(nativePurchaseState)(JNIEnv *env, jclass c, jint event, jint result) { say(env, "nativePurchaseState", "ii", event, result); }
void NATIVE(nativeADMovRewardCanShow)(JNIEnv *env, jclass c) { say(env, "nativeADMovRewardCanShow", ""); }

/* the engine holds no key */
jstring NATIVE(setPublicKey)(JNIEnv *env, jclass c) { say(env, "setPublicKey", ""); return NULL; }
