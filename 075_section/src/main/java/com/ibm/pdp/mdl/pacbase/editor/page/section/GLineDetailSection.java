/*
 * Builds the G-line section of a header page. It collects the edited object's G-lines in groups
 * keyed "gc", "ge", "gg" and "go", shows an image and a hyperlink for each line, and switches the
 * editor to the matching G-line page when a link or the "more" button is used. getListOfLinks
 * calls getGLines, which picks the groups from the runtime type of _eRadicalObject. Data elements,
 * aggregates and units are read through their Pac extension, found by the three private helpers.
 * handleButtonSelected and getPageId repeat the same editor-type-to-page mapping, so a new editor
 * type must be added to both chains.
 */
package com.ibm.pdp.mdl.pacbase.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.editor.DataAggregateFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataElementFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.DataUnitFlatEditor;
import com.ibm.pdp.mdl.kernel.editor.page.section.AbstractDetailSection;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.editor.BlockBaseFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.CommunicationMonitorFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.CopyBookFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogCommunicationMonitorFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogFolderFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogFolderViewFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.DialogServerFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.FolderFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.FolderViewFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.InputAidFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.LibraryFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.MacroFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.PacErrorLabelFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.editor.ProgramFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ReportFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ScreenFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.ServerFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.TextFlatEditor;
import com.ibm.pdp.mdl.pacbase.editor.page.BlockBaseGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.CopyBookGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DataElementGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DataStructureGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogCommonEbusinessGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.DialogServerGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.FolderViewGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.InputAidGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.LibraryGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.MacroGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.PacErrorLabelGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ProgramGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.ReportGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.SegmentGLinePage;
import com.ibm.pdp.mdl.pacbase.editor.page.TextGLinePage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 *
 *         Class to access to the G-line flat editor page from the Header
 *         section
 * 
 */
public class GLineDetailSection extends AbstractDetailSection implements
		IHyperlinkListener {

	public static final String copyright = "Licensed Materials - Property of Example Corp"
			+ "\n5725-H03"
			+ "\n(C) Copyright Example Corp. 2010, 2019.   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Lines label provider
	 */
	private GLineLabelProvider _labelProvider;

	/**
	 * Type of the last G-line group listed
	 */
	public String gType = "";

	/**
	 * To store the type of PAC G-lines
	 */
	class SuperGLine {

		/**
		 * Group key such as "gc". getListOfLinks passes it to the label provider as the type of
		 * every line in the group and also copies it into gType.
		 */
		String type;
		/**
		 * Raw, untyped list taken straight from the model getter. getListOfLinks creates widgets
		 * only for elements that are PacInputAidGLine or PacGLine.
		 */
		List lines;

		public SuperGLine(String type, List lines) {
			this.type = type;
			this.lines = lines;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public List getLines() {
			return lines;
		}

		public void setLines(List lines) {
			this.lines = lines;
		}

	}

	
	/**
	 * Constructor.
	 * 
	 * @param editorData
	 */
	public GLineDetailSection(PTEditorData editorData) {
		// Must run first so that the inherited state is set up before the header and description
		// are set.
		super(editorData);
		// One provider is built from the same editor data and reused for every image, link text,
		// tooltip and accessibility call made in getListOfLinks.
		_labelProvider = new GLineLabelProvider(editorData);
		setHeaderText(PacbaseEditorLabel
				.getString(PacbaseEditorLabel._GLINE_SECTION_HEADER));
		// The display type of the edited object under the "pacbase" facet fills the placeholder in
		// the description text.
		PTFacet facet = PTModelManager.getFacet("pacbase");
		String[] substitutions = new String[] { editorData.getDisplayType(facet) };
		setDescription(PacbaseEditorLabel.getString(
				PacbaseEditorLabel._GLINE_SECTION_DESCRIPTION, substitutions));
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		// Only the "more" button inherited as _pbMore is handled here; selecting any other button
		// does nothing in this method.
		if (e.widget == _pbMore) {
			PTFlatEditor thiseditor = getPage().getEditor();
			// Java takes the first matching instanceof branch, so order matters if one listed
			// editor class extends another. An editor type not in the chain leaves the current
			// page unchanged. Several editors share a page: Dialog and Screen both open
			// DialogGLinePage, and the communication monitor and folder editors open
			// DialogCommonEbusinessGLinePage.
			if (thiseditor instanceof DataElementFlatEditor) {
				thiseditor.setPage(DataElementGLinePage._PAGE_ID);
			} else if (thiseditor instanceof DataAggregateFlatEditor) {
				thiseditor.setPage(SegmentGLinePage._PAGE_ID);
			} else if (thiseditor instanceof DataUnitFlatEditor) {
				thiseditor.setPage(DataStructureGLinePage._PAGE_ID);
			} else if (thiseditor instanceof ProgramFlatEditor) {
				thiseditor.setPage(ProgramGLinePage._PAGE_ID);
			} else if (thiseditor instanceof MacroFlatEditor) {
				thiseditor.setPage(MacroGLinePage._PAGE_ID);
			} else if (thiseditor instanceof ReportFlatEditor) {
				thiseditor.setPage(ReportGLinePage._PAGE_ID);
			} else if (thiseditor instanceof LibraryFlatEditor) {
				thiseditor.setPage(LibraryGLinePage._PAGE_ID);
			} else if (thiseditor instanceof BlockBaseFlatEditor) {
				thiseditor.setPage(BlockBaseGLinePage._PAGE_ID);
			} else if (thiseditor instanceof DialogFlatEditor) {
				// DialogFlatEditor and ScreenFlatEditor both lead to DialogGLinePage.
				thiseditor.setPage(DialogGLinePage._PAGE_ID);
			} else if (thiseditor instanceof ScreenFlatEditor) {
				thiseditor.setPage(DialogGLinePage._PAGE_ID);
			}  else if (thiseditor instanceof TextFlatEditor) {
				thiseditor.setPage(TextGLinePage._PAGE_ID);
			} else if (thiseditor instanceof DialogServerFlatEditor) {
				// DialogServerFlatEditor and ServerFlatEditor share DialogServerGLinePage.
				thiseditor.setPage(DialogServerGLinePage._PAGE_ID);
			} else if (thiseditor instanceof ServerFlatEditor) {
				thiseditor.setPage(DialogServerGLinePage._PAGE_ID);
			} else if (thiseditor instanceof InputAidFlatEditor) {
				thiseditor.setPage(InputAidGLinePage._PAGE_ID);
			} else if (thiseditor instanceof PacErrorLabelFlatEditor){
				thiseditor.setPage(PacErrorLabelGLinePage._PAGE_ID);
			} else if (thiseditor instanceof CopyBookFlatEditor){
				thiseditor.setPage(CopyBookGLinePage._PAGE_ID);
			} else if (thiseditor instanceof DialogCommunicationMonitorFlatEditor){
				thiseditor.setPage(DialogCommonEbusinessGLinePage._PAGE_ID);
			} else if (thiseditor instanceof CommunicationMonitorFlatEditor){
				thiseditor.setPage(DialogCommonEbusinessGLinePage._PAGE_ID);
			} else if (thiseditor instanceof DialogFolderFlatEditor){
				thiseditor.setPage(DialogCommonEbusinessGLinePage._PAGE_ID);
			} else if (thiseditor instanceof DialogFolderViewFlatEditor){
				// Both folder-view editors open FolderViewGLinePage, while the other folder
				// editors open DialogCommonEbusinessGLinePage.
				thiseditor.setPage(FolderViewGLinePage._PAGE_ID);
			} else if (thiseditor instanceof FolderFlatEditor){
				thiseditor.setPage(DialogCommonEbusinessGLinePage._PAGE_ID);
			} else if (thiseditor instanceof FolderViewFlatEditor){
				thiseditor.setPage(FolderViewGLinePage._PAGE_ID);
			}
		}	
	}

	@Override
	protected int getListOfLinks(Composite composite) {
		
		// Counts every element visited, including any that match neither line type and so get no
		// widgets; the total is returned to the superclass.
		int listSize = 0;
		
		List<SuperGLine> sgLines = getGLines();

		// getGLines returns an empty list when _eRadicalObject matches none of its types. In that
		// case one blank label goes into the link composite and 0 is returned. If groups exist but
		// all of them are empty, no widget is created and 0 is still returned.
		if (sgLines !=null && sgLines.size() > 0) {
			for (int i = 0; i < sgLines.size(); i++) {
				SuperGLine sgLine = sgLines.get(i);
				String type = sgLine.getType();
				// Overwritten for each group, so after the loop it holds the last group's key. For
				// a PacProgram that is "go", even when that group has no lines.
				gType = type;
				List lines = sgLine.getLines();
				for (int j = 0; j < lines.size(); j++) {
					listSize++;
					
					// The input-aid type is tested before PacGLine, so such lines always take this
					// branch. The two branches differ only in the static type given to the label
					// provider's getImage and getText.
					if (lines.get(j) instanceof PacInputAidGLine) {
						PacInputAidGLine line = (PacInputAidGLine) lines.get(j);
						// Add an image
						Label lblImage = fWf.createLabel(_linkComposite, "");
						lblImage.setImage(_labelProvider.getImage(line));

						// Add a hyperlink
						LinkLabel lblLink = fWf.createLinkLabel(
								_linkComposite, _labelProvider.getText(line,
										type));
						// Registers this section as the listener, so clicking the link calls
						// linkActivated.
						fWf.turnIntoHyperlink(lblLink, this);
						lblLink.setToolTipText(_labelProvider.getText(line));
						// Stores the line itself on the widget so that the shared listener can
						// tell which line was clicked.
						lblLink.setData(line);
						// Accessibility data for the link is derived from the section header text.
						_labelProvider.getAccessibility(lblLink,
								getHeaderText());
						
					} else if (lines.get(j) instanceof PacGLine) {
						// Same widget sequence as the input-aid branch, with the provider called
						// for a PacGLine.
						PacGLine line = (PacGLine) lines.get(j);

						// Add an image
						Label lblImage = fWf.createLabel(_linkComposite, "");
						lblImage.setImage(_labelProvider.getImage(line));

						// Add a hyperlink
						LinkLabel lblLink = fWf.createLinkLabel(
								_linkComposite, _labelProvider.getText(line,
										type));
						fWf.turnIntoHyperlink(lblLink, this);
						lblLink.setToolTipText(_labelProvider.getText(line));
						lblLink.setData(line);
						_labelProvider.getAccessibility(lblLink,
								getHeaderText());
					}

				}
			}
		}
		else {
			// The blank label keeps the link composite non-empty when there are no groups.
			fWf.createLabel(_linkComposite, "");
		}
	
		return listSize;
	}

	@Override
	protected String getPageId() {
		// Same editor-to-page chain as handleButtonSelected, so the two must stay in step. An
		// unmatched editor yields "", which linkActivated then passes to setPage.
		PTFlatEditor thiseditor = getPage().getEditor();
		if (thiseditor instanceof DataElementFlatEditor) {
			return DataElementGLinePage._PAGE_ID;
		} else if (thiseditor instanceof DataAggregateFlatEditor) {
			return SegmentGLinePage._PAGE_ID;
		} else if (thiseditor instanceof DataUnitFlatEditor) {
			return DataStructureGLinePage._PAGE_ID;
		} else if (thiseditor instanceof ProgramFlatEditor) {
			return ProgramGLinePage._PAGE_ID;
		} else if (thiseditor instanceof MacroFlatEditor) {
			return MacroGLinePage._PAGE_ID;
		} else if (thiseditor instanceof ReportFlatEditor) {
			return ReportGLinePage._PAGE_ID;
		} else if (thiseditor instanceof LibraryFlatEditor) {
			return LibraryGLinePage._PAGE_ID;
		} else if (thiseditor instanceof BlockBaseFlatEditor) {
			return BlockBaseGLinePage._PAGE_ID;
		} else if (thiseditor instanceof DialogFlatEditor) {
			return DialogGLinePage._PAGE_ID;
		} else if (thiseditor instanceof ScreenFlatEditor) {
			return DialogGLinePage._PAGE_ID;
		} else if (thiseditor instanceof TextFlatEditor) {
			return TextGLinePage._PAGE_ID;
		} else if (thiseditor instanceof DialogServerFlatEditor) {
			return DialogServerGLinePage._PAGE_ID;
		} else if (thiseditor instanceof ServerFlatEditor) {
			return DialogServerGLinePage._PAGE_ID;
		} else if (thiseditor instanceof InputAidFlatEditor) {
			return InputAidGLinePage._PAGE_ID;
		} else if (thiseditor instanceof PacErrorLabelFlatEditor){
			return PacErrorLabelGLinePage._PAGE_ID;
		} else if (thiseditor instanceof CopyBookFlatEditor){
			return CopyBookGLinePage._PAGE_ID;
		} else if (thiseditor instanceof DialogCommunicationMonitorFlatEditor){
			return DialogCommonEbusinessGLinePage._PAGE_ID;
		} else if (thiseditor instanceof CommunicationMonitorFlatEditor){
			return DialogCommonEbusinessGLinePage._PAGE_ID;
		} else if (thiseditor instanceof DialogFolderFlatEditor){
			return DialogCommonEbusinessGLinePage._PAGE_ID;
		} else if (thiseditor instanceof DialogFolderViewFlatEditor){
			return FolderViewGLinePage._PAGE_ID;
		} else if (thiseditor instanceof FolderFlatEditor){
			return DialogCommonEbusinessGLinePage._PAGE_ID;
		} else if (thiseditor instanceof FolderViewFlatEditor){
			return FolderViewGLinePage._PAGE_ID;
		}
		return "";
	}

	/**
	 * Get all the G-Line for the PAC object
	 * 
	 * @return
	 */
	private List<SuperGLine> getGLines() {

		// These start as empty lists but are replaced by model getters before use. Only groups
		// added to sglLines reach the caller.
		List linesGC = new ArrayList();
		List linesGE = new ArrayList();
		List linesGG = new ArrayList();
		List linesGO = new ArrayList();

		List<SuperGLine> sglLines = new ArrayList<SuperGLine>();

		// Branches on the runtime type of the edited object, and the first match wins. The kernel
		// types DataElement, DataAggregate and DataUnit read lines from their Pac extension; the
		// other types are cast and read directly. Groups are always added in gc, ge, gg, go order,
		// limited to the kinds the type offers. For example, a PacBlockBase yields gc, gg, go.
		if (_eRadicalObject instanceof DataElement) {
			// Requires a PacDataElement among the element's extensions; the helper returns null
			// when there is none.
			linesGC = getPacDataElement().getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGE = getPacDataElement().getGELines();

			sglLines.add(new SuperGLine("ge", linesGE));

		} else if (_eRadicalObject instanceof DataAggregate) {

			// An aggregate yields all four groups, each read from the same PacDataAggregate
			// extension, which is looked up again for every getter.
			linesGC = getPacDataAggregate().getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGE = getPacDataAggregate().getGELines();

			sglLines.add(new SuperGLine("ge", linesGE));

			linesGG = getPacDataAggregate().getGGLines();

			sglLines.add(new SuperGLine("gg", linesGG));

			linesGO = getPacDataAggregate().getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));

		} else if (_eRadicalObject instanceof DataUnit) {

			// A data unit yields only gc and ge, taken from its PacDataUnit extension.
			linesGC = getPacDataUnit().getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGE = getPacDataUnit().getGELines();

			sglLines.add(new SuperGLine("ge", linesGE));
		} else if (_eRadicalObject instanceof PacProgram) {

			// A program yields three groups: gc, ge and go, with no gg.
			linesGC = ((PacProgram) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGE = ((PacProgram) _eRadicalObject).getGELines();

			sglLines.add(new SuperGLine("ge", linesGE));

			linesGO = ((PacProgram) _eRadicalObject).getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));

		} else if (_eRadicalObject instanceof PacMacro) {

			linesGC = ((PacMacro) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGE = ((PacMacro) _eRadicalObject).getGELines();

			sglLines.add(new SuperGLine("ge", linesGE));
			
		} else if (_eRadicalObject instanceof PacReport) {

			// Reports, texts, input aids, error labels, copybooks and folder views yield a single
			// gc group.
			linesGC = ((PacReport) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));
			
		} else if (_eRadicalObject instanceof PacLibrary) {

			// A library yields gc and go only.
			linesGC = ((PacLibrary) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGO = ((PacLibrary) _eRadicalObject).getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));
			
		} else if (_eRadicalObject instanceof PacBlockBase) {

			linesGC = ((PacBlockBase) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));
			
			linesGG = ((PacBlockBase) _eRadicalObject).getGGLines();

			sglLines.add(new SuperGLine("gg", linesGG));

			linesGO = ((PacBlockBase) _eRadicalObject).getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));
			
		} else if (_eRadicalObject instanceof PacAbstractDialog) {

			// PacAbstractDialog is tested before the server, communication monitor and folder
			// types below; an object matching more than one test gets only this branch's groups.
			linesGC = ((PacAbstractDialog) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGE = ((PacAbstractDialog) _eRadicalObject).getGELines();

			sglLines.add(new SuperGLine("ge", linesGE));

			linesGG = ((PacAbstractDialog) _eRadicalObject).getGGLines();

			sglLines.add(new SuperGLine("gg", linesGG));

			linesGO = ((PacAbstractDialog) _eRadicalObject).getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));
			
		} else if (_eRadicalObject instanceof PacText) {

			linesGC = ((PacText) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));
			
		} else if (_eRadicalObject instanceof PacAbstractDialogServer) {

			// A dialog server yields all four groups, like a dialog.
			linesGC = ((PacAbstractDialogServer) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGE = ((PacAbstractDialogServer) _eRadicalObject).getGELines();

			sglLines.add(new SuperGLine("ge", linesGE));

			linesGG = ((PacAbstractDialogServer) _eRadicalObject).getGGLines();

			sglLines.add(new SuperGLine("gg", linesGG));

			linesGO = ((PacAbstractDialogServer) _eRadicalObject).getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));
			
		} else if (_eRadicalObject instanceof PacInputAid) {

			linesGC = ((PacInputAid) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));
			
		} else if (_eRadicalObject instanceof PacErrorLabel){
			
			linesGC = ((PacErrorLabel) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));
			
		} else if (_eRadicalObject instanceof PacCopybook){
			
			linesGC = ((PacCopybook) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));
			
		} else if (_eRadicalObject instanceof PacAbstractDialogCommunicationMonitor) {

			// Communication monitors and folders yield gc and go.
			linesGC = ((PacAbstractDialogCommunicationMonitor) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGO = ((PacAbstractDialogCommunicationMonitor) _eRadicalObject).getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));
			
		} else if (_eRadicalObject instanceof PacAbstractDialogFolder) {

			linesGC = ((PacAbstractDialogFolder) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));

			linesGO = ((PacAbstractDialogFolder) _eRadicalObject).getGOLines();

			sglLines.add(new SuperGLine("go", linesGO));
			
		} else if (_eRadicalObject instanceof PacAbstractDialogFolderView) {

			linesGC = ((PacAbstractDialogFolderView) _eRadicalObject).getGCLines();

			sglLines.add(new SuperGLine("gc", linesGC));
			
		}
		// Never null. It is empty when no branch matched, and each group list is whatever the
		// model getter returned.
		return sglLines;
	}

	@Override
	public void linkActivated(Control linkLabel) {
		// The superclass listener handles the click first. The page is then switched, with the
		// target recomputed from the editor type on every click.
		_linkListener.linkActivated(linkLabel);
		PTFlatEditor thiseditor = getPage().getEditor();
		thiseditor.setPage(getPageId());
	}
	
	/**
	 * Scans the aggregate's extensions in order and returns the first PacDataAggregate found, or
	 * null if there is none. It assumes _eRadicalObject is a DataAggregate, which getGLines checks
	 * before calling.
	 */
	private PacDataAggregate getPacDataAggregate() {
		PacDataAggregate pacDataAggregate = null;
		DataAggregate dataAggregate = (DataAggregate) _eRadicalObject;
		List<?> extensions = dataAggregate.getExtensions();

		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);

			if (object instanceof PacDataAggregate) {
				pacDataAggregate = (PacDataAggregate) object;
				break;
			}
		}
		return pacDataAggregate;
	}

	/**
	 * Same first-match scan for a PacDataUnit extension of the DataUnit being edited; returns null
	 * when none is present.
	 */
	private PacDataUnit getPacDataUnit() {
		PacDataUnit pacDataUnit = null;
		DataUnit dataunit = (DataUnit) _eRadicalObject;
		List<?> extensions = dataunit.getExtensions();

		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);

			if (object instanceof PacDataUnit) {
				pacDataUnit = (PacDataUnit) object;
				break;
			}
		}
		return pacDataUnit;
	}

	/**
	 * Same first-match scan for a PacDataElement extension; the cast assumes getGLines has already
	 * matched a DataElement.
	 */
	private PacDataElement getPacDataElement() {
		PacDataElement pacDataElement = null;
		DataElement dataelement = (DataElement) _eRadicalObject;
		List<?> extensions = dataelement.getExtensions();

		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);

			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				break;
			}
		}
		return pacDataElement;
	}

}
