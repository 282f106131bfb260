/*
 * Bridges the app to the WXAPI SDK for payment and login. startPay builds a PayReq from a JSON
 * bean and keeps the caller's callback in payCallback until onWxResponse receives a pay response,
 * maps its error code, reports it and clears the callback. login registers a handler in one of two
 * lists chosen by tempFrom, then reports an already logged-in user, reports a not-installed
 * result, or sends an auth request. Other responses, pay responses with no pending callback, and
 * every report through dispatchReport go to a handler that RespRouter picks by the from value.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;
import com.yao.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WxPayHandler extends ApplicationHolder2 implements FifthEntry {

  /**
   * Handlers added by login when tempFrom is not 1.
   */
  private final List<RespHandler> loginListeners = new ArrayList<>();
  /**
   * Handlers added by login when tempFrom equals 1.
   */
  private final List<RespHandler> payListeners = new ArrayList<>();
  /**
   * The router receives this same instance, and addResponseListener sets its delegate.
   */
  private WxCallbackProxy dispatcher = new WxCallbackProxy();

  /**
   * Set only while a pay request is outstanding; cleared after a response or a failed send, so a
   * later pay response with no callback falls through to the router.
   */
  private FallbackResultCallback payCallback;
  /**
   * The router receives both handler lists and the dispatcher; which one a given from value
   * selects is decided inside selectHandler.
   */
  private final RespRouter router =
      new RespRouter(
          loginListeners,
          payListeners,
          dispatcher
      );


  /**
   * Copies the user's profile fields and token into a SessionSettings with count 0 and enabled
   * true, then hands it to dispatchReport with the same from value.
   */
  private void reportUserInfo(int from, UserInfo userInfo) {
    long currentTimeMillis = System.currentTimeMillis();
    SessionSettings settings = new SessionSettings();
    settings.setCount(0);
    SessionSettings.SessionEntry entry = new SessionSettings.SessionEntry();
    entry.setIndex(userInfo.getSex());
    entry.setDescription(userInfo.getHeadImgUrl());
    entry.setName(userInfo.getWeixinName());
    settings.setEntry(entry);
    settings.setTitle(userInfo.getAccessToken());
    settings.setNote(userInfo.getWeixinUnionId());
    settings.setTag(userInfo.getWeixinOpenId());
    settings.setEnabled(true);
    AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.dispatchReport(from, settings);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748011514L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Maps 1 to 1 and every other value to 2; for example 0 or 3 both give 2.
   */
  public static int resolveSource(int source) {
    long currentTimeMillis = System.currentTimeMillis();
    int result = 1;
    if (source != 1) {
      result = 2;
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748011514L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public void startPay(Context context, String json, FallbackResultCallback callback) {
    long currentTimeMillis = System.currentTimeMillis();
    AppWXPayBean bean = JSON.parseObject(json, AppWXPayBean.class);
    boolean installed = AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Error code 2 is used both when the app package is missing and when its supported API level
    // is too low.
    if (!installed) {
      callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

    } else {

      IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid, false);
      // Pay requires the installed app's supported API level to be at least 570425345; lower
      // values report error 2 without sending anything.
      if (api.getWXAppSupportAPI() >= 570425345) {
        // The callback is stored before sendReq so that a response arriving later can find it; if
        // sendReq returns false it is notified with code 3 and cleared at once.
        this.payCallback = callback;
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerId;
        req.prepayId = bean.prepayId;
        req.packageValue = bean.replacePackage;
        req.nonceStr = bean.nonceStr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        boolean sent = api.sendReq(req);
        if (!sent) {
          this.payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
          this.payCallback = null;
        }
      } else {
        callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));

      }
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748011514L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onWxResponse(int from, BaseResp resp) {
    long currentTimeMillis = System.currentTimeMillis();
    // type 5 is a pay response; anything else is routed to the registered handlers
    if (resp.getType() == 5 && this.payCallback != null) {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{});
      int code;
      int errCode = resp.errCode;
      // Error codes map to callback codes: -2 to 1, -1 to 2, 0 to 0 (success), and any other value
      // to 3, with resp.errStr as the message when it is non-empty. For example errCode -5 with an
      // empty errStr gives code 3 and the default message.
      if (errCode != -2) {
        if (errCode != -1) {
          if (errCode != 0) {
            code = 3;
            if (resp.errStr != null && !"".equals(resp.errStr)) {
              message = resp.errStr;
            } else {
              message = StringDecoder.decode(new byte[]{}, new byte[]{});

            }
          } else {
            code = 0;
          }
        } else {
          code = 2;
          message = StringDecoder.decode(new byte[]{}, new byte[]{});

        }
      } else {
        code = 1;
        message = StringDecoder.decode(new byte[]{}, new byte[]{});

      }

      if (code == 0) {
        this.payCallback.onSuccess();
      } else {
        this.payCallback.onError(code, message);

      }

      // Clearing the callback makes each pay request report only once.
      this.payCallback = null;
    } else {

      // Non-pay responses, and pay responses with no pending callback, go to whichever handler the
      // router picks for from.
      this.router.selectHandler(from).onResp(resp);
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748011514L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void addResponseListener(RespHandler respHandler) {
    long currentTimeMillis = System.currentTimeMillis();
    // The handler goes to the dispatcher the router already holds, not into either list.
    this.dispatcher.setDelegate(respHandler);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748011514L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


  @Override
  public void login(Context context, int tempFrom, RespHandler respHandler) {
    long currentTimeMillis = System.currentTimeMillis();
    // tempFrom 1 puts the handler in payListeners, any other value in loginListeners.
    if (tempFrom == 1) {
      this.payListeners.add(respHandler);
    } else {
      this.loginListeners.add(respHandler);
    }
    UserService userService = ComponentRegistry.get(UserService.class);
    // An already logged-in user with stored info is reported straight away and no auth request is
    // sent; if getUserInfo returns null the flow continues as for a logged-out user.
    if (userService.isLoggedIn()) {
      UserInfo userInfo = userService.getUserInfo();
      if (userInfo != null) {
        this.reportUserInfo(tempFrom, userInfo);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1703748011514L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    }

    boolean isInstalled = AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

    // Without the app installed, a settings object with count -1 and an author message is reported
    // instead of sending an auth request.
    if (!isInstalled) {
      SessionSettings settings = new SessionSettings();
      settings.setCount(-1);
      settings.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
      AppLogger.warn(null, settings.getTitle());
      this.dispatchReport(tempFrom, settings);

    } else {
      IWXAPI api = WXAPIFactory.createWXAPI(context, SdkFacade.getConfig().uploadLogs(), true);
      SendAuth.Req req = new SendAuth.Req();
      req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
      req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
      api.sendReq(req);
      // The origin value is stored in WXEntryActivity's static field after the auth request is
      // sent.
      WXEntryActivity.tempFrom = tempFrom;

    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748011514L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void dispatchReport(int from, SessionSettings settings) {
    long currentTimeMillis = System.currentTimeMillis();
    // A null settings is replaced by one with count -1 and an author message, so the selected
    // handler always receives a non-null object.
    if (settings == null) {
      settings = new SessionSettings();
      settings.setCount(-1);
      settings.setAuthor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    this.router.selectHandler(from).handle(settings);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1703748011514L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


}
