/*
 * Offers micro-pattern markers as completion proposals in a PDP COBOL source viewer.
 * computeCompletionProposals loads the micro-pattern handlers for the controller's pattern and
 * finds the procedure division start in the document text. For each handler it builds a "*!"+id
 * proposal, asking the handler by reflection for an optional flag, template and description, and
 * drops proposals that do not belong in the caret's division. The other interface methods return
 * null or do nothing.
 */
package com.ibm.pdp.pdpeditor.editor.contentassist;

import com.ibm.pdp.engine.IMicroPatternHandler;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.pattern.PdpPatternManager;
import com.ibm.pdp.pacbase.PacTool;
import com.ibm.pdp.pdpeditor.editor.PdpCobolSourceViewer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.ECompletionProposalType;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.ICompletionProposalComputer;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.IContentAssistInvocationContext;
import com.ibm.systemz.common.editor.extensionpoints.contentassist.SimpleCompletionProposal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.contentassist.IContextInformation;

@SuppressWarnings("restriction")
public class RPPCobolProposalComputer implements ICompletionProposalComputer {

	/**
	 * Placement category that isIn gives a marker, used to filter proposals by the division that
	 * holds the caret.
	 */
	private enum Where {
		ALWAYS, WORKING, PROCEDURE
	} // If the macro-part needs to be alone in working & procedure-div or not

	@Override
	public List<SimpleCompletionProposal> computeCompletionProposals(IContentAssistInvocationContext context, IProgressMonitor monitor) {

		// Other viewers get null, so this computer adds nothing there.
		if (!(context.getViewer() instanceof PdpCobolSourceViewer)) {
			return null;
		}

		try {
			List<SimpleCompletionProposal> newProposals = new ArrayList<SimpleCompletionProposal>();
			PdpCobolSourceViewer pdpCobolSourceViewer = (PdpCobolSourceViewer) context.getViewer();
			IController controller = pdpCobolSourceViewer.getController();
			List<IMicroPatternHandler> handlers = PdpPatternManager.loadMicroPatternHandlers(controller.getPattern().getName());
			List<Integer> values = PacTool.findCOBOLDivisionsIndexes(pdpCobolSourceViewer.getDocument().get());
			// The second-to-last index is taken as the procedure division start; a list with fewer
			// than two entries throws, and the outer catch returns null.
			int procedureDivisionOffset = values.get(values.size() - 2).intValue();
			int replacementOffset = context.getInvocationOffset();
			for (IMicroPatternHandler handler : handlers) {
				String template = "*!" + handler.getId();//$NON-NLS-1$
				String description = "*!" + handler.getId();//$NON-NLS-1$
				boolean mpNeeded = false;
				try {// optional method, may be absent from the handler
					// If the method is missing or the call fails, the catch leaves mpNeeded true,
					// so the proposal is shown by default.
					Method method = handler.getClass().getMethod("isAnnotationsNeededInMacro", (Class<?>[]) null);
					mpNeeded = ((Boolean) method.invoke(handler, (Object[]) null)).booleanValue();
				} catch (Exception e) {
					mpNeeded = true;
				}

				// isIn still sees the bare "*!"+id here because the template text is appended only
				// later; for example "*!WI" at an offset past the procedure start is dropped,
				// while "*!PCB" (ALWAYS) passes both checks.
				if (replacementOffset >= procedureDivisionOffset && isIn(template) == Where.WORKING)
					mpNeeded = false;
				if (replacementOffset < procedureDivisionOffset && isIn(template) == Where.PROCEDURE)
					mpNeeded = false;

				try {// optional method, may be absent from the handler
					Method method = handler.getClass().getMethod("getTemplate", (Class<?>[]) null);
					String mpTemplate = (String) method.invoke(handler, (Object[]) null);
					// A "PRIVATE" template hides the proposal, though the template is still
					// appended below.
					if (("PRIVATE").equals(mpTemplate))
						mpNeeded = false;
					template = template + " " + mpTemplate;
				} catch (Exception e) {
					// Nothing to do. Regular case !
				}

				// When getDescription is absent, the description stays the "*!"+id marker.
				try {
					Method method = handler.getClass().getMethod("getDescription", (Class<?>[]) null);
					description = (String) method.invoke(handler, (Object[]) null);
				} catch (Exception e) {
					// Nothing to do. Regular case !
				}

				if (mpNeeded) {
					// The marker is the display string, and the template text is inserted at the
					// invocation offset.
					newProposals.add(new SimpleCompletionProposal(
							"*!" + handler.getId(), template, null, null, description, replacementOffset, ECompletionProposalType.COBOL_DATA_DESC));//$NON-NLS-1$
				}
			}
			return newProposals;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public List<IContextInformation> computeContextInformation(IContentAssistInvocationContext context, IProgressMonitor monitor) {
		return null;
	}

	@Override
	public void sessionStarted() {
	}

	@Override
	public String getErrorMessage() {
		return null;
	}

	@Override
	public void sessionEnded() {
	}

	/**
	 * Only exact matches count; any other id, known or not, is treated as PROCEDURE.
	 */
	private Where isIn(String idMP) { // MP for which template contents MUST be in working/procedure-div alone
		if (idMP.equals("*!WI") || idMP.equals("*!WE") || idMP.equals("*!WS") || idMP.equals("*!WF"))
			return Where.WORKING;

		if (idMP.equals("*!PCB"))
			return Where.ALWAYS;

		return Where.PROCEDURE;
	}

}
