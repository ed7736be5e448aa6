/*
 * Picks the index at which a function is inserted into a list of IFunction entries for a server
 * program, refining the inherited dialog rules. The constructor that takes generated info loads a
 * table from the PROCEDURE tag's "functions" property. That table gives some functions a logical
 * view and a location code. Each getIndexForFunction call first rescans the tree with
 * initIndexesForSpecificPattern, which resets and fills the inherited index fields and
 * endIndexForEndBlock. The placement helpers and updateNbOfDependents read those fields, so they
 * depend on that scan having run on the same tree.
 */
package com.ibm.pdp.pacbase.extension.organize;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.Hashtable;
import java.util.List;

public class ServerTreeHandler extends DialogTreeHandler {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	private static final String PROCEDURE_NAME = "PROCEDURE"; 
	
	private static final String FCT_LOGICALVIEW_PROPERTY = "functions" ; 
	
	/**
	 * Index of the last function whose COBOL name starts with "F81". It is -1 before any scan and
	 * 0 after a scan that finds none.
	 */
	int endIndexForEndBlock = -1 ;
	
	/**
	 * Maps a function name to its logical view and location. It stays empty with the no-argument
	 * constructor, which turns off logical-view placement.
	 */
	private Hashtable<String, FunctionWithLv> lvFunctions = new Hashtable<String, ServerTreeHandler.FunctionWithLv>();
	
	
	private class FunctionWithLv {
		String logicalView = null ;
		String location = null ; 
		
		public FunctionWithLv (String logicalview, String location) {
			super();
			this.logicalView = logicalview;
			this.location = location.trim();
		} 
		
		public String getLogicalView() {
			return  this.logicalView ; 
		}

		public String getLocation() {
			return  this.location ; 
		}

		
	}
	
	
	/**
	 * Creates a new ServerTreeHandler
	 */
	public ServerTreeHandler() {
		super();
		// default constructor
	}
	
	public ServerTreeHandler(IGeneratedInfo genInfo) {
		
		super() ;
		searchFunctionsWithLv(genInfo);
	}
	
	protected void searchFunctionsWithLv (IGeneratedInfo genInfo){
		 IBuilderTag tag = genInfo.toGeneratedInfoBuilder().tagFromName(PROCEDURE_NAME) ; 
		 String param = tag.getProperty(FCT_LOGICALVIEW_PROPERTY) ; 
		 
		 if (param == null || param.length() <= 0)
			 return ; 
		 
		 // Two spaces fill an empty logical view. For example, "F20,LV1,A,F30,,P" splits into six
		 // parts, giving F20 → (LV1, A) and F30 → ("  ", P). The -1 limit keeps a trailing empty
		 // location.
		 param = param.replaceAll(",,", ",  ,") ;// handle missing lv 		 
		 String [] params = param.split(",", -1) ;
		 // entries are triples: function, logical view, location
		 for (int i= 0; i + 2 < params.length ; i+=2, i++) 
			 lvFunctions.put(params[i], new FunctionWithLv(params[i+1], params[i+2]));
			 


	}
	

	/**
	 * Placement is tried in this order: an exact tag or COBOL-name match; a logical-view position
	 * when no prefix match exists; after the F81 block for level 5 or when no prefix match exists;
	 * an absolute position among non-generated functions when f has no reference; a relative
	 * position after the block; then the parent's rule. A null f becomes a placeholder named name.
	 */
	protected int getIndexForFunction(IFunction f, List<IFunction> tree, String name) {
		String functionName = (f == null)?getFunctionName(name):getFunctionName(f .getCobolName()) ;
		
		if (f == null)
			f = new PrivateDefaultFunction(name, name);
		
		initIndexesForSpecificPattern(f, tree, functionName) ;


		// Zero is the not-found value of these indexes, so a match at position 0 does not count.
		if (indexForf > 0) // exact name are found
			 return indexForf; 
		
		if (indexForStartOfFct == 0 && lvFunctions.containsKey(functionName)) {
			int ind = searchIndexForLvLocation (f,tree,functionName );
			if (ind > 0)
				return ind ; 
		}
		
		if (compareFloatLevel(f.getLevel(), 5.0F) || indexForStartOfFct == 0)	{
			 // When the block ends the tree, the result is tree.size(), meaning append. Otherwise
			 // the offset found in the tail after the block is shifted back to a whole-tree index.
			 if (endIndexForEndBlock == tree.size()-1)
				return endIndexForEndBlock+1 ;
			 else
					return endIndexForEndBlock + 1 + super.getIndexForFunctionToUpdate(f, tree.subList(endIndexForEndBlock + 1, tree.size()), name) ;
		}
		
		List<IFunction> nonGeneratedFctTree = getNonGeneratedFunctionsList(tree.subList(indexForStartOfFct, indexForEndOfFct + 1)) ;
		
		if (f.getReference() == null || f.getReference().trim().length() == 0) {
			int index  = searchIndexForAbsoluteLocation (f, tree, nonGeneratedFctTree) ; 
			if (index > 0)
				return index ;
			
			indexForGeneratedTagName = -1;
		}
		
		// compute relative location
		if (indexForGeneratedTagName < 0) 
			return endIndexForEndBlock + getIndexForFunctionToUpdate(f, tree.subList(endIndexForEndBlock , tree.size()) , name) ;
	
		
		return super.getIndexForFunction(f, tree, name) ;
		
	}
	
	/**
	 * Returns the first index whose COBOL name starts with f's COBOL name, or the last index when
	 * none does. An empty list gives -1.
	 */
	protected int getIndexForFunctionToUpdate(IFunction f, List<IFunction> tree, String name)  {
		
		if (f == null)
			f = new PrivateDefaultFunction(name, name);
		
		int i = 0 ;
		
		for (i=0; i < tree.size() ; i++) {
			if (tree.get(i).getCobolName().startsWith(f.getCobolName()))
				return i ;
		}
		
		return i-1 ;
	}

	protected void initIndexes() {
		super.initIndexes();

		endIndexForEndBlock = 0 ;
	}

	/**
	 * One pass sets four indexes. indexForf ends on the last entry sharing f's tag or COBOL name.
	 * indexForStartOfFct lands on the first entry prefixed by f's COBOL name or by functionName.
	 * indexForEndOfFct ends on the last entry after that start. endIndexForEndBlock ends on the
	 * last "F81" entry.
	 */
	protected void initIndexesForSpecificPattern(IFunction f, List<IFunction> tree, String functionName) {
		initIndexes() ; 
		
		for (int i=0; i< tree.size(); i++) {
				
			if (f.getTagName().equals(tree.get(i).getTagName()) 
					|| f.getCobolName().equals(tree.get(i).getCobolName())) 
				indexForf = i ; 
			
			if (
					(tree.get(i).getCobolName().startsWith(f.getCobolName()) 
					|| tree.get(i).getCobolName().startsWith(functionName)
					) && indexForStartOfFct == 0)
				indexForStartOfFct = i ; 
			
			if (indexForStartOfFct > 0) // last index once the start of the function is found
				indexForEndOfFct = i ; 
			
			if (tree.get(i).getCobolName().startsWith("F81"))
				endIndexForEndBlock = i;
		}
			
	}
	protected boolean isFunctionForRelativeLocation (String name, List<IFunction> tree) {
		if (tree != null )
		for (int i= endIndexForEndBlock ; i < tree.size(); i++) 
			if (getFunctionName(tree.get(i).getCobolName()).startsWith(name))
				return false ;
		
		return true ; 
	}
	
	
	/**
	 * When the entry just before the comparator's hit has f's function name, the slot after that
	 * entry in the full tree is returned; otherwise the hit's full-tree index is returned. A
	 * result of -1 falls back to a slot after the F81 block.
	 */
	protected int searchIndexForAbsoluteLocation (IFunction f, List<IFunction> tree, List<IFunction> nonGeneratedFctsTree) {
		
		int ind = getIndexForFunction(f, nonGeneratedFctsTree, "", getDefaultComparator()) ;

		if (ind >=0) {
			String function = getFunctionName(f.getCobolName()) ;
			if (ind>0 && function.equals(getFunctionName(nonGeneratedFctsTree.get(ind-1).getCobolName())))
				return tree.indexOf(nonGeneratedFctsTree.get(--ind)) +1;  // insert function after function generated   

			return tree.indexOf(nonGeneratedFctsTree.get(ind));
		}
		
		if (ind == -1) 
			ind =  endIndexForEndBlock + 1 +  getIndexForFunctionToUpdate(f, tree.subList(endIndexForEndBlock+1, tree.size() ), null) ;
		
		return ind ;
	}

	
	protected boolean isEndForPattern (IFunction fct) {
		if (getFunctionName(fct.getCobolName()).startsWith("F81"))
			return true  ;
		
		return super.isEndForPattern(fct) ;
	}

	
	protected boolean isEndForServerFunctions (IFunction fct) {
		return (getFunctionName(fct.getCobolName()).startsWith("F80") 
				|| fct.getCobolName().startsWith("F81CA") 
				|| fct.getCobolName().startsWith("F81ER") 
				|| fct.getCobolName().startsWith("F81HC") 
				|| fct.getCobolName().startsWith("F81RE")); 
	}
	
	/**
	 * Needs an lvFunctions entry for functionName, which the caller checks. A blank location, or
	 * no function prefixed "F" plus the view, gives -1. Code "A" returns the index before the
	 * view's first function, and "P" scans forward. Any other code, or a first function at index
	 * 0, returns that index unchanged.
	 */
	private int searchIndexForLvLocation(IFunction f, List<IFunction> tree, String functionName) {
		FunctionWithLv lvFct = lvFunctions.get(functionName) ; 
		
		if (lvFct.getLocation().trim().length() == 0)    // no location given
			return -1 ; 
		
		int ind =  getIndexForFunctionToUpdate (null, tree, "F"+lvFct.getLogicalView()) ; 
		if (ind >= 0 && !tree.get(ind).getCobolName().startsWith("F"+lvFct.getLogicalView()))
			return -1 ; 
		
		if (ind > 0) {
			if ("A".equals(lvFct.getLocation()))
				return ind-1 ; 
			
			if ("P".equals(lvFct.getLocation())) {
				
				String ref = lvFct.getLogicalView()+ " " + lvFct.getLocation().trim() ;
				int i = ind ; 
				// The scan stops at an entry outside the view's prefix whose table entry is
				// missing or names another view. It also stops at one whose reference is null,
				// equals ref or belongs to functionName, provided it sorts after f by EBCDIC
				// comparison. FSERVER-END and FEND-PGM stop it too. Running off the end gives
				// tree.size().
				for (i=ind; i < tree.size() ; i++) {
					IFunction fct = tree.get(i) ; 
					
					if (!fct.getCobolName().startsWith("F"+lvFct.getLogicalView())) {  // not function for this lv
						FunctionWithLv currentFct = this.lvFunctions.get(getFunctionName(fct.getCobolName())) ;
						
						if (currentFct == null || !currentFct.getLogicalView().equals(lvFct.getLogicalView())) // no longer this logical view
							return i;
						
						String currentRef = fct.getReference()  ;
						if  ((currentRef == null || ref.equals(currentRef.trim()) || functionName.equals(getFunctionName(fct.getCobolName())) ) &&
								EBCDICCompare.stringCompare(f.getCobolName(), fct.getCobolName()) < 0)
							return i;
					}
					
					if ("FSERVER-END".equals(fct.getCobolName()) || "FEND-PGM".equals(fct.getCobolName())) // no longer this logical view
						return i ; 
				}
					
				return i ; 
			}
		}
		
		return ind ;
	}

	
	
	 /**
	  * The parent counts dependents when a function with this name exists after the F81 block, or
	  * when the name starts with F80. Otherwise each function before the first server-ending one
	  * gets the number of directly following entries of strictly higher level. For example, levels
	  * 5, 10, 10, 5 give the first entry 2.
	  */
	 protected void updateNbOfDependents(List<IFunction> tree, String functionName) {

		 if (!isFunctionForRelativeLocation(functionName, tree)) 
			 super.updateNbOfDependents(tree, functionName) ;
		 
		 else 
		 { 
			 if (!functionName.startsWith("F80")) {
				 
				 for (int i = 0; i < tree.size() ; i++) {
					 IFunction fct = tree.get(i)  ;
					 int nbDpts = 0 ; 
					 if (isEndForServerFunctions(fct)) // server functions ending
						 return ;
			
					 for (int j = i+1; j < tree.size(); j++) {
						 IFunction fctNext = tree.get(j)  ;
						 if (isEndForServerFunctions(fctNext) || !(fctNext.getLevel() > fct.getLevel()))
							 break ;
						 // Under FEND-PGM the count also stops at an entry whose name or reference
						 // contains "-".
						 if (fct.getCobolName().equals("FEND-PGM") // pgm level don't include previous user function
								 && (fctNext.getCobolName().contains("-") || (fctNext.getReference() != null && fctNext.getReference().contains("-"))))
							 break ; 
						 nbDpts++ ;
					 }
				 
					 fct.setNbOfDependents(nbDpts);
				 }
				 return ; 
			 }
			 else
				 super.updateNbOfDependents(tree, functionName) ;
		 }
			 
	 }

}
