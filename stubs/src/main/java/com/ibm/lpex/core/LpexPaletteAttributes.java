/*
 * Stand-in for the LPEX editor's palette helper (com.ibm.lpex.core), which no registry serves:
 * written from this project's callers.
 */
package com.ibm.lpex.core;

/**
 * Style attributes are written "fr fg fb br bg bb": a foreground and a background colour.
 */
public final class LpexPaletteAttributes {

	private LpexPaletteAttributes() {
	}

	/** The background colour of the view's palette, "r g b". */
	public static String background(LpexView view) {
		return view.paletteBackground();
	}

	/**
	 * Attributes written for a palette whose background is fromBackground, moved to a palette
	 * whose background is toBackground: a background equal to the old one becomes the new one.
	 */
	public static String convert(String attributes, String fromBackground, String toBackground) {
		String[] a = attributes.trim().split("\\s+");
		if (a.length < 6) {
			return attributes;
		}
		String fore = a[0] + " " + a[1] + " " + a[2];
		String back = a[3] + " " + a[4] + " " + a[5];
		if (back.equals(fromBackground.trim().replaceAll("\\s+", " "))) {
			back = toBackground.trim().replaceAll("\\s+", " ");
		}
		return fore + " " + back;
	}
}
