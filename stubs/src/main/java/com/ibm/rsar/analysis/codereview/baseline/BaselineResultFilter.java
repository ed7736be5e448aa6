/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.baseline;

/** Filters the results against a baseline; this stand-in keeps no baseline, so it is always passed as null. */
public class BaselineResultFilter {
}
