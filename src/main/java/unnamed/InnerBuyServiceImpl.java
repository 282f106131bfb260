/*
 * Implements the in-app purchase service by forwarding every call to an InnerBuyManager. That
 * manager is created in setApplication, so setApplication must run before any other method. Each
 * method records the wall-clock time before and after its delegate call and prints the elapsed
 * milliseconds with a decoded suffix, but only when they exceed a fixed constant. Results and
 * errors go back through the caller's callbacks, which the delegate receives unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class InnerBuyServiceImpl extends ApplicationHolder2 implements InnerBuyConstants {

    /**
     * Null until setApplication runs; every other method dereferences it, so an earlier call
     * throws NullPointerException.
     */
    private InnerBuyManager delegate;

    @Override
    public void queryMembership(ResultCallback<FunctionInnerBuy.MembershipInfo> resultCallback) {
        // Timing stops once the delegate call returns, so a callback that fires later is not
        // counted.
        long start = System.currentTimeMillis();
        delegate.queryMembership(resultCallback);
        long elapsed = System.currentTimeMillis() - start;
        // Printing happens only when elapsed is greater than this constant, for example not at 50
        // ms; the same test repeats in every method.
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(@FunctionInnerBuy.CommodityType String type, ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // The type string passes through unchanged to the delegate, which takes whatever the
        // caller supplies.
        delegate.queryProducts(type, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkToken(String token, ResultCallback<String> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // The token is handed over as is, and the outcome arrives only through resultCallback or
        // errorCallback.
        delegate.checkToken(token, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long start = System.currentTimeMillis();
        // No local copy of the user id is kept, so getUserId later reads it back from the same
        // delegate.
        delegate.setUserId(userId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        // The value is captured before the timing check so it can be returned after the optional
        // print.
        String userId = delegate.getUserId();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryOrders(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        delegate.queryOrders(resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchase(Activity activity, int payTypeWeChat, FunctionInnerBuy.CommodityBean product, ResultCallback<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // The activity and pay-type integer are forwarded untouched, and this method does no
        // checking of either.
        delegate.purchase(activity, payTypeWeChat, product, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void purchaseOnTop(FunctionInnerBuy.CommodityBean product, ResultCallback<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Unlike purchase, no activity is passed, so the delegate must get any screen it needs by
        // other means.
        delegate.purchaseOnTop(product, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // The parent holder is set first, then a fresh delegate is built from the same
        // application; calling this again replaces the delegate and drops the old one.
        super.setApplication(application);
        this.delegate = new InnerBuyManager(application);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryPayStatus(FunctionInnerBuy.CommodityBean commodityBean, ResultCallback<FunctionInnerBuy.PayResult> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // The commodity bean is handed to the delegate, and the pay result comes back only through
        // the callbacks.
        delegate.queryPayStatus(commodityBean, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderNumber, ResultCallback<FunctionInnerBuy.OrderStatus> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // The order number goes straight to the delegate, which reports the status through the
        // callbacks.
        delegate.queryOrderStatus(orderNumber, resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryAllProducts(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Like queryProducts but with no type argument; results arrive as a JSONArray through
        // resultCallback.
        delegate.queryAllProducts(resultCallback, errorCallback);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703748011512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
