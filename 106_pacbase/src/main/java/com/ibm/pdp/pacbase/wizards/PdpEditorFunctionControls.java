/*
 * Answers the questions that function-creation wizards ask about the program open in an editor.
 * These are which pattern family the program belongs to, whether a function label is already
 * placed, and which files, segments and data elements an automatic tag refers to. Tag lists are
 * derived from the key set of the node loader's nodes map, and the label beside each code comes
 * from searches through PacbaseModelService. Segment and file labels are read once from the
 * client/server lines of the edited design into two lazily built maps; data-element lists are
 * cached per tag. Each list entry is a two-element array of code and label.
 */
package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IEditor;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataElementImpl;
import com.ibm.pdp.mdl.kernel.impl.RadicalEntityImpl;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl;
import com.ibm.pdp.mdl.pacbase.impl.PacServerImpl;
import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.IFunctionNode;
import com.ibm.pdp.pacbase.INodeLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.ui.IFileEditorInput;

public class PdpEditorFunctionControls implements IPdpEditorFunctionControls, IPacFunctionConstants {
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" +
		"5725-H03\n" +
		"(C) Copyright Example Corp. 2013, 2019.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; 
	
	
	/**
	 * Source of the model root, design link and pattern. Project, package and pattern are read
	 * from it again on each call, while _pacPattern keeps the pattern seen at construction.
	 */
	protected IEditor _editor;
	protected FunctionModelPatternValues _pattern;
	protected INodeLoader _nodeLoader;
	protected IPattern _pacPattern;
	
	/**
	 * File labels keyed by the first two characters of a segment code, filled in the same pass as
	 * _segmentLines.
	 */
	private Map<String, String> _fileLines;
	/**
	 * Maps a segment code to {data-aggregate label, "LV" for a logical-view call or ""}. It is
	 * null until getAllSegmentLines first runs and is never rebuilt afterwards.
	 */
	private Map<String, String[]> _segmentLines;
	/**
	 * Built for the tag passed to the last getDataEltsList call, held in _dataEltTag.
	 */
	private ArrayList<String[]> _dataEltLines;
	private String _dataEltTag;
	
	public PdpEditorFunctionControls(IEditor editor, INodeLoader nodeLoader){
		_editor = editor;
		_nodeLoader = nodeLoader;
		_pacPattern = editor.getController().getPattern();
	}
	
	
	@Override
	public boolean isExistingLabel(String label) {
		Map<String, IFunctionNode> nodesMap = _nodeLoader.getNodesMap();
		// Function node keys carry an "F" prefix, so label "20" is looked up as "F20". A node at
		// offset 0 counts as absent.
		IFunctionNode fn = nodesMap.get("F" + label);
		if(fn != null &&  fn.getOffset() != 0){
			return true;
		}
		return false;
	}

	@Override
	public IFileEditorInput getEditorInput() {
		return null;
	}	
	
	@Override
	public String getProject() {
		return ((RadicalEntityImpl)_editor.getController().getDesignLink().getModelRoot()).getProject();
	}
	
	public String getPackage() {
		return ((RadicalEntityImpl)_editor.getController().getDesignLink().getModelRoot()).getPackage();
	}
	@Override
	public FunctionModelPatternValues getPattern() {
		IPattern pattern = _editor.getController().getPattern();
		// Batch programs get no specific pattern and dialog programs get the dialog one. For
		// client and server programs the result depends on the model root's dialog type, following
		// one level of inheritance to its dialog.
		if( "com.ibm.pdp.pacbase.batch".equals(pattern.getName())){ 
			return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
		} else if("com.ibm.pdp.pacbase.dialog".equals(pattern.getName())){
			return FunctionModelPatternValues.DIALOG_PATTERN;
		} else {
			Object modelRoot = _editor.getController().getDesignLink().getModelRoot();
			if("com.ibm.pdp.pacbase.csclient".equals(pattern.getName())){
				// A screen qualifies when its own dialog type is C, or when it inherits its type
				// and its dialog has type C. Any other screen returns NO_SPECIFIC_PATTERN below.
				if(modelRoot instanceof PacScreenImpl) {				
					if(PacDialogTypeValues._C_LITERAL.equals(((PacScreenImpl)modelRoot).getDialogType())) {
						return FunctionModelPatternValues.DIALOG_PATTERN;
					} else {
						if(PacDialogTypeValues._INHERITED_LITERAL.equals(((PacScreenImpl)modelRoot).getDialogType())) {
							if(PacDialogTypeValues._C_LITERAL.equals((((PacScreenImpl)modelRoot).getDialog()).getDialogType())) {
								return FunctionModelPatternValues.DIALOG_PATTERN;
							}
						}
					}	
				} else {
					if(modelRoot instanceof PacDialogImpl) {	
						if(PacDialogTypeValues._C_LITERAL.equals(((PacDialogImpl)modelRoot).getDialogType())) {
							return FunctionModelPatternValues.DIALOG_PATTERN;
						}
					}
				}
				return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
			} else if("com.ibm.pdp.pacbase.csserver".equals(pattern.getName())){
				// Servers are tested the same way against type S. When no branch returns here,
				// control reaches the final return, which gives NO_SPECIFIC_PATTERN.
				if(modelRoot instanceof PacServerImpl) {	
					if(PacDialogServerTypeValues._S_LITERAL.equals(((PacServerImpl)modelRoot).getDialogType())) {
						return FunctionModelPatternValues.SERVER_PATTERN;
					} else {				
						if(PacDialogServerTypeValues._INHERITED_LITERAL.equals(((PacServerImpl)modelRoot).getDialogType())) {
							if (PacDialogServerTypeValues._S_LITERAL.equals((((PacServerImpl)modelRoot).getDialog()).getDialogType())) {
								return FunctionModelPatternValues.SERVER_PATTERN;
							}
						}
					}	
				} else {
					if(modelRoot instanceof PacDialogServerImpl) {	
						if(PacDialogServerTypeValues._S_LITERAL.equals(((PacDialogServerImpl)modelRoot).getDialogType())) {
							return FunctionModelPatternValues.SERVER_PATTERN;
						}
					}
				}
			} else {
				return FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
			}
		}
		return 	FunctionModelPatternValues.NO_SPECIFIC_PATTERN;
	}

	@Override
	public INodeLoader getNodeLoader() {
		return _nodeLoader;
	}

	@Override
	public IPattern getPacPattern() {
		return _pacPattern;
	}

	protected Map<String, String[]> getAllSegmentLines() {
		// The maps are built on the first call only. If the design cannot be resolved or is not a
		// screen or server, the empty maps are kept and returned on every later call.
		if (_segmentLines == null) {
			_segmentLines = new HashMap<String, String[]>();
			_fileLines = new HashMap<String, String>();
			String designId = _editor.getController().getDesignLink().getFileId();
			if (designId != null) {
				String entryName = PdpTool.addRPPFolderToFileName(designId);
				Object object = _editor.getController().getPattern().getDesign(entryName);
				
				if (object instanceof RadicalEntity) {
					RadicalEntity radicalEntity = (RadicalEntity) object;
					Iterator<PacAbstractCSLine> it = null;
					// Dialog or Server
					if (radicalEntity instanceof PacScreenImpl) {
						it = ((PacScreenImpl) radicalEntity).getCSLines().iterator();
					} else if (radicalEntity instanceof PacServerImpl) {
						it = ((PacServerImpl) radicalEntity).getCSLines().iterator();
					}
					if (it == null) {
						return _segmentLines;
					}
					while (it.hasNext()) {
						PacAbstractCSLine csLine = it.next();
						// Only segment, logical-view and server calls yield an entity name. Other
						// line kinds leave it empty and are skipped below.
						String entityName = "";
						boolean lv = false;
						if (csLine instanceof PacCSLineSegmentCall) {
							PacCSLineSegmentCall csLineSegmentCall = (PacCSLineSegmentCall) csLine;
							entityName = csLineSegmentCall.getSegment().getName();
							
						} else if (csLine instanceof PacCSLineLogicalViewCall) {
							PacCSLineLogicalViewCall csLineLogicalViewCall = (PacCSLineLogicalViewCall) csLine;
							entityName = csLineLogicalViewCall.getLogicalView().getName();
							lv = true;
						} else if (csLine instanceof PacCSLineServerCall) {
							PacCSLineServerCall csLineServerCall = (PacCSLineServerCall) csLine;
							entityName = csLineServerCall.getSegment().getName();
						}				
						if(entityName.length() > 0) {					
							// The segment entry is keyed by the line's segment code but labelled
							// from the data aggregate found by entity name. The file entry takes
							// the data unit named by the entity's first two characters and is
							// keyed by the code's first two characters, so code CL10 gives file
							// key CL. A later line with the same key overwrites the earlier one.
							RadicalEntity re = PacbaseModelService.getInstance().searchRadicalEntity(getProject(), getPackage(), entityName, KernelPackage.eINSTANCE.getDataAggregate().getName().toLowerCase());
							_segmentLines.put(csLine.getSegmentCode(), new String[] {re != null ? re.getLabel() : "",lv ?  "LV": ""} );
							re = PacbaseModelService.getInstance().searchRadicalEntity(getProject(), getPackage(),
									entityName.substring(0, 2), KernelPackage.eINSTANCE.getDataUnit().getName().toLowerCase());
							_fileLines.put(csLine.getSegmentCode().substring(0, 2), re != null ? re.getLabel() : "");
						}	
					}}}}
		return _segmentLines;
	}
	
	private Map<String, String> getAllFileLines() {
		// _fileLines is null only before the shared build has run. getAllSegmentLines then
		// replaces the field with the map it fills, which is why the field is read afterwards.
		if (_fileLines == null) {
			_fileLines = new HashMap<String, String>();
			getAllSegmentLines();
		}
		return _fileLines;
	}	
	
	/**
	 * Get a list of files available for an automatic tag.
	 * For example all files with 'F20'.
	 * @param tagname : tag name
	 * @return
	 */
	public ArrayList<String[]> getFilesList(String tagname){
		// List to display
		HashMap<String,String[]> list = new HashMap<String,String[]>(); // to remove doubles
		ArrayList<String[]> l = new ArrayList<String[]>();
		// List of nodes of functionModel
		Map<String, IFunctionNode> nodesMap = getNodeLoader().getNodesMap();
		// Loop on nodes of functionModel
		Set<String> fcts = nodesMap.keySet();
		for(String name : fcts){
			if(name.startsWith(tagname)){ // F20023 when tagname="F20"
				// The text after the last '-' is the file code; a key without '-' is kept whole.
				// For example, key "F20AA-CL" with tag "F20" gives "CL". Only the first key per
				// code is kept, and the returned order follows the HashMap.
				name = name.substring(name.lastIndexOf("-")+1);
				String value = "";
				if(!list.containsKey(name)){
					if(getAllFileLines().containsKey(name))value = getAllFileLines().get(name);
					String [] s = {name, value}; 
					list.put(name, s);
				}
			}
		}
		l.addAll(list.values()); 
		return l;
	}
	
	/**
	 * Get a list of segments available for an automatic tag.
	 * For example all segments with 'F30' on a server or with 'F10' on a dialog.
	 * @param tagname : tag name
	 * @return
	 */
	public ArrayList<String[]> getSegmentsList(String tagName){
		// List to display
		HashMap<String,String[]> list = new HashMap<String,String[]>(); // to remove doubles
		ArrayList<String[]> l = new ArrayList<String[]>();
		// List of nodes of functionModel
		Map<String, IFunctionNode> nodesMap = getNodeLoader().getNodesMap();
		Set<String> fcts = nodesMap.keySet();
		String name;
		String ref;
		String value;
		boolean isValid=false;
		for(String  key : fcts) {
			name = key;
			isValid = false;
			if(name.startsWith(tagName)) {
				if(name.contains("-")) {
					// The code is what follows the first '-', cut at any second '-', so
					// "F80AA-CL10-X" gives "CL10".
					if("F80".equals(tagName)){ // fxxxxx-seg
						name = name.substring(name.indexOf("-") + 1);
						// No fxxxxx-OK or fxxxxx-LE00
						// on server : skip fxxxxx-OK
						if(getPattern().equals(FunctionModelPatternValues.DIALOG_PATTERN)) {
							if("HELP".equals(name) || "LE00".equals(name) || "OKKO".equals(name)) continue;
						} else {
							if(getPattern().equals(FunctionModelPatternValues.SERVER_PATTERN)) {
								if("OK".equals(name)) continue;
							}
						}
						if(name.contains("-"))name = name.substring(0, name.indexOf("-")); // remove subTag if existing
					}
					else { // fxxL-seg
						// For tags starting with F35, a code longer than four characters is
						// dropped: "F35AA-CL10" keeps "CL10" but "F35AA-CL10X" is skipped.
						name = name.substring(name.lastIndexOf("-") + 1);
						if(tagName.startsWith("F35") && (name.length() > 4)) continue; // remove relative F35 segments
					}					
					isValid=true;
				}
			} else if(getPattern().equals(FunctionModelPatternValues.SERVER_PATTERN) && name.contains("-")) { // salf4-fxx4
				ref = name.substring(name.indexOf("-")+1);
				if(ref.startsWith(tagName)) { // F30xxx, F35xxx, F20xxx, F25xxx or f40xxx, f41xxx, f42xxx, f43xxx, f44xxx, f45xxx, f90xxx
					name = name.substring(1, name.indexOf("-")); // salf4
					isValid=true;
				}
			}
			if(isValid) {
				value = "";
				if(!list.containsKey(name)){
					// On servers, a code with no client/server line is left out; elsewhere it is
					// listed with an empty label. Skipped codes are not recorded, so a repeated
					// key is examined again with the same result.
					if(getAllSegmentLines().containsKey(name)){
						value = getAllSegmentLines().get(name)[0];
					} else if(getPattern().equals(FunctionModelPatternValues.SERVER_PATTERN)){
						continue;
					}
					String [] s = {name, value}; 
					list.put(name, s);
				}
			}
		}
		l.addAll(list.values()); // add all values
		return l;
	}
	
	/**
	 * Get a list of data elements available for an automatic tag.
	 * For example all elements with 'F30'.
	 * @param tagname : tag name
	 * @return
	 */
	public ArrayList<String[]> getDataEltsList(String tagname){
		// The list is built for the tag given and rebuilt when a later call passes another
		// tag. Entries are not deduplicated.
		if(_dataEltLines==null || !tagname.equals(_dataEltTag)){
			_dataEltTag = tagname;
			_dataEltLines = new ArrayList<String[]>();
			Map<String, IFunctionNode> nodesMap = getNodeLoader().getNodesMap();
			Set<String> fcts = nodesMap.keySet();
			for(String name : fcts){
				if(name.startsWith(tagname) && name.contains("-")){
					if(!getPattern().equals(FunctionModelPatternValues.DIALOG_PATTERN)){ // no F80xxx-dataElt
						// tag --> do not keep forms like "F40SALA-SALA" or "F40SALT1-SALAI"
						// Check number of '-' : 1 if simple or 3 if under file.
						int nb=0;
						// For example, "F40AA-CL-X-SALA" has three dashes and gives code "SALA",
						// while any key with four or more dashes is skipped.
						for(int i=0;i<name.length();i++){
							if(name.charAt(i)=='-'){
								nb++;
							}
						}
						if(nb>3){
							continue;
						}
						name = name.substring(name.lastIndexOf("-")+1);
					} else { // dialog F30xxx-dataElt
						// Dialog keys keep everything after the first '-', including any later
						// dashes.
						name = name.substring(name.indexOf("-") + 1); 
					}
					RadicalEntity re = PacbaseModelService.getInstance().searchRadicalEntity(getProject(),  getPackage(), name, KernelPackage.eINSTANCE.getDataElement().getName().toLowerCase());
					// Only a found data element adds an entry. When its own label is empty, the
					// label of the parent data definition of its description is used.
					if(re instanceof DataElementImpl){
						DataElementImpl de = (DataElementImpl)re;
						String label = de.getLabel();
						if(label.length()==0){
							DataDefinition deParent = Util.getPacDataDefinitionParent((DataElementDescription)de.getDataDescription());
							label = deParent.getLabel();
						}
						_dataEltLines.add(new String[]{name, label});
					}
				}
			}
		}
		// The cached list itself is returned, so a caller that changes it changes what later calls
		// for the same tag receive. Nodes added after the list was built are not seen until
		// another tag is requested.
		return _dataEltLines;
	}

}
