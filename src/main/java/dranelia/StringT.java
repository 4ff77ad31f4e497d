/*
 * Static helpers for newline-separated text, with lines counted from 1; carriage returns are
 * stripped from returned lines. sort builds on numberOfLines and lineNumber to insertion-sort the
 * lines, then rejoins them with "\r\n" if the input had any.
 */
package dranelia;

/**
 * Class for tasks with String
 */
public class StringT {

	/**
	 * Return n-th line from String
	 */
	public static String lineNumber(String text, int n) {
		int pos1=0, pos2=-1;
		// The added newline ends the last line: for "a\nb" and n=2 the loop gives pos1=1 and
		// pos2=3 and returns "b", while n=0 or a line past the end returns an empty string.
		text+="\n";
		for (int i=1; i<=n; i++) {
			pos1=pos2;
			pos2=text.indexOf('\n', pos1+1);
		}
		if (pos2<=0) return "";
		return replace(text.substring(pos1+1, pos2), "\r", "");
	}

	/**
	 * Return number of lines
	 */
	public static int numberOfLines(String text) {
		int n=0;
		for (int i=0; i<text.length(); i++)
			if (text.charAt(i)=='\n') n++;
		// A non-empty text counts one more line than it has newlines, so "a\n" has two lines and
		// "" has none.
		if (text.length()>0) n++;
		return n;
	}

	/**
	 * Return position of n-th line
	 */
	public static int posLine(String text, int n) {
		int counter=1;
		for (int i=0; i<text.length(); i++) {
			if (counter==n) return i;
			if (text.charAt(i)=='\n') counter++;
		}
		return -1;
	}

	/**
	 * Replace substring
	 */
	public static String replace(String text, String oldString, String newString) {
		int i=0;
		String result="";
		while (i<text.length()) {
			// Matches are taken left to right without overlap, and the bound check keeps substring
			// inside the text.
			if (i<=text.length()-oldString.length() &&
					text.substring(i, i+oldString.length()).equals(oldString)) {
				result+=newString;
				i+=oldString.length();
				continue;
			}
			result+=text.charAt(i);
			i++;
		}
		return result;
	}

	/**
	 * Delete start or/and end of String
	 */
	public static String clean(String text, String what) {
		if (what.equals("Start"))
			while (text.startsWith("\n") || text.startsWith("\r"))
				text=text.substring(1, text.length());
		if (what.equals("End"))
			while (text.endsWith("\n") || text.endsWith("\r"))
				text=text.substring(0, text.length()-1);
		if (what.equals("Both"))
			return clean(clean(text, "Start"), "End");
		if (what.equals("All")) {
			String oldString="", newString=clean(text, "Both");
			// Repeats until nothing changes, so runs of blank lines collapse to a single line
			// break.
			while (!oldString.equals(newString)) {
				oldString=newString;
				newString=replace(newString, "\r\n\r\n", "\r\n");
				newString=replace(newString, "\n\n", "\n");
			}
			return newString;
		}
		return text;
	}

	/**
	 * Sort lines
	 */
	public static String sort(String text) {
		String name="", result="";
		int no=0;
		boolean dos=false;
		int nol=numberOfLines(text);
		String[] list=new String[nol];

		for (int i=1; i<=nol; i++) {
			name=lineNumber(text, i);
			int j=0;
			if (no!=0) {
				while (j<no && name.compareTo(list[j])>0)
					j++;
			}
			for (int k=no; k>j; k--)
				list[k]=list[k-1];
			list[j]=name;
			no++;
		}

		if (!text.equals(replace(text, "\r\n", "\n")))
			dos=true;
		for (int i=0; i<no; i++) {
			result+=list[i];
			if (i<no-1)
				result+=dos?"\r\n":"\n";
		}
		return result;
	}
}
