package com.syvetor.basis.componentprovider.push;

/** The push module's service, as the account manager holds it. */
public interface IPushService {
}
