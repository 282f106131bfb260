package com.syvetor.main.debug;

import com.yao.guang.debugtools.model.DebugModel;

import unnamed.AppUtils4;

/** Debug menu section "Function switches" (no switches are given for it in this build). */
public class FunctionSwitch {

    public static DebugModel getDebugModel() {
        return DebugModel.newDebugModel(AppUtils4.getApplication(), "Function switches");
    }
}
