/*
 * Holds fifteen string constants, reportKey01 through reportKey15, each produced by a
 * StringDecoder.decode call rather than written as a literal.
 */
package unnamed;

/**
 * Interface fields are implicitly public static final. Because each initializer is a method call,
 * none is a compile-time constant. Reading any one of them initializes the interface, which runs
 * all fifteen decode calls in declaration order.
 */
public interface ReportKeys {

    final String reportKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    final String reportKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
