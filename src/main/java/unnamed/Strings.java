/*
 * Holds eight shared text constants, each produced by StringDecoder.decode when Strings is first
 * initialized. They are not compile-time constants, so callers read them at run time instead of
 * inlining them.
 */
package unnamed;

public interface Strings {
	String string01 = StringDecoder.decode(new byte[] {}, new byte[] {});
	
	String string02 = StringDecoder
			.decode(new byte[] {}, new byte[] {});
	
	String string03 = StringDecoder.decode(new byte[] {}, new byte[] {});
	
	String string04 = StringDecoder.decode(new byte[] {}, new byte[] {});
	
	String string05 = StringDecoder.decode(new byte[] {}, new byte[] {});
	
	String string06 = StringDecoder.decode(new byte[] {}, new byte[] {});
	
	String string07 = StringDecoder.decode(new byte[] {}, new byte[] {});
	
	String string08 = StringDecoder.decode(new byte[] {}, new byte[] {});
}
