#!/bin/sh
# Stand-in for the native Pacbase copybook generator script GCD35 (not rebuilt here).
# Called by com.ibm.pdp.liberr.generate.CopyBookGeneration through PacbaseProcessBuilder as
#   sh GCD35.sh GENERATOR_DIR COFIC TEMP_DIR DESTINATION COPY_FILE LANGUAGE DRIVE ALIAS_FILE
# COPY_FILE and ALIAS_FILE hold the KY/KE records the code wrote. This writes DESTINATION, a
# copybook for the data unit COFIC that lists those records as comment lines.
[ -r "$5" ] || { echo "GCD35: no input file $5" >&2; exit 1; }
crlf() { awk '{ printf "%s\r\n", $0 }'; }
{
  echo "      * COPYBOOK OF DATA UNIT $2 ($6)"
  tr -d '\r' < "$5" | sed 's/ *$//; s/^/      * /'
  [ -r "$8" ] && tr -d '\r' < "$8" | sed 's/ *$//; s/^/      * ALIAS /'
} | crlf > "$4" || exit 1
echo "GCD35: copybook of $2 written to $4"
