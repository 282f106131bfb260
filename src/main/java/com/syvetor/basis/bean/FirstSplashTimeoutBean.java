package com.syvetor.basis.bean;

/** One entry of the first-splash timeout list (JSON): the user group (check digit) and its timeout in seconds. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
