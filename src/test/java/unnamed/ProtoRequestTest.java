package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The protobuf reply envelope: code 0 hands on the payload as the asked-for message, any other code is a server error. */
@RunWith(RobolectricTestRunner.class)
public class ProtoRequestTest {
    private final AtomicReference<NetProtobuf.Response> result = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    private ProtoRequest.ProtoResponseRequest<NetProtobuf.Response> request() {
        return new ProtoRequest.ProtoResponseRequest<>(Request.Method.POST, "", "", null,
                NetProtobuf.Response.getDefaultInstance(), false, result::set, error::set);
    }

    private static byte[] envelope(int code, String msg, ByteString data) {
        return NetProtobuf.Response.newBuilder().setCode(code).setMsg(msg).setData(data).build().toByteArray();
    }

    @Test
    public void codeZeroDeliversThePayloadAsTheAskedForMessage() {
        NetProtobuf.Response payload = NetProtobuf.Response.newBuilder().setCode(7).setMsg("inner").build();
        request().deliverResponse(envelope(0, "", payload.toByteString()));
        assertEquals(payload, result.get());
        assertNull(error.get());
    }

    @Test
    public void otherCodesBecomeServerErrors() {
        request().deliverResponse(envelope(1003, "签名错误", ByteString.EMPTY));
        assertTrue(error.get() instanceof YGServerError);
        assertEquals(1003, ((YGServerError) error.get()).getErrorCode());
        assertEquals("签名错误", error.get().getMessage());
        assertNull(result.get());
    }

    @Test
    public void bytesThatAreNoEnvelopeAreAParseError() {
        request().deliverResponse(new byte[]{(byte) 0xff, 0x01});
        assertTrue(error.get() instanceof ParseError);
    }
}
