package com.ibm.pdp.pdpeditor.editor.contentassist;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.pdp.TestExtensionRegistry;
import com.ibm.pdp.mdl.link.design.ReferencedEntity;
import com.ibm.pdp.micropattern.analyzer.MPAbstractAnalyzer;
import com.ibm.pdp.micropattern.analyzer.MPAnalyzerManager;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The parameters that content assist proposes on a micro-pattern's line of the procedure division,
 * for a micro-pattern contributed to the analyzer extension point.
 */
class PdpCobolContentAssistAnalyzerTest {

	/** A contributed micro-pattern: its parameters come from the extension. */
	public static class YYAnalyzer extends MPAbstractAnalyzer {
		public List<ReferencedEntity> getReferencedEntities(String text, int beginIdx, int endIdx) {
			return Collections.emptyList();
		}
	}

	private static final String PROCEDURE = "       PROCEDURE DIVISION.\n"; //$NON-NLS-1$

	@BeforeAll
	static void contributeAnalyzer() throws Exception {
		if (Platform.getExtensionRegistry() == null
				|| Platform.getExtensionRegistry().getExtensionPoint("com.ibm.pdp.micropattern.analyzer.mpAnalyzer") == null) { //$NON-NLS-1$
			TestExtensionRegistry.contribute("com.ibm.pdp.micropattern.analyzer", "<plugin>" //$NON-NLS-1$ //$NON-NLS-2$
					+ "<extension-point id=\"mpAnalyzer\" name=\"mpAnalyzer\"/>" //$NON-NLS-1$
					+ "<extension-point id=\"mpExtendedAnalyzer\" name=\"mpExtendedAnalyzer\"/></plugin>"); //$NON-NLS-1$
		}
		TestExtensionRegistry.contribute("com.ibm.pdp.pdpeditor.test", "<plugin>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<extension point=\"com.ibm.pdp.micropattern.analyzer.mpAnalyzer\">" //$NON-NLS-1$
				+ "<mpAnalyzer class=\"" + YYAnalyzer.class.getName() + "\" identifier=\"YY\" area=\"Procedure\" contentAssist=\"true\">" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<mpParameter name=\"DE\" type=\"String\"/>" //$NON-NLS-1$
				+ "<mpParameter name=\"UPD\" type=\"Boolean\" isOptional=\"true\" defValue=\"FALSE\">" //$NON-NLS-1$
				+ "<mpParameterValue value=\"TRUE\"/><mpParameterValue value=\"FALSE\"/></mpParameter>" //$NON-NLS-1$
				+ "</mpAnalyzer></extension></plugin>"); //$NON-NLS-1$
		// the analyzers are read when the singleton is made: start from a new one
		Field instance = MPAnalyzerManager.class.getDeclaredField("_instance"); //$NON-NLS-1$
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private static List<String> proposals(String line, String beforeCursor) {
		String text = PROCEDURE + line + "\n           STOP RUN.\n"; //$NON-NLS-1$
		int offset = PROCEDURE.length() + beforeCursor.length();
		List<String> replacements = new ArrayList<String>();
		for (SimpleCompletionProposal proposal : new PdpCobolContentAssistAnalyzer().getCompletionProposals(null, text, offset, 0)) {
			replacements.add(proposal.getDisplayString() + "|" + proposal.getReplacementString()); //$NON-NLS-1$
		}
		return replacements;
	}

	@Test
	void afterABlankOnlyTheParametersNotYetWrittenAreProposed() {
		assertEquals(List.of("UPD| UPD=FALSE"), proposals("      *!YY DE=CUSTNO  ", "      *!YY DE=CUSTNO ")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	@Test
	void afterAParameterAndItsEqualSignItsValuesAreProposed() {
		assertEquals(List.of("TRUE|TRUE", "FALSE|FALSE"), proposals("      *!YY DE=CUSTNO UPD= ", "      *!YY DE=CUSTNO UPD=")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void onTheThirdLineOfAnInstanceTheParametersOfItsMicroPatternAreProposed() {
		String lines = "      *!YY\n      *!- DE=CUSTNO\n      *!- "; //$NON-NLS-1$
		assertEquals(List.of("UPD| UPD=FALSE"), proposals(lines + " ", lines)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
