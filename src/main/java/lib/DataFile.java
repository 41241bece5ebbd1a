package lib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads the game's resources: the bytes of one, or the rows of the data file.
 */
public final class DataFile {

	public static byte[] bytes(final String name) throws IOException {
		final InputStream in = DataFile.class.getResourceAsStream(name);
		// A missing resource becomes an IOException naming it, not a null stream.
		if (in == null)
			throw new IOException("missing " + name);
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int b; (b = in.read()) != -1;)
			bytes.write(b);
		in.close();
		return bytes.toByteArray();
	}

	/**
	 * One row a line, fields split by '|'; blank lines and lines that start with '#' are skipped.
	 */
	public static Vector read(final String name) throws IOException {
		final Vector rows = new Vector();
		// Decoded as UTF-8 before it is split into lines.
		final Vector lines = split(new String(bytes(name), "UTF-8"), '\n');
		for (int i = 0; i < lines.size(); i++) {
			// trim also drops the '\r' of "\r\n" line ends and any indent before a '#'.
			final String line = ((String) lines.elementAt(i)).trim();
			if (line.length() == 0 || line.charAt(0) == '#')
				continue;
			// Fields are not trimmed: spaces around '|' stay in the values.
			final Vector fields = split(line, '|');
			final String[] row = new String[fields.size()];
			fields.copyInto(row);
			rows.addElement(row);
		}
		return rows;
	}

	private static Vector split(final String text, final char separator) {
		final Vector parts = new Vector();
		int start = 0;
		// Empty parts are kept: "a||b" gives a, an empty part and b, and a trailing separator
		// gives an empty last part.
		for (int end; (end = text.indexOf(separator, start)) != -1; start = end + 1)
			parts.addElement(text.substring(start, end));
		parts.addElement(text.substring(start));
		return parts;
	}
}
