package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.macro.common.merge.Node;
import com.ibm.pdp.macro.common.merge.NodeTag;

public class PacbaseNodeTag extends NodeTag {
	
	/** Pacbase sort of this node */
	PacbaseSort pSort = null;
	/** Pacbase CS server sort of this node */
	PacbaseCSServerSort pCSSSort = null;

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

	/**
	 * Constructor to create a new NodeTag
	 */
	public PacbaseNodeTag() { 
		super();
	}

	/**
	 * Constructor with the tag content
	 * 
	 * @param sTag the tag text
	 */
	public PacbaseNodeTag(String sTag) { 
		super(sTag);
	}
	
	/**
	 * Overrides super.clone()
	 */
	public Object clone(){
		PacbaseNodeTag clone = null;
		clone = (PacbaseNodeTag) super.clone();
		// The cached sort is built around the original tag. Clearing it makes the clone build its
		// own PacbaseSort on the next getPacbaseSort call.
		clone.pSort = null;
		clone.pCSSSort = null;
		return clone;
	}

	/**
	 * Search if the line contains the tag name 
	 * 
	 * @param sort the node tag sort
	 * @param name the macro name
	 * @return true if the line contains the tag, false otherwise
	 */
	public boolean containsTag(String sort, String name) {
		// Only "LINKAGE" gets this custom search; any other name goes to the superclass. Children
		// are matched by name only, and the sort argument is not compared at this level.
		if (name != null && name.equals("LINKAGE")) {

			Node node;
			for (Node child: getChildren()) {
				node = child;
				if ( node instanceof NodeTag){
					NodeTag nodetag = (NodeTag) node;
					if (name.equals(nodetag.getName()))
						return true;
				}
			}
			
			// If no linkage found, iterate thru siblings and their children
			node = getFirstNode();
			// If no direct child matches, the search moves to the first node and then to the next
			// sibling. Each applies its own containsTag, so for PacbaseNodeTag nodes the search
			// spreads further through the tree.
			if (null != node && node.containsTag(sort, name))
				return true;
			node = getNextSibling();
			if (null != node && node.containsTag(sort, name))
				return true;
			
			return false;
			
		}
		else
			return super.containsTag(sort, name);
		
	}
	
	/**
	 * @return The current Pacbase sort (create it if needed)
	 */
	public PacbaseSort getPacbaseSort(PacbaseComparator comp) {
		// The cache is reused only for the same comparator instance, compared by identity. Any
		// other comparator rebuilds the sort.
		if (pSort == null || pSort.getComp() != comp) {
			pSort = new PacbaseSort(this, comp);
	     }
		return pSort;
	}
	
	/**
	 * @return The current Pacbase CS server sort (create it if needed)
	 */
	public PacbaseCSServerSort getPacbaseCSServerSort() {
		if (pCSSSort == null) {
			pCSSSort = new PacbaseCSServerSort(this);
	     }
		return pCSSSort;
	}
	
	/**
	 * Search for logical view in pacbase (CSServer) (Segment)
	 * 
	 * @param pnt	PacbaseNodeTag
	 * @return logical view name (Segment) 
	 */
	public String getLogicalViewOrSegmentForServer(PacbaseNodeTag pnt){
		// Search the export element parent who is not "CS"
		if (pnt.getParentNode() != null && pnt.getParentNode() instanceof PacbaseNodeTag) {
			// The method keeps climbing while the parent has no action, an action other than "*C",
			// or "*C" with a ref containing "USER ". It stops at the first "*C" parent whose ref
			// lacks "USER " and returns that ref.
			if (pnt.getParentNode().getProperty("action") == null
					|| pnt.getParentNode().getProperty("action") != null && (!pnt.getParentNode().getProperty("action").equals("*C") 
							|| pnt.getParentNode().getProperty("action").equals("*C") && pnt.getParentNode().getProperty("ref").indexOf("USER ") != -1))
				return getLogicalViewOrSegmentForServer((PacbaseNodeTag)pnt.getParentNode());
			else
				return pnt.getParentNode().getProperty("ref");
	    }
		// This returns a single space, not an empty string, when no PacbaseNodeTag ancestor
		// qualifies.
		return " ";
	}

	/**
	 * Search for FLoor instruction parent
	 * 
	 * @param pntFloor	PacbaseNodeTag
	 * @return export element parent
	 */
	public PacbaseNodeTag searchParentFloorNT(PacbaseNodeTag pntFloor){
		// Search the export element parent who is not "9"
		if (pntFloor.getParentNode() != null && ! pntFloor.getParentNode().getProperty("sort").trim().equals("9"))
			return searchParentFloorNT((PacbaseNodeTag)pntFloor.getParentNode());
		else
			return pntFloor;
	}

	/**
	 * Search for Parent of "assign value" macro call in repeat command (Find *A or *P) (For DNL Utility)
	 * 
	 * @param pnt	PacbaseNodeTag
	 * @return "1" for operator "*A", "3" for operator "*P", " " otherwise
	 */
	public String getForStar(PacbaseNodeTag pnt){
		if (pnt.getParentNode() != null && pnt.getParentNode() instanceof PacbaseNodeTag) {
			// Only the nearest ancestor that has an action decides the result. An action other
			// than "*A" or "*P" returns " " without climbing further.
			if (pnt.getParentNode().getProperty("action") != null) {
				if (pnt.getParentNode().getProperty("action").equals("*A"))
					return "1";
				else if (pnt.getParentNode().getProperty("action").equals("*P"))
					return "3";
				else
					return " ";
			}
			else
				return getForStar((PacbaseNodeTag)pnt.getParentNode());
		}
		return " ";
	}

	/**
	 * Search for Parent of Call
	 * 
	 * @param pnt	PacbaseNodeTag
	 * @return reference of the program called
	 */
	public String getReference(PacbaseNodeTag pnt){
		// Search the Parent of Call
		if (pnt.getParentNode() != null && pnt.getParentNode() instanceof PacbaseNodeTag) {
			// The search starts at the parent and never at pnt itself. Compare getReferenceInPgm,
			// which checks pnt first.
			if (pnt.getParentNode().getProperty("ref") != null)
				return pnt.getParentNode().getProperty("ref");
			
			else
				return getReference((PacbaseNodeTag)pnt.getParentNode());
	    }
		return "";
	}

	/**
	 * Search for reference in program parent of "assign value" macro call (For DNL Utility)
	 * 
	 * @param pnt	PacbaseNodeTag
	 * @return Reference of the program where is the macro call
	 */
	public String getReferenceInPgm(PacbaseNodeTag pnt){
		// The tag "PGM" have a property in plus: "refInPgm"
		if (pnt.getProperty("refInPgm") != null)
			return pnt.getProperty("refInPgm");
		// Search the "PGM" tag parent
		else if (pnt.getParentNode() != null && pnt.getParentNode() instanceof PacbaseNodeTag)
			return getReferenceInPgm((PacbaseNodeTag)pnt.getParentNode());
		// This is an empty string when neither pnt nor any PacbaseNodeTag ancestor has "refInPgm".
		return "";
	}
	
	/**
	 * @return true if its Body tag
	 */
	public boolean isBodyTag(){
		// "-BODY" may appear anywhere in the name, not only at the end.
		if (getName().indexOf("-BODY") != -1) 
			return true; 
		return false;
	}
	
	/**
	 * @return true if its FN tag
	 */
	public boolean  isFNTag(){
		String name = getName();
		// The name must be longer than 3, so a name of exactly "-FN" is not an FN tag. "AB-FN" is
		// one.
		if (name.length() > 3 && name.substring(name.length()-3, name.length()).equals("-FN"))
			return true;
		else
			return false;
	}
	
	/**
	 * @return true if its 900 line tag
	 */
	public boolean  is900Line(){
		if (getName().indexOf("-900") != -1) 
			return true; 
		return false;
	}
	
	/**
	 * @return the sort
	 */
	public String getSort() {
		return getProperty("sort");
	}

	/**
	 * @return the origine
	 */
	public String getOrigine() {
		return getProperty("origine");
	}
	/**
	 * @return the action
	 */
	public String getAction() {
		return getProperty("action");
	}
	/**
	 * @return the LogicalView (Pacbase)
	 */
	public String getLogicalView() {
		return getProperty("LogicalView");
	}
	/**
	 * @return the Level
	 */
	public String getLevel() {
		return getProperty("level");
	}

	/**
	 * @return the Categ (Pacbase)
	 */
	public String getCateg() {
		return getProperty("categ");
	}
	/**
	 * @return the reference
	 */
	public String getRef() {
		return getProperty("ref");
	}
	/**
	 * @return the reference in program
	 */
	public String getRefPgm() {
		return getProperty("refInPgm");
	}
	
	/**
	 * @return true if it is the J sort tag
	 */
	public boolean isIndiceTagJ() {
		// The name and sort must be non-empty, or charAt(0) throws. The "3AA200DE" prefix counts
		// only when the sort is longer than 8 characters.
		if (getName().charAt(0) == 'J' 
				&& (getSort().charAt(0) == '4' 
						|| (getSort().length() > 8 && getSort().substring(0, 8).equals("3AA200DE")))) {
			return true;
		}
		return false;
	}

	/**
	 * @return true if it is the I sort tag
	 */
	public boolean isIndiceTagI() {
		if (getName().charAt(0) == 'I' &&
				(getSort().charAt(0) == '4' 
						|| (getSort().length() > 8 && getSort().substring(0, 8).equals("3AA200DE")))) {
			return true;
		}
		else
			return false;
	}

	/**
	 * @return true if it is a procedure tag
	 */
	public boolean isProcedureTag() {
		// Only the first character is tested, so "9", "9  0" and every function sort all qualify.
		if (getSort().charAt(0) == '9') {
			return true;
		}
		else
			return false;
	}

	/**
	 * @return true if it is a procedure sort like 9  
	 */
	public boolean isProcedure() {
		return getSort().trim().equals("9");
	}
	
	/**
	 * @return true if it is a procedure sort like 9  0
	 */
	public boolean isProcedureDivision() {
		return getSort().trim().equals("9  0");
	}

	/**
	 * @return the function "XX" of the sort "9XX"
	 */
	public String getFunction() {
		// The sort must be at least 3 characters long. For sort "910 20", the function is "10" and
		// the sub function is "20". Index 3 is never read.
		return getSort().substring(1, 3);
	}
	/**
	 * @return the sub function "YY" of the sort "9XXYY"
	 */
	public String getSubFunction() {
		// The sort must be at least 6 characters long, or substring throws.
		return getSort().substring(4, 6);
	}
	
	/**
	 * @return if it is procedure tag for function procedure is like "9XX"
	 */
	public boolean isForFunction() {
		// Blank characters at indexes 4 and 5 mean a function. Non-blank ones mean a sub function,
		// so isForFunction and isForSubFunction never both hold.
		if (isProcedureTag() && getSort().trim().length() > 6 && getSort().substring(4, 6).trim().length() == 0)
			return true;
		else
			return false;
	}
	/**
	 * @return if it is procedure tag for sub function procedure is like "9XXYY"
	 */
	public boolean isForSubFunction() {
		if (isProcedureTag() && getSort().trim().length() > 6 && getSort().substring(4, 6).trim().length() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * @return if it is procedure tag for FXX or FXXYY procedure 
	 */
	public boolean isFxxOrFxxyyTag() {
		if (isProcedureTag() && getSort().trim().length() == 7 && getSort().charAt(6) == 'A')
			return true;
		else
			return false;
	}
	
	/**
	 * @return if it is procedure tag for NXX or NXXYY procedure
	 */
	public boolean isNxxOrNxxyyTag() {
		// "A*" at indexes 6 and 7 marks these tags. isLineProcedure rejects '*' at index 7, so the
		// two tests exclude each other.
		if (isProcedureTag() && getSort().trim().length() > 7 && getSort().substring(6, 8).equals("A*"))
			return true;
		else
			return false;
	}
	
	/**
	 * @return if it is line procedure sort is like  "9XXAXXA" for line procedure or "9XXAXXAXX" for sub-line procedure
	 */
	public boolean isLineProcedure() {
		// The function characters at indexes 1 and 2 must not be blank.
		if (isProcedureTag() && getSort().trim().length() > 8 && getSort().charAt(7) != '*' && getSort().substring(1, 3).trim().length() > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * @return if it is an separated line procedure alpha like  "9XXALBLa" ...
	 */
	public boolean isAlphaLineProcedure() {
		// Index 6 may be a letter or a letter-number character, such as a Roman numeral.
		if (isLineProcedure() && 
				(Character.isLetter(getSort().charAt(6)) || 
				Character.getType(getSort().charAt(6)) == Character.LETTER_NUMBER))
			return true;
		else
			return false;
		
	}
	
	/**
	 * @return if it is special line procedure
	 */
	public boolean isSpecialLineProcedure() {
		// This matches a trimmed length of exactly 11 or 12 only, with NXX/NXXYY tags excluded.
		if (isProcedureTag() && ! isNxxOrNxxyyTag() && 
				(getSort().trim().length() == 11 || getSort().trim().length() == 12))
			return true;
		else
			return false;		
	}
	
	/**
	 * @return if it is a server sort
	 */
	public boolean isServerSort() {
		// The untrimmed length is used here, so trailing spaces count.
		if (getSort().length() > 20)
			return true;
		else
			return false;		
	}
	
	/**
	 * @return if it is procedure tag for function 25 procedure
	 */
	public boolean isFunction25() {
		// isProcedureTag is tested first, so the sort starts with '9' and trimming cannot drop its
		// leading character. The length check then keeps substring(1, 3) in range.
		if (isProcedureTag() && getSort().trim().length() > 3 && getSort().substring(1, 3).equals("25"))
			return true;		
		else
			return false;
	}
	
	/**
	 * @return if it is procedure tag for function 35 procedure
	 */
	public boolean isFunction35() {
		if (isProcedureTag() && getSort().trim().length() > 3 && getSort().substring(1, 3).equals("35"))
			return true;		
		else
			return false;
	}

	/**
	 * @return if it is procedure tag for function 05 procedure
	 */
	public boolean isFunction05() {
		if (isProcedureTag() && getSort().trim().length() > 3 && getSort().substring(1, 3).equals("05"))
			return true;		
		else
			return false;
	}
	
	/**
	 * @return if it is procedure tag for function 20 procedure
	 */
	public boolean isFunction20() {
		if (isProcedureTag() && getSort().trim().length() > 3 && getSort().substring(1, 3).equals("20"))
			return true;		
		else
			return false;
	}
	
	/**
	 * @return if it is special procedure tag for function 2599 procedure
	 */
	public boolean isSpecialFunction2599() {
		// The sort reads as function "25" with sub function "99", for example "925 99".
		if (isProcedureTag() && getSort().trim().length() > 5 && getSort().substring(1, 3).equals("25") 
					&& getSort().substring(4, 6).equals("99"))
			return true;		
		else
			return false;
		
	}

	/**
	 * @return if it is special procedure tag for function 9099 procedure
	 */
	public boolean isSpecialFunction9099() {
		if (isProcedureTag() && getSort().trim().length() > 5 && getSort().substring(1, 3).equals("90") 
					&& getSort().substring(4, 6).equals("99"))
			return true;		
		else
			return false;
		
	}
	
	/**
	 * @return if it is procedure tag for function 30 procedure
	 */
	public boolean isFunction30() {
		if (isProcedureTag() && getSort().trim().length() > 3 &&  getSort().substring(1, 3).equals("30"))
			return true;		
		else
			return false;
	}
	
	/**
	 * @return if it is procedure tag for function 50 procedure
	 */
	public boolean isFunction50() {
		if (isProcedureTag() && getSort().trim().length() > 3 && getSort().substring(1, 3).equals("50"))
			return true;		
		else
			return false;
	}
	/**
	 * @return if it is procedure tag for function 60 procedure
	 */
	public boolean isFunction60() {
		if (isProcedureTag() && getSort().trim().length() > 3 && getSort().substring(1, 3).equals("60"))
			return true;		
		else
			return false;
	}
	/**
	 * @return if it is procedure tag for function 65 procedure
	 */
	public boolean isFunction65() {
		if (isProcedureTag() && getSort().trim().length() > 3 && getSort().substring(1, 3).equals("65"))
			return true;		
		else
			return false;
	}
	/**
	 * @return if it is procedure tag for function 80 procedure
	 */
	public boolean isFunction80() {
		if (isProcedureTag() && getSort().trim().length() > 3 &&  getSort().substring(1, 3).equals("80"))
			return true;		
		else
			return false;
	}

}
