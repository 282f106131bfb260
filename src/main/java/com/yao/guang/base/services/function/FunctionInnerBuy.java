/*
 * Declares the purchase and membership calls and the small data holders they pass around. Every
 * call answers through callbacks instead of a return value. Most take both a ResultCallback and an
 * ErrorCallback, while queryMembership takes only a result callback. The types fit a path of
 * listing products, buying a CommodityBean, and then using the PayResult's orderId to ask
 * queryOrderStatus for the order's state.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

import androidx.annotation.StringDef;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ErrorCallback;
import unnamed.ResultCallback;

/** In-app purchase and membership service (InnerBuyServiceImpl, backed by InnerBuyManager). */
public interface FunctionInnerBuy {

    /**
     * Has no ErrorCallback, so a failure can only show up through what the result callback
     * receives.
     */
    void queryMembership(ResultCallback<MembershipInfo> resultCallback);

    /**
     * CommodityType has source retention, so it exists only for compile-time checks; at run time
     * any string reaches the implementation.
     */
    void queryProducts(@CommodityType String type, ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback);

    void queryAllProducts(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback);

    void checkToken(String token, ResultCallback<String> resultCallback, ErrorCallback errorCallback);

    void setUserId(String userId);

    String getUserId();

    void queryOrders(ResultCallback<JSONArray> resultCallback, ErrorCallback errorCallback);

    /**
     * Unlike purchaseOnTop, this call takes an Activity and a payType, so it needs a screen to
     * start from.
     */
    void purchase(Activity activity, int payType, CommodityBean product, ResultCallback<PayResult> resultCallback, ErrorCallback errorCallback);

    void purchaseOnTop(CommodityBean product, ResultCallback<PayResult> resultCallback, ErrorCallback errorCallback);

    /**
     * Takes the same CommodityBean as the purchase calls rather than an order id.
     */
    void queryPayStatus(CommodityBean product, ResultCallback<PayResult> resultCallback, ErrorCallback errorCallback);

    /**
     * The orderId passed here is the one a PayResult carries.
     */
    void queryOrderStatus(String orderId, ResultCallback<OrderStatus> resultCallback, ErrorCallback errorCallback);

    /** The kind of products to list; the server's own keys. */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef
    @interface CommodityType {
    }

    /** Membership: expiry time and the server's payload, both empty when not a member. */
    class MembershipInfo {
        private long expireTime;
        private String payload;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getPayload() {
            return payload;
        }

        public void setPayload(String payload) {
            this.payload = payload;
        }
    }

    /** A product to buy. */
    class CommodityBean {
        private String productId;
        private String productName;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** A paid order. */
    class PayResult {
        /**
         * The only field of a paid order and the key queryOrderStatus takes.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** An order's state as the server answers it (parsed by fastjson; its keys are the server's). */
    class OrderStatus {
    }
}
