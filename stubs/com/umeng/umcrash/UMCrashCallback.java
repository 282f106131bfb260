package com.umeng.umcrash;

/** Stand-in for the Umeng crash SDK's callback: extra text to attach to a crash report. */
public interface UMCrashCallback {
    String onCallback();
}
