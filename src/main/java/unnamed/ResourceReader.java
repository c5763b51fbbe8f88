/*
 * Reads a classpath resource in 128-byte chunks and decodes the whole content as UTF-8, and splits
 * strings on a literal delimiter.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class ResourceReader {
	public final String readResourceText(String path) throws IOException {
		InputStream is = this.getClass().getResourceAsStream(path);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int buff = 128;
		byte[] data = new byte[buff];
		int len = is.read(data);

		// read returns -1 at end of stream, which ends the loop.
		while (len > 0) {
			bos.write(data, 0, len);
			data = new byte[buff];
			len = is.read(data);
		}
		is.close();
		return new String(bos.toByteArray(), "UTF-8");
	}

	public static String[] splitString(String s, String delimiter) {
		Vector v = new Vector();
		int i = s.indexOf(delimiter);

		while (i >= 0) {
			v.addElement(s.substring(0, i));
			s = s.substring(i + delimiter.length());
			i = s.indexOf(delimiter);
		}

		// The text after the last delimiter is always added. So "a,,b" split on "," gives "a", ""
		// and "b", and a string with no delimiter comes back as a single element.
		v.addElement(s);
		String[] results = new String[v.size()];
		if (v.size() > 0) {
			for (int j = 0; j < v.size(); j++) {
				results[j] = (String) v.elementAt(j);
			}
		}
		return results;
	}
}
