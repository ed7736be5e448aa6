/* Stand-in for the code-review provider of the software analyzer (a host program, not served by any registry): called members only. */
package com.ibm.rsar.analysis.codereview.cobol;

import java.util.Map;

import org.eclipse.core.resources.IResource;

/**
 * Gives the provider properties of each COBOL resource before its rules run; registered on the extension point
 * com.ibm.rsar.analysis.codereview.cobol.propertyGenerator (attribute class).
 */
public interface ICobolAnalysisPropertyGenerator {

	String[] getPropertyKeys();

	Map<String, Object> getProperties(IResource resource);
}
