package com.lantefen.dtqc;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.TreeSet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The app's dex file as ARouter reads it at its start (LogisticsCenter scans the dex for the route tables that
 * its processor generated). Under Robolectric the app's classes are class files, not a dex: this lists the route
 * table classes found on the class path. Registered in robolectric.properties.
 */
@Implements(DexFile.class)
public class ShadowRouteDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> folders = getClass().getClassLoader().getResources(ROUTES);
        while (folders.hasMoreElements()) {
            URL folder = folders.nextElement();
            String[] files = "file".equals(folder.getProtocol()) ? new File(folder.toURI()).list() : null;
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    names.add((ROUTES + "/" + file.substring(0, file.length() - 6)).replace('/', '.'));
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
