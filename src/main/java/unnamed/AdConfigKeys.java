package unnamed;

public interface AdConfigKeys {

  String lookupKeyRoot = StringDecoder.decode(new byte[]{}, new byte[]{});

  interface AdCacheKeys {

    String lookupKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lookupKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lookupKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lookupKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lookupKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lookupKeySix = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lookupKeySeven = StringDecoder.decode(new byte[]{}, new byte[]{});

    String lookupKeyEight = StringDecoder.decode(new byte[]{}, new byte[]{});

  }
}
