package com.ibm.pdp.macro.pacbase.editors;

import com.ibm.icu.lang.UCharacter;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.macro.common.Controler;
import com.ibm.pdp.macro.common.ControlerFactory;
import com.ibm.pdp.macro.common.PdpMacroConstants;
import com.ibm.pdp.macro.common.UtilMacroParser;
import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IControlerFactory;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.common.merge.NodeTreeSaveFile;
import com.ibm.pdp.macro.outline.pacbase.PacbaseOutlineTreeLabelProvider;
import com.ibm.pdp.macro.pacbase.InitCblgen;
import com.ibm.pdp.macro.pacbase.InitCblmsp;
import com.ibm.pdp.macro.pacbase.PdpMacroPacbasePlugin;
import com.ibm.pdp.macro.pacbase.merge.Merge;
import com.ibm.pdp.macro.pacbase.merge.PacbaseEditorComparator;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTag;
import com.ibm.pdp.macro.pacbase.merge.PacbaseNodeTree;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.impl.PacAbstractWLineImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacWLineDataElementImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.stream.XMLStreamException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IStorageEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;
import org.eclipse.ui.part.FileEditorInput;

public class PdpMacroProvider extends FileDocumentProvider
{

	// private fields used to manage info of the opened script
	private PacbaseNodeTree nodeTree;
	private IEditorInput editorInput;

	// controler
	private IControler controler;
	private String editorId;

	/**
	 * @param is
	 *            - the InputStream
	 */
	private void createNodeTree(InputStream is) {
		//Create the PacbaseNodeTree from the is
		nodeTree = new PacbaseNodeTree(PdpMacroPacbasePlugin.getEnginefactory().readGeneratedInfo(is), false);
		nodeTree.clean(false);
	}

	/**
	 * @param msp
	 *            - the code of the Pacbase macro
	 * @param wLines
	 *            - the lines of the macro definition
	 * 
	 * @return PacbaseNodeTree
	 */
	public PacbaseNodeTree createNodeTreeForPacmacro(String msp, EList wLines) {
		// The tree is created lazily, so an empty list yields null and skips the final clean.
		PacbaseNodeTree pntModel = null;

		for (int i = 0; i < wLines.size(); i++) {
			//Insert the dataElement and dataStructure lines inside the pacbase nodeTree
			if (pntModel == null)
				pntModel = new PacbaseNodeTree();
			PacAbstractWLineImpl wl = (PacAbstractWLineImpl) wLines.get(i);

			// Only data element lines and F lines are inserted. Other line types are ignored.
			if (wl instanceof PacWLineDataElementImpl) {
				insertWDataElement(wl, pntModel, msp);

			}

			if (wl instanceof PacWLineFImpl) {
				insertWDataStructure(wl, pntModel, msp);
			}
		}
		if(pntModel != null)
			pntModel.clean(true);
		return pntModel;
	}

	/**
	 * @param monitor
	 *            - the progress monitor to use to report progress and respond
	 *            to requests to cancel the operation
	 * @param element
	 *            - the save target, or null (in the latter case, the path
	 *            encapsulated in the input object is used)
	 * @param document
	 *            - the document to be saved
	 * @param overwrite
	 *            - indicates whether or not overwriting is allowed
	 * 
	 * 
	 * @throws CoreException
	 */
	@Override
	protected void doSaveDocument(IProgressMonitor monitor,
	                              Object element,
	                              IDocument document,
	                              boolean overwrite) throws CoreException {

		// The document argument is never written. The node tree is published, parsed back into
		// generated info, and converted to macro source in a scratch document, which is what gets
		// saved.
		IDocument tmpDoc = createEmptyDocument();
		
		controler.getNodeTree().clean(true);
		String sNodeTree = controler.getNodeTree().publish(new NodeTreeSaveFile());
		try {
			// getBytes here and toString below both use the platform default charset, so the two
			// stay consistent only on the same platform.
			InputStream is = new ByteArrayInputStream(sNodeTree.getBytes());
			
			IGeneratedInfo igi = PdpMacroPacbasePlugin.getEnginefactory().readGeneratedInfo(is);
			ByteArrayOutputStream bos = InitCblmsp.fromIGIToCblmsp(igi);
			
			tmpDoc.set(bos.toString());
			
		} catch (XMLStreamException e) {
			throw Util.rethrow(e);
		}
		// The same cleanup init applies after merging, run here once the publish is done.
		controler.getNodeTree().cleanWithoutSNT();	
		
		super.doSaveDocument(monitor, element, tmpDoc, overwrite);
	}

	/**
	 * The text saved is not the editor's document (see doSaveDocument), which a model of the file's
	 * markers refuses: the document has no such model.
	 */
	@Override
	protected IAnnotationModel createAnnotationModel(Object element) throws CoreException {
		return null;
	}

	/**
	 * @return String - the editorId
	 */
	private String getEditorId() {
		return editorId;
	}

	/**
	 * @return IEditorInput
	 */
	private IEditorInput getEditorInput() {
		return editorInput;
	}

	/**
	 * @return IControler
	 */
	public IControler getControler() {
		return controler;
	}

	/**
	 * @throws CoreException
	 */
	private void init() throws CoreException {
		IPath path = null;
		String opened_filename = "";

		if (editorInput instanceof IFileEditorInput) {
			// Either input kind yields the full path, which keys the controler obtained below.
			path = ((FileEditorInput) getEditorInput()).getFile().getFullPath();
			//Get opened file full path
		} else if ((editorInput instanceof IStorageEditorInput)) {
			IStorage storage = ((IStorageEditorInput) editorInput).getStorage();
			path = storage.getFullPath();
		}

		opened_filename = path.toString();

		//Create the controler for the script
		IControlerFactory cf = ControlerFactory.getInstance();
		Controler controler = (Controler) cf.getControler(opened_filename);
		setControler(controler);

		// The file's tree is merged onto the editor's reference tree. Both must carry the same
		// editor-specific comparator before merging.
		ArrayList<NodeTree> nTrees = new ArrayList<NodeTree>();
		nTrees.add(nodeTree);

		Merge merge = new Merge();
		//Create the reference model according to the editor type
		PacbaseNodeTree pnt = PdpMacroPacbasePlugin.getDefault().getPacbaseRefNodeTree(
		                                                                               getEditorId());
		pnt.setComparator(new PacbaseEditorComparator(getEditorId()));
		nodeTree.setComparator(new PacbaseEditorComparator(getEditorId()));
		nodeTree = (PacbaseNodeTree) merge.mergeFromTrees(pnt, nTrees);
		nodeTree.cleanWithoutSNT();

		//set the model to the controler
		controler.setNodeTree(nodeTree);
		// The reference tree is fetched again as the skeleton, separate from the one used as the
		// merge base.
		controler.setSkeleton(PdpMacroPacbasePlugin.getDefault().getPacbaseRefNodeTree(
		               		getEditorId()));
		controler.setSelectedNodes(PacbaseNodeTree.MSP_ALL_NODES_EXCEPT_SKELETON);
		// Editor ids are matched case-sensitively. An unlisted id leaves the selected model unset.
		if(getEditorId().equals("PdpDialogEditor") || getEditorId().equals("PdpCSScreenEditor")) {
			controler.setSelectedModel("dialog");
		} else if(getEditorId().equals("PdpBatchEditor")){
			controler.setSelectedModel("batch");
		} else if(getEditorId().equals("PdpCSServerEditor")){
			controler.setSelectedModel("server");
		} else if(getEditorId().equals("pdpCSClientMonitorEditor")){
			controler.setSelectedModel("client_monit");
		} else if(getEditorId().equals("pdpCSServerMonitorEditor")){
			controler.setSelectedModel("server_monit");
		}
		
		nodeTree.getRootTag().getProperties().remove("model");
		controler.setParsingMode(Controler.PARSING_WITHTAGS);
		controler.getEditorLink().setLabelProvider(new PacbaseOutlineTreeLabelProvider());

	}

	/**
	 * @param wl
	 *            - the line which contains the dataElement of a macro
	 *            definition
	 * @param pntModel
	 *            - the pntModel
	 * @param msp
	 *            - the name of the pdp macro
	 * 
	 * @return PacbaseNodeTree
	 */
	public PacbaseNodeTree insertWDataElement(PacAbstractWLineImpl wl,
	                                          PacbaseNodeTree pntModel,
	                                          String msp) {

		PacWLineDataElementImpl wld = (PacWLineDataElementImpl) wl;

		PacbaseNodeTag nt = new PacbaseNodeTag();
		Properties properties = new Properties();

		String cb = wld.getCobolPosition();

		//Needed sort to put every data elements of the macro above the data structures and in the right order between them
		if (UCharacter.isLetter(cb.charAt(0)) && UCharacter.isLetter(cb.charAt(1))) {
			properties.setProperty("sort", "3" + cb + wld.getLineNumber() + "D");
		} else {
			properties.setProperty("sort", "7" + cb + wld.getLineNumber() + "D");
		}

		//Add properties to the tag
		properties.setProperty("msp", msp);
		// Drops the first character of the literal name, so a name _X gives X, matching the
		// underscore-prefixed names tested below.
		properties.setProperty("type", wld.getType().getName().substring(1));

		nt.setProperties(properties);

		// Position plus line number keeps two lines at the same position apart.
		nt.setName("W-" + wld.getCobolPosition() + wld.getLineNumber());

		//Add text to the tag
		NodeText nText = new NodeText();

		String occurs = null;
		// 00000 means the line has no occurs count.
		if (!wld.getOccurs().equals("00000")) {
			occurs = wld.getOccurs();
		}
		StringBuffer content = new StringBuffer();
		content.append("          ");//10 spaces
		content.append(wld.getTextBefore());
		if (wld.getDataElement() == null) {
			content.append(wld.getNativeCall());
		} else {
			content.append(wld.getDataElement().getName());
		}
		content.append(wld.getTextAfter());
		if (occurs != null) {
			// pad up to column 65 before the occurs
			for (int i = content.length(); i < 65; i++) {
				content.append(' ');
			}
		}
		if (occurs != null) {
			nText.setInitContent(content.toString() + occurs);
		} else {
			nText.setInitContent(content.toString());
		}

		nt.addSon(nText);

		//Add node to the tree
		pntModel.updateNode(pntModel.getRootTag(), nt, false);
		return pntModel;
	}

	/**
	 * @param wl
	 *            - the line which contains the dataStructure of the demand
	 * @param pntModel
	 *            - the pntModel
	 * @param msp
	 *            - the name of the pdp macro
	 * 
	 * @return PacbaseNodeTree
	 */
	public PacbaseNodeTree insertWDataStructure(PacAbstractWLineImpl wl,
	                                            PacbaseNodeTree pntModel,
	                                            String msp) {

		PacWLineFImpl wlf = (PacWLineFImpl) wl;
		PacCommonLineDescription cd = wlf.getCommonDescription();

		String datastructure = "";
		if (wlf.getDataStructure() != null) {
			datastructure = wlf.getDataStructure().getName();
		} else {
			datastructure = wlf.getNativeCall();
		}

		String organization = " ";
		if (!cd.getOrganization().getName().equals("_None")) {
			// Only the character after the leading underscore is kept. _None leaves a single blank
			// so the field width stays fixed.
			organization = cd.getOrganization().getName().substring(1, 2);
		}
		String descriptionType = " ";
		if (!cd.getGeneratedDescriptionType().getName().equals("_None")) {
			descriptionType = cd.getGeneratedDescriptionType().getName().substring(1, 2);
		}

		String selectEnreg = ""; //= SegDataAggregate.name + codeInProgram

		for (int i = 0; i < wlf.getSegmentCalls().size(); i++) {

			PacSegmentCall aSegmentCall = (PacSegmentCall) wlf.getSegmentCalls().get(i);
			String codEnregistrement = aSegmentCall.getCodeInProgram();
			DataAggregate dg = aSegmentCall.getSegment();
			// The segment code is the third and fourth characters of the segment name, so AB12
			// gives 12. Names need at least four characters.
			String codeSegdataAgg = dg.getName().substring(2, 4);

			if (codEnregistrement.length() > 0) {
				if (!codEnregistrement.equals(codeSegdataAgg)) {
					// dans ce cas format codeSegdataAgg = codEnregistrement
					selectEnreg = selectEnreg.concat(codeSegdataAgg).concat("=").concat(codEnregistrement);

				} else {
					selectEnreg = selectEnreg.concat(codEnregistrement);
				}
			} else {
				selectEnreg = selectEnreg.concat(codeSegdataAgg);
			}
		}

		// A non-empty native selection replaces whatever was built from the segment calls.
		if (wlf.getNativeSelection() != null && wlf.getNativeSelection().length() > 0) {
			selectEnreg = wlf.getNativeSelection();
		}

		// The SEL field is padded to at least 8 characters. Longer selections are kept whole.
		if (selectEnreg.length() < 8) {
			for (int i = selectEnreg.length(); i < 8; i++) {
				selectEnreg = selectEnreg.concat(" ");
			}
		}

		PacbaseNodeTag nt = new PacbaseNodeTag();
		Properties properties = new Properties();

		//Needed for sort the data structures in the same order as the macro def.
		String cb = wlf.getCobolPosition();

		if (UCharacter.isLetter(cb.charAt(0)) && UCharacter.isLetter(cb.charAt(1))) {
			properties.setProperty("sort", "3" + cb + wlf.getLineNumber() + "D");
		} else {
			properties.setProperty("sort", "7" + cb + wlf.getLineNumber() + "D");
		}
		properties.setProperty("msp", msp);
		properties.setProperty("type", "F");

		nt.setProperties(properties);

		nt.setName("W-" + wlf.getCobolPosition() + wlf.getLineNumber());

		NodeText nText = new NodeText();
		// Fixed sequence of labelled fields: SD, BIB, SEL, FORM, DESC, NIV, ORG, SS.
		nText.setInitContent("       SD: " + cd.getCodeInProgram() + " BIB: " + datastructure //
		                     + " SEL: " + selectEnreg + " FORM: "
		                     + cd.getFormatType().getName().substring(1) + " DESC: "
		                     + descriptionType + " NIV: "
		                     + cd.getCobolRecordLevel().getName().substring(1) + " ORG: "
		                     + organization + " SS: " + cd.getSubScheme());

		nt.addSon(nText);
		//Add the node to the tree
		pntModel.updateNode(pntModel.getRootTag(), nt, false);
		return pntModel;
	}

	/**
	 * Method called when the document content has changed
	 * We catch this event in order to update the outline tree
	 * 
	 * @param fileEditorInput
	 */
	@Override
	protected void handleElementContentChanged(IFileEditorInput fileEditorInput) {
		super.handleElementContentChanged(fileEditorInput);
		// Re-enables the outline updates that the stream overload switches off while loading, and
		// points the outline at the current tree.
		controler.getEditorLink().setEnableListener(true);
		controler.getEditorLink().getStructuredView().setNodeTree(controler.getNodeTree());
		controler.getEditorLink().getStructuredView().update();
	}

	/**
	 * @param document
	 *            - the document to fill
	 * @param editorInput
	 *            - the input of this document
	 * @param encoding
	 *            - the encoding to use
	 * 
	 * @return boolean
	 * 
	 * @throws CoreException
	 */
	@Override
	protected boolean setDocumentContent(IDocument document,
	                                     IEditorInput editorInput,
	                                     String encoding) throws CoreException {
		// Stored first because the stream overload below, reached through super, reads this input.
		setEditorInput(editorInput);
		return super.setDocumentContent(document, editorInput, encoding);

	}

	/**
	 * @param document
	 *            - the document to fill
	 * @param contentStream
	 *            - the stream the document content should be read from
	 * @param encoding
	 *            - the encoding to use
	 * 
	 * @throws CoreException
	 */

	@Override
	protected void setDocumentContent(IDocument document,
	                                  InputStream contentStream,
	                                  String encoding) throws CoreException {
		//Disable the update of the outline view while the content is loaded
		
		if (nodeTree != null)
			controler.getEditorLink().setEnableListener(false);

		String path = "";
		try {
			// An empty stream is replaced by a minimal GeneratedInfo holding only an empty Root
			// tag, so an empty file still parses into a node tree. A non-empty stream is reopened
			// below, because this probe has already consumed its first byte.
			if (contentStream.read() < 0) {
				StringBuilder sb = new StringBuilder();
				sb.append("<GeneratedInfo ignoreCase=\"true\" freeFormatting=\"true\">");
				sb.append("<Text><tag name=\"Root\"></tag name=\"Root\"></Text></GeneratedInfo>");
				contentStream = new ByteArrayInputStream(sb.toString().getBytes());
			} else {
				if (editorInput instanceof IFileEditorInput) {
					// El editor es sobre un IFile
					path = ((FileEditorInput) getEditorInput()).getFile().getFullPath().toString();
					IFile file = ((IFileEditorInput) editorInput).getFile();
					contentStream = file.getContents(false);
				} else if ((editorInput instanceof IStorageEditorInput)) {
					// El editor es sobre un IStorage
					IStorage storage = ((IStorageEditorInput) editorInput).getStorage();
					path = storage.getFullPath().toString();
					contentStream = storage.getContents();
				}
				if(path != null && path.contains(PdpMacroConstants.CBLMSP_EXTENSION[0])){
					// The macro name is the text between the last slash and the extension, less
					// one more character for the separator; if the extension is written after a
					// dot, as in /proj/ABC.ext, this gives ABC.
					String mspName = path.substring(path.lastIndexOf("/")+1, path.indexOf(PdpMacroConstants.CBLMSP_EXTENSION[0])-1);
					boolean isBatchModel = false;
					
					if(getEditorId().equals("PdpBatchEditor"))
						isBatchModel = true;
					
					// Macro source files are turned into GeneratedInfo here; the batch editor asks
					// for the batch model.
					contentStream = InitCblgen.createIGI(contentStream, isBatchModel, "/", mspName);
				}
			}
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, PdpMacroPacbasePlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e));
		}

		// The tree must exist before init, which merges it with the reference tree and replaces
		// it.
		createNodeTree(contentStream);
		init();

		// The editor shows the node tree's full text, not the raw stream that was read.
		InputStream is = new ByteArrayInputStream(controler.getNodeTree().getAllText().toString()
		                                                 .getBytes(StandardCharsets.UTF_8));
		
		super.setDocumentContent(document, is, "UTF-8");
	}

	/**
	 * @param controler
	 *            - the controler
	 */
	public void setControler(IControler controler) {
		this.controler = controler;
		// The parser utility keeps its own static reference, so it follows every controler change.
		UtilMacroParser.setControler(controler);
	}

	/**
	 * @param id
	 *            - the editorId
	 */
	public void setEditorId(String id) {
		this.editorId = id;
	}

	/**
	 * @param editorInput
	 *            - the editorInput
	 */
	private void setEditorInput(IEditorInput editorInput) {
		this.editorInput = editorInput;
	}


 	public static final String copyright = "Licensed Materials - Property of Example Corp.\n0000-X00\n(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
