#!/bin/sh
# Stand-in for the native Pacbase generator script GCO35 (not rebuilt here): screen and dialog generation, called by com.ibm.pdp.pacbase.generate.dialog.generate.DialogGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GCO35.sh GENERATOR_DIR SESSION TEMP_DIR COBOL_FILE CBLGEN_FILE MAP_FILE W1_FILE LANGUAGE DRIVE
# W1_FILE holds the segment records the code wrote; the entity's code stands in columns 5-10 of its
# records. This writes the COBOL file: the program of that code, its identification listing the W1
# records as comment lines, its data division, whose working storage holds the date areas that the
# date micro-patterns complete (01 DATCE: the century and the date of the day) and the area of the
# indices (AA200), which opens with the date work table TT-DAT (the five flags T-DAT that the date
# routine F8120 sets and tests), and its procedure division, whose
# END-OF-RECEPTION label parts the reception from the display; the generated info (cblgen) that the
# macro merge reads: the same text in a <GeneratedInfo> whose root tag carries the model "dialog" and
# holds the entity's tag (sort 1), the DATA-DIVISION tag (sort 160) with the WSS-BEGIN tag of the
# section (sort 19999) and the WSS-CONTINUATION tag of its areas (sort 3), AA200 (sort 3AA200)
# among them, and the PROCEDURE tag (sort 9) with its END-OF-RECEPTION tag (sort 9400, where the
# display functions begin), with the access functions of the segments that the screen's call
# lines name, the anchors of the function wizard's dialog page: for the first H2 record of each
# segment and category (that of the segment's call: a data element call of it with a use adds
# more, of a later order) of the reception (B in column 12) F25 and F35, before
# END-OF-RECEPTION, and of the display (D) F60, after it; each a tag named by the function, the
# category (column 89, A when blank) and the segment
# (columns 42-45), as F25R-FE10, of level 10, with the segment and the category as its reference
# (FE10 R, under which the merge finds the rank of a function that the wizard inserts on that
# reference) and the category, sorted by the begin 9, the function, 0 and as sub-function the
# call's order number (columns 21-22), as 925001, so that the merge ranks such a function after
# that access function; whose text is the label line of that sub-function (F2501.), CONTINUE. and
# the -FN line, in the function's tag (F25, sort 9250, level 05, empty when no segment is
# called); and the second file (map) when one is asked, listing the W1 records as comment lines.
[ -r "$7" ] || { echo "GCO35: no input file $7" >&2; exit 1; }
w1="$7"
code=$(tr -d '\r' < "$w1" | cut -c5-10 | sed 's/ *$//' | grep -m1 .)
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
ident() { printf '       IDENTIFICATION DIVISION.\n       PROGRAM-ID.  %s.\n' "$code"; lines; }
data() { printf '       DATA DIVISION.\n'; }
wss() { printf '       WORKING-STORAGE SECTION.\n'; }
datce() { printf '       01  DATCE.\n         05  CENTUR   PICTURE XX.\n         05  DATOR.\n           10  DATOA  PICTURE XX.\n           10  DATOM  PICTURE XX.\n           10  DATOJ  PICTURE XX.\n'; }
aa200() { printf '       01   TT-DAT.\n         05  T-DAT    PICTURE X OCCURS 5.\n       01  INDICES.\n         05  K01      PICTURE S9(4) COMP.\n'; }
proc() { printf '       PROCEDURE DIVISION.\n'; }
eor() { printf '       END-OF-RECEPTION.\n'; }
# the access functions of the function (25, 35, 60) to the segments called in the part (B reception,
# D display), one for each segment and category: tag name, label, sort, segment, category
accesses() {
  tr -d '\r' < "$w1" | awk -v part="$1" -v fn="$2" 'substr($0, 12, 1) == part && substr($0, 16, 2) == "H2" {
    c = substr($0, 89, 1); if (c == "" || c == " ") c = "A"; seg = substr($0, 42, 4); nn = substr($0, 21, 2)
    if (done[c seg]++) next
    printf "F%s%s-%s|F%s%s|9%s0%s|%s|%s\n", fn, c, seg, fn, nn, fn, nn, seg, c }' | sort -u
}
# their functions and tags, shared with the client stand-in GGC35
. "$(dirname "$0")/AccessFunctions.sh"
crlf() { awk '{ printf "%s\r\n", $0 }'; }
xml() { sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g'; }
{ ident; data; wss; datce; aa200; proc; reception | functions; eor; display | functions; } | crlf > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="%s" model="dialog"><tag name="ENTITY_%s" sort="1">' "$code" "$code"
  ident | xml
  printf '</tag name="ENTITY_%s"><tag name="DATA-DIVISION" sort="160     ">' "$code"
  data | xml
  printf '<tag name="WSS-BEGIN" sort="19999   ">'
  wss | xml
  printf '</tag name="WSS-BEGIN"><tag name="WSS-CONTINUATION" sort="3">'
  datce | xml
  printf '<tag name="AA200" sort="3AA200  ">'
  aa200 | xml
  printf '</tag name="AA200"></tag name="WSS-CONTINUATION"></tag name="DATA-DIVISION"><tag name="PROCEDURE" sort="9">'
  proc | xml
  group B 25; group B 35
  printf '<tag name="END-OF-RECEPTION" sort="9400">'
  eor | xml
  printf '</tag name="END-OF-RECEPTION">'
  group D 60
  printf '</tag name="PROCEDURE"></tag name="%s"></Text></GeneratedInfo>\n' "$code"
} | crlf > "$5" || exit 1
[ -z "$6" ] || lines | crlf > "$6" || exit 1
echo "GCO35: $(wc -l < "$7") records of $code written to $4"
