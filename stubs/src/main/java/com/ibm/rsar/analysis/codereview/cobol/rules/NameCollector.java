/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.cobol.rules;

/** The key of the property that holds the OS path of the file being analyzed (lex streams carry the same name). */
public class NameCollector {

	public static final String[] KEYS = { "com.ibm.rsar.analysis.codereview.cobol.rules.NameCollector" }; //$NON-NLS-1$
}
