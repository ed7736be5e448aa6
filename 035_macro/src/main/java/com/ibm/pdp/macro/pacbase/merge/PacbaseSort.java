/*
 * Splits a node's sort key, read from its "sort" property, into fixed-position pieces and rebuilds
 * from them a normalized key that orders nodes during a merge. The constructor must run the
 * setters in the order shown. setMiddleTag and setReference read the function, setMiddleTag also
 * reads the begin tag, and setSubfunction joins the reference and forStar computed before it. The
 * rules that apply depend on the comparator's runtime subtype (dialog, help screen, client/server
 * client or e-business) and on properties of the node tag. getSort joins the pieces back into the
 * key that is compared.
 */
package com.ibm.pdp.macro.pacbase.merge;

public class PacbaseSort
{
    /**
     * Node whose "sort" property is decomposed; its level, MSP name, refs, category and action
     * also steer the rules below.
     */
    PacbaseNodeTag pnTag;
    /**
     * Only the runtime subtype of this comparator matters here: it selects which branch of each
     * setter applies.
     */
    PacbaseComparator comp;

    /**
     * Raw key as read from the node. The fields below hold positional substrings of it, some of
     * them rewritten.
     */
    String sort;
    String beginTag;
    String function;
    String middleTag;
    /**
     * Six-character slot built by setReference, or longer when a prefix such as "ZZZ" is added.
     */
    String reference;
    String forStar;
    /**
     * Composite of category, reference, forStar and sub-identifier built by setSubfunction.
     */
    String subFunction;
    String endTag;

    public final static String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    public PacbaseSort(PacbaseNodeTag node, PacbaseComparator c)
    {
        pnTag = node;
        comp = c;

        // Sort must hold at least one character, because setBeginTag takes substring(0, 1) without
        // a length check.
        sort = pnTag.getProperty("sort");
        // Order matters: each later setter reads fields filled by the earlier ones.
        setBeginTag(sort);
        setFunction(sort);
        setMiddleTag(sort);
        setReference(sort);
        setForStar(sort);
        setSubfunction(sort);
        setEndTag(sort);
    }

    public void setBeginTag(String sort)
    {
        beginTag = sort.substring(0, 1); // E correspond au premier caract?re de
                                         // la clef de tri
    }

    public void setFunction(String sort)
    {
        // A one-character sort gets two spaces, so get4FirstCar keeps a fixed width.
        if (sort.length() > 1)
            function = sort.substring(1, 3); // 3 d?signe le 2ème et 3ème
                                             // caract?re de la chaine sort
        else
            function = "  ";
    }

    // @param sort
    // valeur du 4ème caract?re du champ sort :
    // - G pour une fonction 80 en eBusiness
    public void setMiddleTag(String sort)
    {
        // E-business function-80 nodes always take middle tag G, whatever the fourth character is.
        if (comp instanceof PacbaseEBusinessComparator && pnTag.isFunction80())
            middleTag = "G";
        else
        {
            // A sort of three characters or fewer gets a blank middle tag.
            if (sort.length() > 3)
            {
                middleTag = sort.substring(3, 4); // 4 d?signe le 4ème
                                                  // caract?re de la chaine
                                                  // sort
                if (comp instanceof PacbaseDialogComparator && beginTag.equals("9")
                        && function.endsWith("35"))
                {
                    // Dialog key 9358 on a node that is not a 900 line is sorted as 9350, so for
                    // example "9358AB" gives get4FirstCar "9350".
                    if (middleTag.equals("8") && !pnTag.is900Line())
                    {
                        middleTag = "0"; // on trie alors en tant que 900
                    }

                }
            }
            else
                middleTag = " ";
        }
    }

    // @param sort
    // calcule la reference (completee a 6 caracteres)
    public void setReference(String sort)
    {
        // Only dialog comparators that are not help screens replace this default; they then pad
        // the result to six characters at the end.
        reference = "      "; // par d?faut
        if (comp instanceof PacbaseDialogComparator
                && !((PacbaseDialogComparator) comp).isHelpScreen())// ecrans d'aide exclus
        {
            String level = pnTag.getLevel();
            // Without an MSP name, the reference comes from sort positions, and only for keys
            // starting with 9 whose function is a dialog function and whose level is absent or
            // above 5.5.
            if (pnTag.getMSPName() == null)
            {
                if (sort.startsWith("9"))
                {
                    PacbaseNodeTree nodeTree = (PacbaseNodeTree) pnTag.getNodeTree();
                    if (PacbaseNodeTree.dialogFunctions.contains(getFunction())
                            && (level == null || Float.valueOf(level).floatValue() > 5.5))
                    {
                        // For function 80 with more than 8 characters, "980ABCDEFG" gives "BCDEF"
                        // (chars 5–9) for a client/server client and "DEF" (chars 7–9) otherwise.
                        if (getFunction().equals("80") && sort.length() > 8)
                        {
                            if (comp instanceof PacbaseCSClientComparator)
                                reference = sort.toString().substring(4, 9);
                            else
                                reference = sort.toString().substring(6, 9);
                        }
                        else if (isIMSFunction80(pnTag))
                            reference = "99";
                        else if (sort.substring(0, 4).equals("9358") && !pnTag.is900Line())
                            reference = "ZZZ";

                        else if (sort.charAt(4) == ' ' && sort.charAt(5) != ' ')
                            reference = "949";
                        else
                            reference = sort.toString().substring(4, 6);
                    }
                }
            }
            else
            {
                // With an MSP name, the program reference drives the result.
                String refPgm = pnTag.getRefPgm();
                if (refPgm != null)
                {
                    if ((sort.length() > 3 && !sort.substring(1, 3).equals("80"))
                            || (refPgm.equals("ZZ")
                                    && (comp instanceof PacbaseDialogComparator))
                            || (!refPgm.equals("ZZ")))
                    {
                        // A ZZ program reference on function 80 takes characters 5–6 of the sort;
                        // any other value is used as is.
                        if (refPgm.equals("ZZ")
                                && sort.substring(1, 3).equals("80"))
                        {
                            reference = sort.substring(4, 6);

                        }
                        else
                            reference = refPgm;
                        // Function 35 with action *P, movement code present, and category A equal
                        // to the ref from its fifth character, gives "ZZZ" plus refPgm, e.g.
                        // "ZZZAB". setSubfunction then takes the category from the sort's fifth
                        // character.
                        if (sort.substring(1, 3).equals("35")
                                && "*P".equals(pnTag.getAction())
                                && (comp instanceof PacbaseDialogComparator)
                                && ((PacbaseDialogComparator) comp).isCodeMvtPresentF35()
                                && pnTag.getRef() != null && pnTag.getRef().length() > 4
                                && "A".equals(pnTag.getCateg())
                                && pnTag.getCateg()
                                        .equals(pnTag.getRef().substring(4).trim()))
                            reference = "ZZZ" + refPgm;
                    }
                    // Later override: function 80 with refPgm ZZ, a fifth character other than 9
                    // and a ref present uses the ref itself (client/server client) or characters
                    // 5–6 of the node's own sort.
                    if (sort.length() > 3 && sort.substring(1, 3).equals("80")
                            && !sort.substring(4, 5).equals("9")
                            && refPgm.equals("ZZ")
                            && pnTag.getRef() != null)
                    {
                        if (comp instanceof PacbaseCSClientComparator)
                            reference = pnTag.getRef();
                        else
                            reference = pnTag.getSort().substring(4, 6);
                    }
                    // The word after the first space of the trimmed ref adds one letter. For
                    // example, ref "X RU" turns "AB" into "ABD". Any word starting with P adds E,
                    // and an unlisted word adds nothing.
                    if (sort.length() > 3 && sort.substring(1, 3).equals("80")
                            && !reference.equals("ZZ")
                            && pnTag.getRef() != null
                            && pnTag.getRef().trim().indexOf(" ") != -1)
                    {
                        String s = pnTag.getRef().trim()
                                .substring(pnTag.getRef().trim().indexOf(" "))
                                .trim();
                        if (s.equals("R"))
                            reference += "C";
                        if (s.equals("RU"))
                            reference += "D";
                        if (s.charAt(0) == 'P')
                            reference += "E";
                        if (s.equals("RN"))
                            reference += "H";
                        if (s.equals("W"))
                            reference += "J";
                        if (s.equals("RW"))
                            reference += "K";
                        if (s.equals("D"))
                            reference += "L";
                        if (s.equals("UN"))
                            reference += "M";
                        if (s.equals("CL"))
                            reference += "N";
                    }
                }
                else
                {
                    // Without refPgm, sub-keys 80095, 80098 and 80099 keep characters 5–6. Other
                    // keys use the node's reference in the program, and a client/server client on
                    // function 80 replaces ZZ with characters 5–6.
                    if (sort.length() > 5
                            && (sort.substring(1, 6).equals("80095")
                                    || sort.substring(1, 6).equals("80098")
                                    || sort.substring(1, 6).equals("80099")))
                        reference = sort.substring(4, 6);
                    else
                    {
                        reference = pnTag.getReferenceInPgm(pnTag);
                        if (comp instanceof PacbaseCSClientComparator
                                && reference.equals("ZZ")
                                && sort.substring(1, 3).equals("80"))
                            reference = sort.substring(4, 6);
                    }
                }
            }

            // Pads to six so subFunction pieces line up across nodes. A longer value such as
            // "ZZZAB" plus a suffix is left untouched.
            for (int i = reference.length(); i < 6; i++)
            {
                reference += " ";
            }
        }
    }

    // @param sort
    public void setForStar(String sort)
    {
        // A single space unless a dialog comparator, not on a help screen, computes a marker.
        forStar = " "; // par d?faut
        if (comp instanceof PacbaseDialogComparator
                && !((PacbaseDialogComparator) comp).isHelpScreen())
        {
            String action = pnTag.getProperty("action");
            String refInPgm = pnTag.getProperty("refInPgm");

            // Applies when there is no refInPgm property and either the comparator is not a
            // client/server client or the function is not 80, or when refInPgm is present and is
            // not ZZ.
            if ((refInPgm == null && (!(comp instanceof PacbaseCSClientComparator)
                    || (sort.length() > 3 && !sort.substring(1, 3).equals("80"))))
                    || (refInPgm != null && !refInPgm.equals("ZZ")))
            {
                PacbaseNodeTree nodeTree = (PacbaseNodeTree) pnTag.getNodeTree();
                if (PacbaseNodeTree.dialogFunctions.contains(getFunction()))
                {
                    // Precedence: no msp with a name longer than four gives "2", then action *A
                    // gives "1", *P gives "3", and otherwise the node supplies its own value.
                    if (pnTag.getProperty("msp") == null
                            && pnTag.getName().length() > 4)
                        forStar = "2";
                    else if (action != null && action.equals("*A"))
                        forStar = "1";
                    else if (action != null
                            && action.equals("*P"))
                        forStar = "3";
                    else
                        forStar = pnTag.getForStar(pnTag);
                }
            }
        }
    }

    /**
     * True when the ref is absent and characters 5–6 of the node's sort are 95, 98 or 99, or when
     * the trimmed ref is HELP, LE00 or OKKO. setSubfunction uses this to force category ZZ.
     */
    private boolean isSpecial80(PacbaseNodeTag pnTag)
    {
        String ref = pnTag.getRef();
        String sfo = pnTag.getSort().substring(4, 6);

        if ((ref == null && (sfo.equals("95") || sfo.equals("98") || sfo.equals("99")))
                || (ref != null && (ref.trim().equals("HELP") || ref.trim().equals("LE00")
                        || ref.trim().equals("OKKO"))))
            return true;
        else return false;
    }

    /**
     * Compares the node's whole sort, not the sort field of this object.
     */
    private boolean isIMSFunction80(PacbaseNodeTag pnTag)
    {
        if (pnTag.getSort().equals("9800 AA"))
            return true;
        else return false;
    }

    /**
     * Returns characters 5–6, only the fifth when the sort has exactly five characters, or two
     * spaces when it is shorter.
     */
    public String getOnlySubFunction()
    {
        String s = "  ";
        if (sort.length() > 4)
        {
            if (sort.length() > 5)
                s = sort.toString().substring(4, 6); // 5ème et 6ème caract?res
                                                     // de la chaine sort : il
                                                     // s'agit du sous
                                                     // identifiant de la
                                                     // fonction
            else
                s = sort.toString().substring(4, 5);
        }

        return s;
    }

    // @param sort
    public void setSubfunction(String sort)
    {
        // E-business function 80 keeps raw characters 5–6, with no category, reference or marker.
        if (comp instanceof PacbaseEBusinessComparator && pnTag.isFunction80())
            subFunction = sort.substring(4, 6);
        else
        {
            String s = getOnlySubFunction();
            // Category slot of two characters. The checks below override one another, so the last
            // matching rule wins.
            String categ = "  ";

            if (comp instanceof PacbaseDialogComparator
                    && !((PacbaseDialogComparator) comp).isHelpScreen())
            {
                if (pnTag.getCateg() != null)
                    categ = pnTag.getCateg() + " ";
                // Function 80 clears the category, sets ZZ for special refs or for a blank fifth
                // and non-blank sixth character, then clears it again for the IMS key.
                if (sort.length() > 3 && sort.substring(1, 3).equals("80"))
                {
                    categ = "  ";
                    if (isSpecial80(pnTag))
                        categ = "ZZ";

                    if ((pnTag.getNodeTree() != null) && sort.charAt(4) == ' '
                            && sort.charAt(5) != ' ')
                        categ = "ZZ";

                    if (isIMSFunction80(pnTag))
                        categ = "  ";

                }
                // A ZZZ reference from setReference makes the category the sort's fifth character,
                // one character wide.
                if (sort.length() > 5 && reference.indexOf("ZZZ") != -1)
                    categ = String.valueOf(sort.charAt(4));

                if (sort.length() > 5 && sort.substring(1, 3).equals("25")
                        && sort.substring(4, 6).equals("99"))
                    categ = "ZZ";

                // A ZZ program reference overrides every earlier dialog rule.
                if ("ZZ".equals(pnTag.getRefPgm()))
                    categ = "ZZ";
            }
            // A client/server client never keeps ZZ on function 80.
            if ((comp instanceof PacbaseCSClientComparator) && sort.length() > 3
                    && sort.substring(1, 3).equals("80")
                    && categ.equals("ZZ"))
                categ = "  ";

            // Help screen
            if ((comp instanceof PacbaseDialogComparator)
                    && ((PacbaseDialogComparator) comp).isHelpScreen()
                    && "ZZ".equals(pnTag.getRefPgm()))
            {
                // Help screen with refPgm ZZ: when characters 5–6 of the node's sort are not an
                // integer, the sub-identifier gets a ZZ prefix, so "AB" becomes "ZZAB". Numeric
                // values keep it unchanged.
                try{

                    Integer.parseInt(pnTag.getSort().substring(4,6));
                } catch(NumberFormatException e){
                    s = "ZZ" + getOnlySubFunction();
                }
            }
            // Function 65, action *P, ref R on a dialog with the special F65 flag forces category
            // "A ", overriding every rule above.
            if(sort.length() > 3 && sort.substring(1, 3).equals("65")
                && "*P".equals(pnTag.getAction())
                && pnTag.getRef() != null
                && "R".equals(pnTag.getRef().trim())
                && comp instanceof PacbaseDialogComparator
                && ((PacbaseDialogComparator) comp).isSpecialF65())
                categ = "A ";

            // A one-character sub-identifier gets a trailing space. For example, "A " + "AB    " +
            // "1" + "C" gives "A AB    1C ".
            if (s.length() == 1)
                subFunction = categ + reference + forStar + s + " ";
            else
                subFunction = categ + reference + forStar + s;
        }
    }

    // @param sort
    // ?l?ments suivant la 6ème position du champ sort
    public void setEndTag(String sort)
    {
        // Everything from the seventh character on, or empty when the sort is shorter.
        if (sort.length() > 6)
            endTag = sort.substring(6);
        else
            endTag = "";
    }

    /** Get the PacbaseComparator for this node in Merge */
    public PacbaseComparator getComp()
    {
        return comp;
    }

    /** Get the BeginTag (first character of sort) */
    public String getBeginTag()
    {
        return beginTag;
    }

    /** get the Function (second and third characters of sort) */
    public String getFunction()
    {
        return function;
    }

    /** get the fourth character of the sort */
    public String getMiddleTag()
    {
        return middleTag;
    }

    /** get the referenceInPgm */
    public String getReference()
    {
        return reference;
    }

    /** Get the subFunction */
    public String getSubFunction()
    {
        return subFunction;
    }

    /** get the Endtag */
    public String getEndTag()
    {
        return endTag;
    }

    /** Get the 4 first characters of the sort */
    public String get4FirstCar()
    {
        // Always four characters when the sort has at least three, because function and middle tag
        // are padded.
        return beginTag + function + middleTag;
    }

    /** Get the Function and the SubFunction */
    public String getFunctionSubFunction()
    {
        return get4FirstCar() + subFunction;
    }

    /** Get The sort after Callers comparaison */
    public String getSort()
    {
        // E-business function 80 returns a sort whose trimmed length exceeds 15 unchanged;
        // otherwise it rebuilds the key without the end tag.
        if (comp instanceof PacbaseEBusinessComparator && pnTag.isFunction80())
        {
            if (sort.trim().length() > 15)
                return sort;
            return get4FirstCar() + getSubFunction();
        }
        else
            return getFunctionSubFunction() + endTag;
    }

}
