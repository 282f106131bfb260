package unnamed;

public interface StringConstants {

    static String CONST_1 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_2 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_3 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_4 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_5 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_6 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_7 = StringDecoder.decode(new byte[0], new byte[0]);

    static String CONST_8 = StringDecoder.decode(new byte[0], new byte[0]);
}
