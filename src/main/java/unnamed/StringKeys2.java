/*
 * Groups constant key strings in nested interfaces; each value is decoded by StringDecoder once,
 * when its interface is first initialized.
 */
package unnamed;

public interface StringKeys2 {
    interface ConfigKeys {
        String configKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        interface ConfigSubKeys {
            String configSubKey = StringDecoder.decode(new byte[] {},
                    new byte[] {});
        }
    }

    interface NetworkKeys {
        String networkKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        interface NetworkDetailKeys {
            String networkDetailKey =
                    StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }
}
