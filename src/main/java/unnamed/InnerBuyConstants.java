/*
 * Combines the ad action listener and inner-buy function contracts, adding one string constant.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

public interface InnerBuyConstants extends AdActionListener, FunctionInnerBuy {
    String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

}
