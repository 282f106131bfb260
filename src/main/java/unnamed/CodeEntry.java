/*
 * Mutable pair of an int code and a name, with a no-arg constructor for filling it through setters
 * and a toString that wraps both in decoded labels.
 */
package unnamed;

public class CodeEntry {
	public CodeEntry() {
		super();
	}

	public CodeEntry(int code, String name) {
		super();
		this.code = code;
		this.name = name;
	}

	private int code;
	private String name;

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public int getCode() {
		return code;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + "'}";
	}

}
