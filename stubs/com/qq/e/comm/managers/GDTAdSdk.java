package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.StandIn;

import java.util.Map;

/* Stand-in for the GDT (Tencent Ads) SDK (not on Maven Central, cannot run on the JVM): only the members this project calls. */
public class GDTAdSdk {
    private static String appId;
    private static final Manager MANAGER = new Manager();

    public static void init(Context context, String id) {
        appId = id;
        StandIn.watchActivities(context);
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static class Manager {
        /** The buyer id of this install; none before init. */
        public String getBuyerId(Map<String, Object> params) {
            return appId == null ? "" : "gdt:" + appId;
        }

        /** The stand-in has no downloaded apps to open or install: it shows no dialog (0). */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
