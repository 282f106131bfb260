/*
 * Groups shared constants into four nested interfaces, whose fields are implicitly public, static
 * and final. Every text field is computed by a StringDecoder.decode call when its nested interface
 * is first initialized. Such fields are not compile-time constants, so reading one loads that
 * interface and runs all of its decode calls once. The int fields in Levels are compile-time
 * constants, so they are copied into callers at compile time and reading them does not initialize
 * Levels.
 */
package unnamed;

public interface Resources2 {
	/**
	 * Twenty-five message texts, numbered in order; all of them are decoded together on the first
	 * access to any one of them.
	 */
	interface Messages {
		String message01 = StringDecoder.decode(new byte[] {}, new byte[] {});
		
		String message02 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message03 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message04 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message05 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message06 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message07 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String message08 = StringDecoder
				.decode(new byte[] {}, new byte[] {});
		String message09 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message10 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String message11 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		
		String message12 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String message13 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		String message14 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		String message15 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message16 = StringDecoder
				.decode(new byte[] {}, new byte[] {});
		String message17 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String message18 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String message19 = StringDecoder
				.decode(new byte[] {}, new byte[] {});
		String message20 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String message21 = StringDecoder
				.decode(new byte[] {}, new byte[] {});
		
		String message22 = StringDecoder
				.decode(new byte[] {}, new byte[] {});
		
		String message23 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		
		String message24 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		String message25 = StringDecoder.decode(new byte[] {},
				new byte[] {});
	}

	/**
	 * Ten label texts, decoded together when Labels is first initialized.
	 */
	interface Labels {
		String label01 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String label02 = StringDecoder.decode(
				new byte[] {}, new byte[] {});
		String label03 = StringDecoder.decode(
				new byte[] {}, new byte[] {});
		
		String label04 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		String label05 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		String label06 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String label07 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String label08 = StringDecoder.decode(
				new byte[] {},
				new byte[] {});
		String label09 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		
		String label10 = StringDecoder
				.decode(new byte[] {}, new byte[] {});
	}

	/**
	 * Four consecutive levels from 1 to 4. Changing a value here takes effect in other classes
	 * only after they are recompiled, because the values are inlined.
	 */
	interface Levels {
		int level1 = 1;
		int level2 = 2;
		int level3 = 3;
		int level4 = 4;
	}

	/**
	 * Three notice texts, decoded together when Notices is first initialized.
	 */
	interface Notices {
		String notice01 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		String notice02 = StringDecoder.decode(new byte[] {},
				new byte[] {});
		String notice03 = StringDecoder.decode(new byte[] {},
				new byte[] {});
	}
}
