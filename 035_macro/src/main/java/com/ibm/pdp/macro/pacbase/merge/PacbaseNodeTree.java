package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeRootTag;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeText;
import com.ibm.pdp.macro.common.merge.NodeTree;
import com.ibm.pdp.macro.pacbase.extension.Ebcdic;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacServerWrapper;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Node tree holding PacbaseNodeTag objects, specific to the Pacbase contexts
 */
public class PacbaseNodeTree extends NodeTree {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"  
		 + "5725-H03\n" 
		 + "(C) Copyright Example Corp. 2010, 2022.   All rights reserved.\n"
		 + "US Government Users Restricted Rights - Use, duplication or disclosure "
		 + "restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Set through setModel; it is separate from the root tag's "model" property, and terminateTag
	 * checks both.
	 */
	String model = null;
	private static String declaratives = "DECLARATIVES.";
	private static String secDeclaratives = "SEC";
	private static String sectionDeclaratives = "SECTION.";
	/**Variant*/
	private String variant = "X";
	private String variantLanguage = "X";
	/**Alphanumeric delimiter */  
	private String alphanumericDelimiter = "'"; 
	/**
	 * INDIC option from GO Line
	 */
	private String indic = null;
	private PacGeneratedLanguageValues generatedLanguage = null;
	/**
	 * TreeMap ordered by the given comparator, plus a HashSet holding the keys passed to put and
	 * remove. containsKey answers from the HashSet by equals and hashCode, while get, floorEntry
	 * and keySet go by the comparator.
	 */
	public static class PacTreeMap<K, V> {
		TreeMap<K, V> treeMap = null; 
		Set<K> keys = new HashSet<K>(); 
		
		public PacTreeMap(Comparator<? super K> comparator){
			treeMap = new TreeMap<K, V> (comparator);
			keys = new HashSet<K>();
		}
		public V put (K key, V value) { 
			keys.add(key); 
			return treeMap.put(key, value); }
			
		public V get (K key) {return treeMap.get(key); }
		
		public Set<K> keySet() { return treeMap.keySet(); } 
		
		public V remove (Object key) { 
			keys.remove(key); 
			return treeMap.remove(key); 
		}
		
		public int size() { return treeMap.size(); }
			
		/**
		 * Returns the entry with the greatest key not above the given key in comparator order, or
		 * null if there is none.
		 */
		public Map.Entry<K, V> floorEntry (K key) { return treeMap.floorEntry(key); }
		
		public boolean containsKey (K key) {return keys.contains(key);}

	}
	/**
	 * Two-char function codes, compared with chars 1-2 of a sort.
	 */
	static final ArrayList<String> dialogFunctions = new ArrayList<String>(); 
	/**
	 * Tags by trimmed sort, compared in EBCDIC order
	 */
	private PacTreeMap<String, ArrayList<NodeTag>> treeTags;
	
	private PacTreeMap<String, NodeTag> newTreeTags;
	private HashMap<String, String> treeNodesForStar;
	private HashMap<String, ArrayList<String>> hashmapForStarAPB;
	private HashMap<String, ArrayList<String>> hashmapForStarR;
	private boolean isStarForF80BeforeF8095 = false;
	private HashMap<String, ArrayList<String>> treeSorts;
	private java.util.ArrayList<Node> nodeTextComments;
	private java.util.ArrayList<String> logicalViewForServer;
	private String inputOutputField;
	/**
	 * ArrayList to list segments used in a Server/Client
	 */
	private java.util.ArrayList<String> segmentForServer;
	private TreeMap<String, PacbaseNodeTag> creationFunctionsAndSubFunction;
	private java.util.ArrayList<Node> treeNodesWithSUP = null;
	/**
	 * Sorts of the functions suppressed by *!SUP
	 */
	private java.util.ArrayList<String> functionsSUP = null;
	private java.util.ArrayList<String> functions80EX = null;
	private java.util.ArrayList<String> OverrideFunctions = null;
	private java.util.ArrayList<NodeTag> treeTagsForOutOfProcSubstitution = null;
	private java.util.ArrayList<NodeTag> treeTagsWithElse = null;
	private java.util.ArrayList<NodeTag> treeTagsWithIf = null;
	private java.util.ArrayList<NodeTag> treeTagsWithIfSpecialMspvirt = null;
	private java.util.ArrayList<NodeTag> treeTagsWithDCDIDV = null;
	private java.util.ArrayList<NodeTag> treeTagsWithDo = null;	
	private java.util.ArrayList<NodeTag> treeTagsWithDw = null;
	private java.util.ArrayList<NodeTag> treeTagsWithDu = null;
	private HashMap<String, PacbaseNodeTag> treeTagsForIndicesI;
	private HashMap<String, PacbaseNodeTag> treeTagsForIndicesIJ;
	private java.util.ArrayList<NodeTag> userServices = null;
	private java.util.ArrayList<String> treeTagsForDeclaratives;
	private NodeTag TreeTagF80ServerForSUP = null;
	private NodeTag tagProcedure;
	private NodeTag tagLinkage;
	private NodeTag afterIndex;
	private HashMap<String, ArrayList<NodeTag>> TitlesForSuppressDouble = null;
	/**
	 * ArrayList to list the value of the references which have duplicates in the descriptions of the star variables for the server
	 */
	private java.util.ArrayList<String> doubleStarRServer = null;
	
	private boolean codeMvtPresentF35;
	
	private boolean specialF65;
	/**
	 * Tags of function 80 in a folder, by sort
	 */
	private HashMap<String, PacbaseNodeTag> treeTagsF80Folder;
	private ArrayList<PacbaseNodeTag> nodesLevel00;

	static {
		dialogFunctions.add("20");
		dialogFunctions.add("25");
		dialogFunctions.add("30");
		dialogFunctions.add("35");
		dialogFunctions.add("60");
		dialogFunctions.add("65");
		dialogFunctions.add("80");
	}

	/**
	 * PacbaseNodeTree constructor
	 * 
	 */
	public PacbaseNodeTree(IGeneratedInfo genMgr, boolean merge) {
		// The comparator depends on the root tag's "model" property: dialog, the client and
		// monitor models, server, or the folder models. Anything else, or no model, gets the batch
		// comparator.
		super(genMgr); 
		
		setMerge(merge);

		String model = null != getRootTag().getProperty("model") ? getRootTag().getProperty("model") : null;
		if (null != model) {
			if (model.equals("dialog")) {
				// Comparator for a dialog
				setComparator(new PacbaseDialogComparator());
				// The first tag name minus any "ENTITY_" prefix must have at least two chars. The
				// help flag is true when the rest after two chars is exactly "HELP", so
				// "ENTITY_XXHELP" gives "XXHELP" and true.
				String entityName = getRootTag().getFirstNodeTag().getName();
				((PacbaseDialogComparator) getComparator()).setCodeMvtPresentF35(isCodeMvtPresentF35());
				((PacbaseDialogComparator) getComparator()).setSpecialF65(isSpecialF65());
				if (entityName.startsWith("ENTITY_")) {
					entityName = entityName.substring("ENTITY_".length());
				}
				((PacbaseDialogComparator) getComparator()).setHelpScreen(entityName.substring(2).equals("HELP"));
			} else if (model.equals("client") || model.equals("client_monit") || model.equals("server_monit")
					|| model.equals("commun_monit")) {
				//Comparator for an entity Client
				setComparator(new PacbaseCSClientComparator());
			} else if (model.equals("server")) {
				// Comparator for a Client/Server
				setComparator(new PacbaseCSServerComparator());
			} else if (model.equals("folder_monit") || model.equals("server_ITtyp") || model.equals("folder")) {
				// Comparator for a E-Business
				setComparator(new PacbaseEBusinessComparator());
			} else {
				setComparator(new PacbaseComparator());
			}
		} else {
			// Comparator for a Batch
			setComparator(new PacbaseComparator());
		}
	}
	
	/**
	 * Default constructor
	 * Pacbase comparator used for the tag sort
	 * 
	 */
	public PacbaseNodeTree() {
		// A tree built without generation info gets a root named "Root", free formatting,
		// case-insensitive matching and the batch comparator.
		super();
		getRootTag().setName("Root");
		genInfoProperties = new Properties();
		genInfoProperties.setProperty("freeFormatting", "true");
		genInfoProperties.setProperty("ignoreCase", "true");
		setComparator(new PacbaseComparator());
		
	}

	/**
	 * Clean the tree : line feeds and indices
	 * 
	 * @param onlyNodeTextFromMacro
	 */
	public void clean(boolean onlyNodeTextFromMacro) {
		// Line feeds are managed
		((PacbaseNodeRootTag) getRootTag()).lineFeedManagement(onlyNodeTextFromMacro);
		// Verification of indices after removal/ adding of tags
		verifyIndices();
	}

	/**
	 * Clean the tree : line feeds and indexes
	 */
	public void cleanWithoutSNT() {
		// Line feeds are managed
		((PacbaseNodeRootTag) getRootTag()).lineFeedManagementWithoutSNT();
		// Verification of indices after removal/ adding of tags
		verifyIndices();
	}

	/**
	 * Get the attribute treeSorts
	 * 
	 * @return HashMap<String, ArrayList<String>> : the attribute used for merge
	 */
	public HashMap<String, ArrayList<String>> getTreeSorts() {
		if ((treeSorts == null)) {
			treeSorts = new HashMap<String, ArrayList<String>>();
		}
		return treeSorts;
	}
	
	/**
	 * Get the attribute hashmapForStarAPB
	 * 
	 * @return HashMap<String, ArrayList<String>> :
	 * key : action, logical view or segment and REF
	 * value: List of the sorts of the tags containing the description
	 * Used for star variables description
	 */
	public HashMap<String, ArrayList<String>> getHashmapForStarAPB() {
		if ((hashmapForStarAPB == null)) {
			hashmapForStarAPB = new HashMap<String, ArrayList<String>>();
		}
		return hashmapForStarAPB;
	}
	
	
	/**
	 * Get the attribute hashmapForStarR
	 * 
	 * @return HashMap<String, ArrayList<String>> :
	 * key : client function / server logical view or client/server segment
	 * Used to know if a *R variable already exists for a function or for a logical view or segment
	 */
	public HashMap<String, ArrayList<String>> getHashmapForStarR() {
		if ((hashmapForStarR == null)) {
			hashmapForStarR = new HashMap<String, ArrayList<String>>();
		}
		return hashmapForStarR;
	}
	
	/**
	 * Get the attribute treeNodesForStar
	 * 
	 * @return HashMap<String, String> : the attribute used for merge
	 * key : 2-digit function + reference
	 * value: subfunction part of the sort
	 */
	public HashMap<String, String> getTreeNodesForStar() {
		if ((treeNodesForStar == null)) {
			treeNodesForStar = new HashMap<String, String>();
		}
		return treeNodesForStar;
	}
	
	/**
	 * Get the attribute treeNodesWithSUP
	 * 
	 * @return ArrayList<Node> : the attribute used for merge
	 */
	public ArrayList<Node> getTreeNodesWithSUP() {
		if ((treeNodesWithSUP == null)) {
			treeNodesWithSUP = new ArrayList<Node>();
		}
		return treeNodesWithSUP;
	}
	
	/**
	 * Get the attribute OverrideFunctions
	 * 
	 * @return ArrayList<String> : the attribute used for replacing star variables
	 */
	public ArrayList<String> getOverrideFunctions() {
		if ((OverrideFunctions == null)) {
			OverrideFunctions = new ArrayList<String>();
		}
		return OverrideFunctions;
	}
	
	/**
	 * Get the attribute nodeTextComments
	 * 
	 * @return ArrayList<Node> : the attribute used for merge
	 */
	public ArrayList<Node> getNodeTextComments() {
		if ((nodeTextComments == null)) {
			nodeTextComments = new ArrayList<Node>();
		}
		return nodeTextComments;
	}

	/**
	 * Get the attribute inputOutputField
	 * 
	 * @return String : the content of the INPUT-SCREEN-FIELDS tag
	 */
	public String getInputOutputField() {
		return inputOutputField;
	}
	
	/**
	 * Get the attribute INDIC
	 * 
	 * @return String : the attribute used for Data-field name
	 */
	public String getIndic() {
		return indic;
	}

	/**
	 * getter for generatedLanguage
	 */
	public PacGeneratedLanguageValues getGeneratedLanguage() {
		return generatedLanguage;
	}
	
	/**
	 * Get the attribute logicalViewForServer
	 * 
	 * @return ArrayList<String> : the attribute used for merge
	 * Used to get the names of the logical views in a client/server
	 */
	public ArrayList<String> getLogicalViewForServer() {
		if ((logicalViewForServer == null)) {
			logicalViewForServer = new ArrayList<String>();
		}
		return logicalViewForServer;
	}
	
	/**
	 * Get the attribute segmentForServer
	 * 
	 * @return ArrayList<String> : the attribute used for merge
	 * Used to get the names for the server segments in a client/server
	 */
	public ArrayList<String> getSegmentForServer() {
		if ((segmentForServer == null)) {
			segmentForServer = new ArrayList<String>();
		}
		return segmentForServer;
	}
	
	/**
	 * @return creationFunctionsAndSubFunction
	 */
	public TreeMap<String, PacbaseNodeTag> getCreationFunctionsAndSubFunction() {
		if (null == creationFunctionsAndSubFunction) {
			creationFunctionsAndSubFunction = new TreeMap<String, PacbaseNodeTag>();
		}
		return creationFunctionsAndSubFunction; 
	}
	
	
	/**
	 * @return the treeTagsForDeclaratives attribute
	 */
	public ArrayList<String> getTreeTagsForDeclaratives() {
		if (treeTagsForDeclaratives == null) {
			treeTagsForDeclaratives = new ArrayList<String>();
		}
		return treeTagsForDeclaratives;
	}
	
	/**
	 * @return the treeTagsForOutOfProcSubstitution attribute
	 */
	public ArrayList<NodeTag> getTreeTagsForOutOfProcSubstitution() {
		if (treeTagsForOutOfProcSubstitution == null) {
			treeTagsForOutOfProcSubstitution = new ArrayList<NodeTag>();
		}
		return treeTagsForOutOfProcSubstitution;
	}
	
	/**
	 * @return the TitlesForSuppressDouble
	 */
	public HashMap<String, ArrayList<NodeTag>> getTitlesForSuppressDouble() {
		if (TitlesForSuppressDouble == null) {
			TitlesForSuppressDouble = new HashMap<String, ArrayList<NodeTag>>();
		}
		return TitlesForSuppressDouble;
	}
	
	/**
	 * @return the functions80EX
	 */
	public ArrayList<String> getFunctions80EX() {
		if (functions80EX == null) {
			functions80EX = new ArrayList<String>();
		}
		return functions80EX;
	}
	
	/**
	 * @return the functionsSUP
	 */
	public ArrayList<String> getFunctionsSUP() {
		if (functionsSUP == null) {
			functionsSUP = new ArrayList<String>();
		}
		return functionsSUP;
	}
	
	/**
	 * getter for treeTagsWithElse
	 * @return the treeTagsWithElse attribute
	 */
	public ArrayList<NodeTag> getTreeTagsWithElse() {
		if (treeTagsWithElse == null) {
			treeTagsWithElse = new ArrayList<NodeTag>();
		}
		return treeTagsWithElse;
	}
	
	/**
	 * getter for treeTagsWithIf
	 * @return the treeTagsWithIf attribute
	 */
	public ArrayList<NodeTag> getTreeTagsWithIf() {
		if (treeTagsWithIf == null) {
			treeTagsWithIf = new ArrayList<NodeTag>();
		}
		return treeTagsWithIf;
	}
	
	/**
	 * getter for treeTagsWithIfSpecialMspvirt
	 * @return the treeTagsWithIfSpecialMspvirt attribute
	 */
	public ArrayList<NodeTag> getTreeTagsWithIfSpecialMspvirt() {
		if (treeTagsWithIfSpecialMspvirt == null) {
			treeTagsWithIfSpecialMspvirt = new ArrayList<NodeTag>();
		}
		return treeTagsWithIfSpecialMspvirt;
	}
	
	/**
	 * getter for treeTagsWithDCDIDV
	 * @return the treeTagsWithDCDIDV attribute
	 */
	public ArrayList<NodeTag> getTreeTagsWithDCDIDV() {
		if (treeTagsWithDCDIDV == null) {
			treeTagsWithDCDIDV = new ArrayList<NodeTag>();
		}
		return treeTagsWithDCDIDV;
	}
	
	
	/**
	 * @return the treeTagsWithDo attribute
	 */
	public ArrayList<NodeTag> getTreeTagsWithDo() {
		if (treeTagsWithDo == null) {
			treeTagsWithDo = new ArrayList<NodeTag>();
		}
		return treeTagsWithDo;
	}
	
	/**
	 * @return the doubleStarRServer
	 */
	public ArrayList<String> getDoubleStarRServer() {
		if (doubleStarRServer == null) {
			doubleStarRServer = new ArrayList<String>();
		}
		return doubleStarRServer;
	}
	
	/**
	 * @return the treeTagsWithDw attribute
	 */
	public ArrayList<NodeTag> getTreeTagsWithDw() {
		if (treeTagsWithDw == null) {
			treeTagsWithDw = new ArrayList<NodeTag>();
		}
		return treeTagsWithDw;
	}
	
	/**
	 * @return the treeTagsF80Folder
	 */
	public HashMap<String, PacbaseNodeTag> getTreeTagsF80Folder() {
		if (treeTagsF80Folder == null) {
			treeTagsF80Folder = new HashMap<String, PacbaseNodeTag>();
		}
		return treeTagsF80Folder;
	}
	
	/**
	 * getter for treeTagsWithDu
	 * @return the treeTagsWithDu attribute
	 */
	public ArrayList<NodeTag> getTreeTagsWithDu() {
		if (treeTagsWithDu == null) {
			treeTagsWithDu = new ArrayList<NodeTag>();
		}
		return treeTagsWithDu;
	}
	
	/**
	 * getter for nodesLevel00
	 * @return ArrayList of nodes level 00
	 */
	public ArrayList<PacbaseNodeTag> getNodesLevel00() {
		if (nodesLevel00 == null) {
			nodesLevel00 = new ArrayList<PacbaseNodeTag>();
		}
		return nodesLevel00;
	}
	
	/**
	 * getter for treeTagsForIndicesI
	 * @return the treeTagsForIndicesI attribute
	 */
	public HashMap<String, PacbaseNodeTag> getTreeTagsForIndicesI() {
		if (treeTagsForIndicesI == null) {
			treeTagsForIndicesI = new HashMap<String, PacbaseNodeTag>();
		}
		return treeTagsForIndicesI;
	}
	
	/**
	 * getter for treeTagsForIndicesIJ
	 * @return the treeTagsForIndicesIJ attribute
	 */
	public HashMap<String, PacbaseNodeTag> getTreeTagsForIndicesIJ() {
		if (treeTagsForIndicesIJ == null) {
			treeTagsForIndicesIJ = new HashMap<String, PacbaseNodeTag>();
		}
		return treeTagsForIndicesIJ;
	}
	
	/**
	 * getter for userServices
	 * @return the userServices attribute
	 */
	public ArrayList<NodeTag> getUserServices() {
		if (userServices == null) {
			userServices = new ArrayList<NodeTag>();
		}
		return userServices;
	}
	
	/**
	 * @return the tagProcedure attribute
	 */
	public NodeTag getTagProcedure() {
		return tagProcedure;
	}
	
	/**
	 * @return the tagLinkage attribute
	 */
	public NodeTag getTagLinkage() {
		return tagLinkage;
	}
	
	/**
	 * @return the afterIndex attribute
	 */
	public NodeTag getAfterIndex() {
		return afterIndex;
	}
	
	/**
	 * @return the TreeTagF80ServerForSUP attribute
	 * The NodeTag corresponding to the TAG of Function 80 with *!SUP in a Client/Server
	 */
	public NodeTag getTreeTagF80ServerForSUP() {
		return TreeTagF80ServerForSUP;
	}
	
	/**
	 * getter for variant parameter
	 */
	public String getVariant() {
		return variant;
	}
	
	/**
	 * getter for variantLanguage
	 */
	public String getVariantLanguage() {
		return variantLanguage;
	}
	
	/**
	 * getter for alphanumericDelimiter
	 */
	public String getAlphanumericDelimiter() {
		return alphanumericDelimiter;
	}

	
	/**
	 * @param re
	 * Set variant and alphanumeric delimiter
	 */
	public void setGenerationParameters (RadicalEntity re){
		// Each classifier ID is paired with the cast that follows. substring(1) keeps the COBOL
		// type literal after its first char. For a macro, variantLanguage is left as is, and
		// nothing changes when it has no generation parameter.
		switch (re.eClass().getClassifierID()) {
		case 37:
			PacMacroImpl p = (PacMacroImpl) re;
			if(p.getGenerationParameter()!=null){
				variant = p.getGenerationParameter().getCobolType().getLiteral().substring(1);
				alphanumericDelimiter = p.getGenerationParameter().getAlphanumericDelimiter();
			}
			break;
		case 39:
			PacProgramWrapper pp = new PacProgramWrapper ((PacProgram)re); 
			variantLanguage = pp.getVariante().getLiteral();
			variant =  pp.getGenerationParameter().getCobolType().getLiteral().substring(1);
			for (Iterator<?> it = pp.getGenerationParameter().getGOLines().iterator(); it.hasNext();) {
				Object obj = (Object) it.next();
				if(obj instanceof PacGLine){
					String optionsGO = ((PacGLine) obj).getDescription();
			
					// Getting the words which follow INDIC= in the line
					int index = optionsGO.indexOf("INDIC=");
					if (index != -1){ 
						setIndic(optionsGO.substring(index +6));
					}
				}
			}
			alphanumericDelimiter = pp.getGenerationParameter().getAlphanumericDelimiter();
			generatedLanguage = pp.getGenerationParameter().getGeneratedLanguage();
			break;
		case 70:
			PacScreenWrapper ps = new PacScreenWrapper ((PacScreen)re);
			variantLanguage = ps.getCobolType().getLiteral();
			variant = ps.getGenerationParameter().getCobolType().getLiteral().substring(1);
			alphanumericDelimiter = ps.getGenerationParameter().getAlphanumericDelimiter();
			break;
		case 72:
			PacDialogWrapper pd = new PacDialogWrapper ((PacDialog)re);
			variantLanguage = pd.getCobolType().getLiteral();
			variant =  pd.getGenerationParameter().getCobolType().getLiteral().substring(1);
			alphanumericDelimiter = pd.getGenerationParameter().getAlphanumericDelimiter();
			break;
		case 101:
			PacServerWrapper pserver = new PacServerWrapper ((PacServer)re);
			variantLanguage = pserver.getCobolType().getLiteral();
			variant =  pserver.getGenerationParameter().getCobolType().getLiteral().substring(1);
			alphanumericDelimiter = pserver.getGenerationParameter().getAlphanumericDelimiter();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Set the attribute tagProcedure
	 * 
	 * @param nt
	 */
	public void setTagProcedure(NodeTag nt) {
		tagProcedure = nt;
	}
	
	/**
	 * Set the attribute nodesLevel00
	 * 
	 * @param alPnt
	 */
	public void setNodesLevel00(ArrayList<PacbaseNodeTag> alPnt) {
		nodesLevel00 = alPnt;
	}
	
	/**
	 * Set the attribute tagLinkage
	 * 
	 * @param nt
	 */
	public void setTagLinkage(NodeTag nt) {
		tagLinkage = nt;
	}
	
	/**
	 * Set the attribute afterIndex
	 * 
	 * @param nt
	 */
	public void setAfterIndex(NodeTag nt) {
		afterIndex = nt;
	}
	
	/**
	 * Set the attribute TreeTagF80ServerForSUP
	 * 
	 * @param nt
	 */
	public void setTreeTagF80ServerForSUP(NodeTag nt) {
		TreeTagF80ServerForSUP = nt;
	}
	
	/**
	 * Set the attribute inputOutputField
	 * 
	 * @param s
	 */
	public void setInputOutputField(String s) {
		inputOutputField = s;		
	}
	
	/**
	 * Set the attribute INDIC
	 * 
	 * @param s
	 */
	public void setIndic(String s) {
		indic = s;		
	}
	
	/**
	 * Set the attribute generatedLanguage
	 * 
	 * @param p
	 */
	public void setGeneratedLanguage(PacGeneratedLanguageValues p) {
		generatedLanguage = p;		
	}
	/**
	 *  Get the attribute treeTags
	 * 
	 * @return PacTreeMap<String, ArrayList<NodeTag>> : the attribute used for merge
	 */
	public PacTreeMap<String, ArrayList<NodeTag>> getTreeTags() {
		if ((treeTags == null)) {
			Ebcdic ebcdicTreeComparator = new Ebcdic();
			treeTags = new PacTreeMap<String, ArrayList<NodeTag>>(ebcdicTreeComparator);
		}
		return treeTags;
	}
	
	/**
	 * Get the attribute newTreeTags
	 * 
	 * @return PacTreeMap<String, NodeTag> : the attribute used for merge -
	 * Key is the trimmed sort of the tag
	 * Value is the Node Tag  
	 */
	public PacTreeMap<String, NodeTag> getNewTreeTags() {
		if ((newTreeTags == null)) {
			Ebcdic ebcdicNewTreeTags = new Ebcdic();
			newTreeTags = new PacTreeMap<String, NodeTag>(ebcdicNewTreeTags);
		}
		return newTreeTags;
	}

	/**
	 * Creates the Pacbase root tag
	 */
	protected NodeRootTag instanciateNodeRootTag() {
		return new PacbaseNodeRootTag(this);
	}

	/**
	 * Creates a Pacbase tag
	 */
	public NodeTag instanciateNodeTag() {
		return new PacbaseNodeTag();
	}

	/**
	 * Creates a Pacbase special node text for a carriage return
	 */
	protected NodeText instanciateCarriageReturn(String carriageReturn) {
		return new PacbaseSpecialNodeText();
	}

	@Override
	public void initializeArrays() {
		super.initializeArrays();
	}

	/**
	 * Decides by fixed sort patterns whether a tag stays fixed under this parent. The root tag or
	 * a null parent always gives false. Sorts are positional, so "I  35" under "H" reads chars 3-4
	 * as 35, below 40, and gives true; non-digits there throw NumberFormatException.
	 */
	protected boolean isGoodFather(String nodeSort, NodeTag parent) {
		if (parent instanceof NodeRootTag || parent == null)
			return false;
		String parentSort = null != parent.getProperty("sort") ? parent
				.getProperty("sort") : null;
		// Troubles with inverted blocks
		if ((nodeSort.equals("H") || nodeSort.equals("I  40   ") || nodeSort
				.equals("160     ")) && parentSort.equals("A"))
			return true;
		if (nodeSort.startsWith("I  ")
				&& Integer.parseInt(nodeSort.substring(3, 5)) < 40
				&& parentSort.equals("H"))
			return true;
		if ((nodeSort.equals("100     ") || nodeSort.equals("101     ") || nodeSort
				.equals("1  40  0")) && parentSort.equals("I  40   ")) //block 1-2
			return true;
		if (nodeSort.startsWith("1  40") && nodeSort.trim().length() > 5
				&& parentSort.equals("1  40  0")) // s/f first level
			return true;
		if (nodeSort.startsWith("100") && nodeSort.trim().length() > 3
				&& parentSort.equals("100     "))
			return true;
		if (nodeSort.startsWith("101") && nodeSort.trim().length() > 3
				&& parentSort.equals("101     "))
			return true;
		if ((nodeSort.equals("19999   ") || nodeSort.equals("3") || nodeSort
				.equals("160    0"))
				&& parentSort.equals("160     "))
			return true;
		if (nodeSort.startsWith("160") && nodeSort.trim().length() > 3
				&& parentSort.equals("160    0")) // s/f first level
			return true;
		if (((nodeSort.startsWith("2") && nodeSort.trim().length() < 4) || nodeSort
				.equals("19999  0"))
				&& parentSort.equals("19999   "))
			return true;
		if (nodeSort.startsWith("19999") && nodeSort.trim().length() > 5
				&& parentSort.equals("19999  0")) // s/f second level
			return true;
		// A sort starting with 2, trimmed shorter than 7, is fixed when its first three chars
		// start with the parent's first three. For example, "2AB10" under "2AB" gives true.
		if (nodeSort.startsWith("2") && nodeSort.trim().length() < 7
				&& nodeSort.substring(0, 3).startsWith(parentSort.substring(0, 3)))
			return true;
		if ((nodeSort.equals("3  0") || nodeSort.equals("30")) && parentSort.equals("3"))
			return true;
		if ((nodeSort.equals("30A") || nodeSort.equals("300") || nodeSort.equals("300A")) && parentSort.equals("30"))
			return true;
		if ((nodeSort.equals("3 0A") || nodeSort.equals("3 00")|| nodeSort.equals("3 00A")) && parentSort.equals("3 0"))
			return true;
		if (nodeSort.startsWith("7") && parent.getName().equals("PROCEDURE-DIVISION"))	
			return true;
		return false;
	}

	/**
	 * "160AB" trimmed is 5 long, above 3, so it can be grouped. Sorts starting with 3 or 7 use the
	 * untrimmed length and must have no "type" property.
	 */
	public boolean isGroupingPossibleFor(NodeTag node) {
		String sort = node.getProperty("sort");
		if ((sort.startsWith("I") && sort.trim().length() > 5)
				|| (sort.startsWith("100") && sort.trim().length() > 5)
				|| (sort.startsWith("101") && sort.trim().length() > 5)
				|| (sort.startsWith("160") && sort.trim().length() > 3)
				|| (sort.startsWith("2") && sort.trim().length() > 3)
				|| ((sort.startsWith("3") || sort.startsWith("7"))
						&& sort.length() > 5 && node.getProperty("type") == null)
				|| (sort.startsWith("9") && sort.trim().length() > 8))
			return true;
		return false;
	}

	/**
	 * The list must hold at least one tag. The first tag keeps its place and gets the texts of all
	 * the others appended, in list order, to its last text. The texts are read before the others
	 * are removed with their children; then the tree is cleaned.
	 */
	public void regroupTag(ArrayList<NodeTag> nts) {
		Iterator<NodeTag> itTag = nts.iterator();
		NodeTag ntResult = itTag.next();
		StringBuilder nText = new StringBuilder();
		NodeTag nttmp;
		Iterator<NodeText> itText;
		while (itTag.hasNext()) {
			nttmp = itTag.next();
			itText = nttmp.allSubNodeTexts();
			while (itText.hasNext())
				nText.append(itText.next().getContent());
		}
		itTag = nts.iterator();
		itTag.next();
		while (itTag.hasNext()) {
			NodeTag ntTag = itTag.next();
			ntTag.getParentNode().removeNodeTagAndHisChildren(ntTag);
		}
		ntResult.getLastNodeText().append(nText.toString());
		clean(false);
	}
	
	public String getModel() {
		return model;
	}
	
	public void setModel(String m) {
		model = m;
	}
	
	private boolean isCodeMvtPresentF35() {
		if(codeMvtPresentF35) return codeMvtPresentF35;
		else return false;
	}

	public boolean isStarForF80BeforeF8095() {
		return isStarForF80BeforeF8095;
	}

	private boolean isSpecialF65() {
		if(specialF65) return specialF65;
		else return false;
	}
	
	private void setCodeMvtPresentF35(Boolean b) {
		codeMvtPresentF35 = b;		
	}
	
	private void setSpecialF65(Boolean b) {
		specialF65 = b;		
	}
	
	/*
	 * TODO 
	 * Check the necessity of the methods terminateTag When we use the option Reformat Source Code
	 * 
	 */
	@Override
	protected void terminateTag(NodeTag node) {
		super.terminateTag(node);
		if (node instanceof PacbaseNodeTag) {
			PacbaseNodeTag pnt = (PacbaseNodeTag)node;
			String nodeSort = pnt.getSort();
			String action = pnt.getAction();
			PacbaseNodeTag parentPnt = null;
			if (node.getParentNode() != null && !((node.getParentNode()) instanceof NodeRootTag))
				parentPnt = (PacbaseNodeTag)(node.getParentNode());
			if (node.getName().equals("LINKAGE"))
				setTagLinkage(node);
			if (node.getName().equals("AFTER-INDEX"))
				setAfterIndex(node);
			if (nodeSort != null) {
				if (pnt.isIndiceTagI() || pnt.isIndiceTagJ()) {
					String s = null;
					if (nodeSort.charAt(0)=='4')
						s = nodeSort.substring(1);
					else
						s = nodeSort.substring(nodeSort.length()-5, nodeSort.length());
					if (pnt.isIndiceTagI())
						getTreeTagsForIndicesI().put(s, pnt);
					getTreeTagsForIndicesIJ().put(s, pnt);
				}
				if (pnt.isProcedureTag()) {
					boolean isNumberLine$ = false; // Lines whose name contains a $ after the 5th character are not fixed here
					if (node.getName().length()>6 && node.getName().substring(5).contains("$"))
						isNumberLine$ = true;
					/*
					 * Tag 2...., 3... if substitute Body or Placeholder or if the tag has already a
					 * fixed child Floated for tags which begin with 300
					 */
					if (pnt.isBodyTag() || pnt.is900Line() || pnt.isFNTag()) {
						node.setFixedTag(true);						
					} else if (parentPnt != null && (nodeSort.length() > 6 && ((pnt.getMSPName() != null && nodeSort.length() <= 12 ) 
							|| (pnt.getMSPName() == null && nodeSort.length() < 10) 
							|| nodeSort.contains("-") )) && parentPnt.getSort().length() > 6 
							&& nodeSort.substring(0,6).equals(parentPnt.getSort().substring(0,6)) 
							&& !isNumberLine$)	{
						node.setFixedTag(true);						
					}
				} else if (!nodeSort.startsWith("8") && isGoodFather(nodeSort, parentPnt)) { 
					//Tags number 8... should remain independent
					node.setFixedTag(true);
				}
			}
			// Detection of the TAG which has parameters
			if (node.getName().indexOf('$') >=0) {
				getTreeNodesWithParam().add(node);
			}
			else {	
				String level =null;
				level = pnt.getLevel();			
				if ((nodeSort != null && nodeSort.indexOf('$') >=0) || (level != null && level.indexOf('$') >=0) || (pnt.getRef() != null && pnt.getRef().indexOf('$') >=0)) {
					getTreeNodesWithParam().add(node);
				}					
			} 
			NodeText nt = node.getNodeText();
			if (nt != null && nt.getContent().indexOf('$') >=0) {
				getTreeNodesWithParam().add(nt);
			}
			
			// Keyed by trimmed sort, so a later tag with the same trimmed sort replaces the
			// earlier one. Body, FN and 900 lines are left out.
			if (nodeSort != null && !pnt.isBodyTag() && !pnt.isFNTag() && !pnt.is900Line()) {				
				getNewTreeTags ().put(nodeSort.trim(), node);
			}
			String model = node.getNodeTree().getRootTag().getProperty("model");
			if (model != null && (model.equals("folder") || model.equals("folder_monit"))) {
				terminateTagForFolder(node);
			}
			if (nodeSort != null) {
				// This early return also skips the treeTags and treeSorts registration, the
				// dialog, client and server handlers and all the MSP handling below. It applies to
				// procedure tags with no level and no action, a sort shorter than 8, and that are
				// neither the PROCEDURE nor the PROCEDURE-DIVISION tag.
				if ((pnt.isProcedureTag() && pnt.getLevel()==null && nodeSort.length() < 8 && !pnt.isProcedure() && !pnt.isProcedureDivision() && action == null)) { 
					return;
				}
				// Excluded tag with format special line like AA, AD....
				if (nodeSort.length() > 13 && !nodeSort.endsWith("A ")) {
					return;
				}
				if (pnt.isSpecialLineProcedure()) { //E.g. AA AD SS SD FY FD
					// key sort: the 6 first characters followed by the characters from the 10th one
					StringBuilder sb = new StringBuilder();
					sb.append(nodeSort.substring(0, 6));
					sb.append(nodeSort.substring(9));
					ArrayList<NodeTag> nodeTags = getTreeTags().get(sb.toString());
					if (nodeTags != null && nodeTags.indexOf(node) == -1)					
						nodeTags.add(node);
					else {
						nodeTags = new ArrayList<NodeTag>();
					nodeTags.add(node);
					getTreeTags().put(sb.toString(), nodeTags);
					}
				} else {
					// Do not keep internal Pacbase tag. Ex: '4SFTO-IPARA IF CRI2-APP-OK'
					if (nodeSort.charAt(0) != '4' || nodeSort.length() < 4 || pnt.getName().charAt(0) != 'I' ) {
						ArrayList<NodeTag> nodeTags = new ArrayList<NodeTag>();
						nodeTags.add(node);
						getTreeTags ().put(pnt.getSort().trim(), nodeTags);
					}
				}
				// Creation of the ArrayList used for the initialization of the hashmap treeSorts
				// key = sort, value = List of sorts				
				ArrayList<String> sorts = new ArrayList<String>();
				sorts.add(nodeSort);	
				if (getTreeSorts().containsKey(nodeSort)){
					sorts.addAll(getTreeSorts().get(nodeSort));
				}
				getTreeSorts().put(nodeSort, sorts);
				if (nodeSort.startsWith("90A")) {
					String textForDeclaratives = node.getFirstNodeText().getContent();
					// "DECLARATIVES." at index 7 records the fixed key "90A0  A". "SEC" at index 7
					// with "SECTION." anywhere records the first six chars plus "A", so
					// "90A123XYZ" gives "90A123A".
					if (textForDeclaratives.contains(declaratives) && textForDeclaratives.indexOf(declaratives)==7) {
						getTreeTagsForDeclaratives().add("90A0  A");
					} else if (textForDeclaratives.contains(secDeclaratives) && textForDeclaratives.indexOf(secDeclaratives)==7
							&& textForDeclaratives.contains(sectionDeclaratives)) {
						String sort = nodeSort;
						if (nodeSort.length()>6) {
							sort = sort.substring(0, 6);
						}
						getTreeTagsForDeclaratives().add((sort) + "A");
					}
				}
			}
			if (getModel()!=null && (getModel().equals("dialog")  
					|| getModel().equals("client")  
					|| getModel().equals("client_monit")  
					|| getModel().equals("server_monit")  
					|| getModel().equals("commun_monit")  
					)) {
				terminateTagForDialogOrCSClient(node);
			}
			if (model != null && (model.equals("dialog")  
					|| model.equals("client")  
					|| model.equals("client_monit")  
					|| model.equals("server_monit")  
					|| model.equals("commun_monit")  
					)) {
				terminateTagForDialogOrCSClient(node);
			}
			if ((getModel()!=null && getModel().equals("server") ) || (model != null && model.equals("server"))) {
				terminateTagForCSServer(node);
			}
			// Get the creation functions
			if (getModel()!=null && ((node.getNodeTree()).getRootTag()).getProperty("model")==null) { // Limit to a basic context
				terminateTagForCreationSubFunction(node);
			}
			
			if (pnt.getMSPName() != null) {
				if (!pnt.isProcedureTag() && action != null && action.equals("*R") && pnt.getRef() != null) {
					// Ex: 200013-C*RCALL PARA1
					getTreeTagsForOutOfProcSubstitution().add(node);
				}
				if(pnt.isNxxOrNxxyyTag() && !pnt.getMSPName().equals("MSPVIRT")) {
					// Titles are grouped by the first six chars of their sort, in tag order.
					String sort6c = pnt.getSort().substring(0,6);
					if(getTitlesForSuppressDouble().get(sort6c) != null) {
						getTitlesForSuppressDouble().get(sort6c).add(node); 
					} else {
						ArrayList<NodeTag> alnt = new ArrayList<NodeTag>();
						alnt.add(node);
						getTitlesForSuppressDouble().put(sort6c, alnt);
					}
				}
				//Registration of the inhibited functions
				if (node.getNodeText() != null && node.getNodeText().getContent().indexOf("*!SUP")!=-1) {
					// SUP key: sorts longer than 9 chars keep chars 0-5 plus chars 9-11, so they
					// need at least 12 chars. For example, "9200AB   CDE" gives "9200ABCDE".
					// isSUPFunction later compares only the first six chars of these keys.
					StringBuilder sb = new StringBuilder(9);
					if (nodeSort.length() > 9) {
						sb.append(nodeSort.substring(0, 6));
						sb.append(nodeSort.substring(9,12));
					}
					else 
						sb.append(nodeSort);
					if (getFunctionsSUP().indexOf(sb.toString()) == -1) {
						getFunctionsSUP().add(sb.toString());
					}
				}			
				// Array of the functions of the tags with the MSP name 80EX
				if ("\u00a3\u00a380EX".equals(pnt.getMSPName())) {
					// The first six chars of the sort, each recorded once.
					String s = pnt.getSort().substring(0,6) ;
					if (getFunctions80EX().indexOf(s) == -1)
						getFunctions80EX().add(pnt.getSort().substring(0,6));					
				}
				if ((node.getName()).equals("PROCEDURE-DIVISION"))
					setTagProcedure(node);
				// For SUP function
				if (getModel() != null && action != null && action.equals("R")) {
					getTreeNodesWithSUP().add(node);
				}
				// The function is chars 1-2 of the sort. Batch keeps only functions generated in
				// batch, while dialog and client models keep all but function 05. No duplicates
				// are added.
				if (getModel() != null && pnt.isForFunction()
						&& ((getModel().equals("batch") && isGeneratedBatchFunction(nodeSort.substring(1, 3)))
						|| ((getModel().equals("dialog") || getModel().equals("client")  
								|| getModel().equals("client_monit")  
								|| getModel().equals("server_monit")  
								|| getModel().equals("commun_monit")  
								) && !pnt.isFunction05()))) {
					String function = nodeSort.substring(1, 3);
					if (getOverrideFunctions().indexOf(function) == -1)
						getOverrideFunctions().add(function);			
				} 
				// Lines 00
				if ("00".equals(pnt.getLevel()))
					getNodesLevel00().add(pnt);
			}
		}
	}
	
	/**
	 * Tells whether the function is one generated in a batch program
	 */
	protected boolean isGeneratedBatchFunction(String s) {
		// Fixed list of two-char function codes generated in batch programs.
		if (s.equals("01") || s.equals("05") || s.equals("10") || s.equals("20") || s.equals("22") 
				|| s.equals("24") || s.equals("26") || s.equals("30") || s.equals("33") ||  s.equals("36")
				|| s.equals("39") || s.equals("42") || s.equals("45") || s.equals("51") || s.equals("70")
				|| s.equals("73") || s.equals("76") || s.equals("8E") || s.equals("90") || s.equals("95") )
			return true;
		return false;
	}

	protected void terminateTagForDialogOrCSClient(NodeTag node) {
		if (node instanceof PacbaseNodeTag) {
			PacbaseNodeTag pnt = (PacbaseNodeTag)node;
			String nodeSort = pnt.getSort();
			String action = node.getProperty("action");
			
			// In these models, procedure tags with a category whose chars 4-5 are "A ", "R " or "Z
			// " are always fixed.
			if (nodeSort != null && pnt.isProcedureTag() 
					&& pnt.getCateg() != null && nodeSort.length() > 3 && 
							(((nodeSort.substring(4,6)).equals("A "))|| ((nodeSort.substring(4,6)).equals("R ")) || ((nodeSort.substring(4,6)).equals("Z ")))
			) {
				node.setFixedTag(true);
			}
			// LINE WITH *R
			if (nodeSort != null && pnt.isProcedureTag() 
					&& nodeSort.length() > 2 && pnt.getMSPName() != null && dialogFunctions.contains(nodeSort.substring(1, 3)) 
					// all except the sub-function 25-99
					&& !(nodeSort.substring(1,3).equals("25") && nodeSort.substring(4,6).equals("99"))
			) {
				//add ZZ to the REFIN
				String nodeLevel = pnt.getLevel();
				NodeTag parentNode = node.getParentNode();
				if ((action == null || action.startsWith("*"))
					&& (pnt.getRef() == null || node.getProperty("remove_properties") != null)) {
					if (nodeLevel!= null){
						// ZZ is added when the previous line does not belong to the same function
						PacbaseNodeTag previousNode =  (PacbaseNodeTag) node.getPreviousSiblingWithoutSNT();
						// ZZ is set only if the subfunction is not blank and the sort is not 80
						// 95, 80 98 or 80 99. The model must not be commun_monit, or no text may
						// contain *!SUP. Then one of these must hold: there is no previous
						// sibling; it has another function; it already has refInPgm ZZ; or, for
						// function 25, this level is not greater than the previous one. For
						// example, previous level 10 and own level 10 gives ZZ, but own level 12
						// does not.
						if (nodeSort.substring(4,6).trim().length() != 0
								&& ((this.getModel() != null && !this.getModel().equals("commun_monit"))
										|| node.getAllNodeTexts().toString().indexOf("*!SUP") == -1)
								&& !nodeSort.substring(1,6).equals("80095") && !nodeSort.substring(1,6).equals("80098") && !nodeSort.substring(1,6).equals("80099")
								&& (previousNode == null
										|| !previousNode.getSort().substring(1,3).equals(nodeSort.substring(1,3))
										|| (previousNode.getRefPgm() != null && previousNode.getRefPgm().equals("ZZ"))
										|| (nodeSort.substring(1,3).equals("25")
												&& previousNode.getSort().substring(1,3).equals(nodeSort.substring(1,3))
												&& previousNode.getLevel() != null
												&& !(Float.valueOf(nodeLevel) > Float.valueOf(previousNode.getLevel()))))) {
							node.getProperties().setProperty("refInPgm", "ZZ");
						}
						// Level 10 of function 80 becomes 09.5, which compares numerically between
						// 09 and 10.
						if (pnt.isFunction80() && node.getProperties().getProperty("level").equals("10"))
							node.getProperties().setProperty("level", "09.5");
					} else if (parentNode instanceof PacbaseNodeRootTag) {
						node.getProperties().setProperty("refInPgm", "ZZ"); 
					}
				}
				
				//Get the non empty references for the *R (key: function)
				// do not take in account *R P1
				String mspName = pnt.getMSPName();
				if (action != null && action.equals("*R")) {
					if (pnt.isFunction80() 
							&& pnt.getLevel().equals("10")) {
						if (pnt.getRef() != null && pnt.getRef().trim().indexOf(" ") == -1) {
							// changing the level from 10 to 09.5
							node.getProperties().setProperty("level", "09.5");
						}
					}
					if (!isSUPFunction(pnt)) {
						if (mspName != null && getHashmapForStarR().containsKey(nodeSort.substring(1,3))) {
							ArrayList<String> al = getHashmapForStarR().get(nodeSort.substring(1,3));
							String ref = pnt.getRef();
							if (ref != null) {
								// Function 20 references longer than six chars are cut to six. A
								// reference containing " P1" loses its last char, so "ABCD P1"
								// becomes "ABCD P".
								if (pnt.isFunction20() && ref.trim().length() > 6) {
									ref = ref.substring(0, 6).trim();
								}
								//Do not keep *P1 if we have *R 
								if (ref.indexOf(" P1") != -1)
									ref = ref.substring(0, ref.length()-1);
								al.add(ref.trim());
							}
						} else {
							ArrayList<String> al = new ArrayList<String>();
							String ref = pnt.getRef();
							if (ref != null) {
								if (pnt.isFunction20() && ref.trim().length() > 6) {
									ref = ref.substring(0, 6).trim();
								}
								//Do not keep *P1 if we have *R 
								if (ref.indexOf(" P1") != -1)
									ref = ref.substring(0, ref.length()-1);
								al.add(ref.trim());
							}
							// The flag is raised only when the function 80 list is first created,
							// and only if that subfunction sorts before "95" in EBCDIC order.
							getHashmapForStarR().put(nodeSort.substring(1, 3), al);
							//To manage if the sort function 80 before 80 95
							if (pnt.isFunction80() 
									&& EBCDICCompare.stringCompare( nodeSort.substring(4, 6),"95")<0)
								isStarForF80BeforeF8095 = true;
						}
					}
				}
			}
			
			// This reads the root tag's "model" property, not the model field.
			String model = getRootTag().getProperty("model");
			if (model != null && (model.equals ("dialog") || model.equals("client")
					|| model.equals("client_monit") || model.equals("server_monit") || model.equals("commun_monit")) 
					&& pnt.getMSPName() == null){
				if (node.getName().equals("INPUT-SCREEN-FIELDS"))
					setInputOutputField(node.getNodeText().getContent());
				if (pnt.isFunction35() && "06".equals(pnt.getLevel())) {
						setCodeMvtPresentF35(true);
					}
				// Special 65 when no text of the tag contains "F65A."
				if (pnt.isFunction65() && "05.5".equals(pnt.getLevel()) && "A".equals(pnt.getCateg())) {
					// The flag ends true only if no text of the tag contains "F65A.". Each pass
					// sets it true, and the first match sets it false and stops. A tag with no
					// texts leaves the flag unchanged.
					for (int i = 0; i < pnt.getAllNodeTexts().size(); i++) {
						setSpecialF65(true);
						NodeText nText = pnt.getAllNodeTexts().get(i);
						if (nText.getContent().indexOf("F65A.") != -1) {
							setSpecialF65(false);
							break;
						}
					}
				}
				// For special traitment on *R
				if (pnt.getRef() != null && dialogFunctions.contains(nodeSort.substring(1, 3))){
					if (pnt.isFunction80()) {
						terminateTagForDialogOrCSClientForF80(node, this.getRootTag().getProperty("model"));
					} else if (!model.equals("client") && !model.equals("client_monit") 
							|| !pnt.isFunction60() || !pnt.getName().endsWith("-2") )
						getTreeNodesForStar().put(nodeSort.substring(1, 3) + pnt.getRef().trim(), nodeSort.substring(4,6));
				}
			}
		}
	}

	/**
	 * Matches on the first six chars of the sort, that is function plus subfunction.
	 */
	private boolean isSUPFunction(PacbaseNodeTag pnt) {
		for(int i=0; i<getFunctionsSUP().size(); i++) {
			String sort = getFunctionsSUP().get(i); //sort: function + subfunction
			if (sort.substring(0,6).equals(pnt.getSort().substring(0,6)) ) {
				return true;
			}
		}
		return false;
	}

	// For special traitment on *R 
	protected void terminateTagForDialogOrCSClientForF80(NodeTag node, String model) {
		PacbaseNodeTag pnt = (PacbaseNodeTag)node;
		String nodeSort = pnt.getSort();
		String ref = pnt.getRef();
		// Dialog stores chars 6-8 of the sort and other models chars 4-8. For "9800A1234", dialog
		// gives "234" and the others "A1234". The key is "80" plus the trimmed ref.
		if (model.equals("dialog")) {
			getTreeNodesForStar().put((nodeSort.substring(1, 3) + ref.trim()), nodeSort.substring(6,9));
		} else
			getTreeNodesForStar().put((nodeSort.substring(1, 3) + ref.trim()), nodeSort.substring(4,9));
	}
	
	/**
	 * @param node
	 * Registers the first tag of each creation function and subfunction
	 */
	protected void terminateTagForCreationSubFunction(NodeTag node) {
		PacbaseNodeTag pnt = (PacbaseNodeTag)node;
		String nodeSort = pnt.getSort();
		// The sort is trimmed longer than 6, starts with '9', and has '0' at index 3. Its tail
		// after six chars must not be "A" or "B" and must not start with "A*" or "$". Tags whose
		// parent has the same function and subfunction are skipped. The key is "9" + function +
		// "0" + subfunction + "A" + refPgm, so "9100ABXY" gives "9100ABA" followed by the refPgm.
		if (nodeSort.trim().length() > 6 && nodeSort.charAt(0) == '9') {
			String function = nodeSort.substring(1,3);
			String subFunction = nodeSort.substring(4,6);
			String endSort = null;
			if (nodeSort.length() > 6)
				endSort = nodeSort.substring(6).trim();
			if (function.trim().length() > 0 && nodeSort.charAt(3) == '0'
					&& endSort != null 
					&& !endSort.equals("A") && !endSort.startsWith("A*") && !endSort.startsWith("$")
					&& !endSort.equals("B") ) {
				NodeTag parentNode = node.getParentNode();  
				String parentNodeSort = parentNode.getProperty("sort");
				String parentFunction = null;
				String parentSubFunction = null;
				if (parentNodeSort != null && parentNodeSort.trim().length() > 6) {
					parentFunction = parentNodeSort.substring(1,3);
					parentSubFunction = parentNodeSort.substring(4,6);
				}
				if (!(function.equals(parentFunction) && subFunction.equals(parentSubFunction))) {
					StringBuilder sb = new StringBuilder(9);
					sb.append('9');
					sb.append(function);
					sb.append('0');
					sb.append(subFunction);
					sb.append('A');
					String refInPgm = pnt.getRefPgm();
					if (refInPgm != null)
						sb.append(refInPgm);
					if (getCreationFunctionsAndSubFunction().get(sb.toString()) == null) {
						//The first one is kept
						getCreationFunctionsAndSubFunction().put(sb.toString(), (PacbaseNodeTag)node);
					}
				}
			}
		}
	}


	/**
	 * @param node
	 * Registers the tags of function 80 in a folder
	 */
	protected void terminateTagForFolder(NodeTag node) {
		PacbaseNodeTag pnt = (PacbaseNodeTag)node;
		// Only sorts starting with "980"; a later tag with the same sort replaces the earlier one.
		if (pnt.getSort().startsWith("980"))
			getTreeTagsF80Folder().put(pnt.getSort(), pnt);
	}
		
	/**
	 * @param node
	 */
	protected void terminateTagForCSServer(NodeTag node) {
		PacbaseNodeTag pnt = (PacbaseNodeTag)node;
		String nodeSort = pnt.getSort();
		String action = pnt.getAction();
		String reference = pnt.getRef();
		// LOGICAL VIEW
		if (pnt.getMSPName() == null && nodeSort != null) {
			// Logical view or segment: chars 2-5 trimmed, each recorded once.
			if ((nodeSort.startsWith("9K") || nodeSort.startsWith("9O")) ) {
				String view = nodeSort.substring(2,6);
				if (!getLogicalViewForServer().contains(view.trim())) {
					getLogicalViewForServer().add(view.trim());							
				}
			}
			// SEGMENT
			if ((nodeSort.startsWith("9P") || nodeSort.startsWith("9Q") || nodeSort.startsWith("9S") || nodeSort.startsWith("9T")) ) {
				String segment = nodeSort.substring(2,6);
				if (!getSegmentForServer().contains(segment.trim())) {
					getSegmentForServer().add(segment.trim());							
				}
			}
		}
		//F80 for SUP
		if (pnt.getMSPName() != null && nodeSort.substring(1,3).equals("80") && nodeSort.substring(4,6).equals("  ") 
				&&  node.getAllNodeTexts().toString().indexOf("*!SUP") != -1) {
			setTreeTagF80ServerForSUP(node);
		}
		String mspName = pnt.getMSPName();		
		// Add the non empty reference to the *R (function or logical view/segment)
		if (action != null && action.equals("*R") && !isSUPFunction(pnt)) {
			String function = nodeSort.substring(1,3);
			String subFunction = nodeSort.substring(4,6);
			// Every *R is kept except a function 80 one whose trimmed reference is "OKKO" and
			// whose subfunction is not 99.
			if (!function.equals("80") || subFunction.equals("99") || reference == null || !reference.trim().equals("OKKO")) {
				if (function.equals("80") || function.equals("81")) {
					// A blank or null reference under function 80 is recorded as "99". Function 81
					// keeps a null reference out only when it creates the list.
					if (function.equals("80") && (reference == null || reference.trim().length() == 0)) {
						reference = "99";
					}
					if (getHashmapForStarR().containsKey(nodeSort.substring(1,3))) {
						ArrayList<String> al = getHashmapForStarR().get(function);
						al.add(reference.trim());							
					} else {
						ArrayList<String> al = new ArrayList<String>();
						if (reference != null)
							al.add(reference.trim());
						getHashmapForStarR().put(function, al);
					}
				} else {
					// By logical view or segment
					String logicalViewOrSegment = ((PacbaseNodeTag) node).getLogicalViewOrSegmentForServer((PacbaseNodeTag) node).trim();
					if (getHashmapForStarR().containsKey(logicalViewOrSegment)) {
						ArrayList<String> al = getHashmapForStarR().get(logicalViewOrSegment);
						// An existing empty list (created by a *C ... R line) takes no references.
						// In a non-empty list, a repeated reference is not added again but is
						// recorded in doubleStarRServer.
						if (al.size() > 0) {									
							if(al.indexOf(reference.trim()) == -1)	
								al.add(reference.trim());
							else
								getDoubleStarRServer().add(reference.trim());
						}
					} else {
						ArrayList<String> al = new ArrayList<String>();
						al.add(reference.trim());
						getHashmapForStarR().put(logicalViewOrSegment, al);
					}
				}
			}
		}			
		// Add the non empty reference to the *A or *P or *B (hashmapForStarAPB)
		if (action != null && (action.equals("*A") || action.equals("*P") || action.equals("*B")) && reference.trim().indexOf(" ") != -1 
				&& !isSUPFunction(pnt)) {
			String function = nodeSort.substring(1,3);
			if (!function.equals("80") && !function.equals("81")) {//Not for the function 80/81
				// By logical view or segment
				String logicalViewOrSegment = ((PacbaseNodeTag) node).getLogicalViewOrSegmentForServer((PacbaseNodeTag) node).trim();
				StringBuilder sb = new StringBuilder();
				sb.append(action);
				sb.append(" ");
				sb.append(logicalViewOrSegment);
				sb.append(" ");
				sb.append(reference);
				if (getHashmapForStarAPB().containsKey(sb.toString().trim())) {
					ArrayList<String> al = getHashmapForStarAPB().get(sb.toString().trim());
					if (al.size() > 0)									
						al.add(nodeSort);
				} else {
					ArrayList<String> al = new ArrayList<String>();
					al.add(nodeSort);
					getHashmapForStarAPB().put(sb.toString().trim(), al);
				}
			}
		}
		//To get the logical view and segment which have *C with a reference ending by R
		if (action != null && action.equals("*C") && reference.trim().endsWith(" R")) {			
			if (reference.startsWith("BS ")) {
				ArrayList<String> al = new ArrayList<String>();
				getHashmapForStarR().put("BS", al);							
			}
			else if (reference.startsWith("ES ")) {
				ArrayList<String> al = new ArrayList<String>();
				getHashmapForStarR().put("ES", al);							
			}
			else {
				ArrayList<String> al = new ArrayList<String>();
				getHashmapForStarR().put(reference.substring(0, 4), al);							
			}				
		}		
		// Fixed or floating tags for the lines with a level
		if (nodeSort != null && nodeSort.startsWith("9") 
				&& pnt.getMSPName() != null) {
			String nodeLevel = pnt.getLevel();
			if (action == null && nodeLevel != null && ((PacbaseNodeTag) node).getReference(((PacbaseNodeTag) node)).trim().length() > 0) {
				NodeTag previousNode =  (NodeTag) node.getPreviousSiblingWithoutSNT();
				PacbaseNodeTag parentNode = (PacbaseNodeTag) node.getParentNode();
				String parentNodeAction = null;
				String parentNodeRef = null;
				if (parentNode != null) {
					parentNodeAction = parentNode.getAction();
					parentNodeRef = parentNode.getRef();
				}
				// The line floats and takes the parent's reference only under these conditions.
				// The previous sibling must be a -BODY tag or not fixed. The parent must be a *C
				// whose trimmed reference is longer than 5, has its first space at index 4 (for
				// example "ABCD XY"), and contains neither " EX " nor "USER ".
				if (previousNode != null && (previousNode.getName().endsWith("-BODY") || !previousNode.isFixedTag()) && 
				// A line without ref is found after the *C  with  a good ref
					parentNodeAction != null && parentNodeAction.equals("*C")
					&& parentNodeRef != null
					&& parentNodeRef.trim().length() > 5 && parentNodeRef.trim().indexOf(" ") == 4
					&& parentNodeRef.trim().indexOf(" EX ") == -1
					&& parentNodeRef.trim().indexOf("USER ") == -1) {
					node.setFixedTag(false);
					Properties properties = node.getProperties();
			   		properties.setProperty("ref", (parentNodeRef));
			   	} else if ( previousNode != null || parentNode != null) {
			   		String previousLevel = previousNode != null ? previousNode.getProperty("level") : null;
					// Levels compare as numbers. A line floats only if the previous sibling is not
					// fixed, has no level or a level at least its own, and its own level is above
					// 10. For example, previous 15 and own 12 floats, but own 10 is fixed.
					if (previousNode != null && !previousNode.isFixedTag() && 
							(previousLevel == null || Float.valueOf(previousLevel) >= Float.valueOf(nodeLevel)) && 
							Float.valueOf(nodeLevel) > 10) {
						// Not fixed
						node.setFixedTag(false);
					} else {
						node.setFixedTag(true);
					}
			   	}
			}
		}
	} 
}
