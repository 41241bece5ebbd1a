package lib;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads the game's data file: one row a line, fields split by '|'; blank lines and lines that
 * start with '#' are skipped.
 */
public final class DataFile {

	public static Vector read(final String name) throws IOException {
		final InputStream in = DataFile.class.getResourceAsStream(name);
		if (in == null)
			throw new IOException("missing " + name);
		final InputStreamReader reader = new InputStreamReader(in, "UTF-8");
		final StringBuffer text = new StringBuffer();
		int c;
		while ((c = reader.read()) != -1)
			text.append((char) c);
		reader.close();

		final Vector rows = new Vector();
		final Vector lines = split(text.toString(), '\n');
		for (int i = 0; i < lines.size(); i++) {
			final String line = ((String) lines.elementAt(i)).trim();
			if (line.length() == 0 || line.charAt(0) == '#')
				continue;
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
		for (int end; (end = text.indexOf(separator, start)) != -1; start = end + 1)
			parts.addElement(text.substring(start, end));
		parts.addElement(text.substring(start));
		return parts;
	}
}
