package com.ibm.pdp.pacbase.util;

/**
 * A problem met during a generation, described by a text whose words are the parameters of the
 * marker that reports it.
 */
public class GenerationProblem {

	String text;

	public String getText() {
		return text;
	}

	public void setText(String string) {
		text = string;
	}
}
