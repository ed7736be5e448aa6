#!/usr/bin/env bash
# Runs a test bundle's application in the Eclipse that start.sh assembles:
#   launch/workbench-test.sh BUNDLE APPLICATION_ID SOURCE...
# copies the bundle folder src/test/osgi/BUNDLE, compiles the test sources into it, adds it to the
# assembly and starts the application, which prints "<name>: N passed, M failed" and exits non-zero
# on a failure. PDP_NO_BUILD=1 reuses the bundles of start.sh's last build, as launch/smoke.sh does;
# PDP_TEST_WORKSPACE names a workspace that an earlier run left, instead of a new one.
set -euo pipefail
cd "$(dirname "$0")/.."
name="$1" id="$2"
shift 2
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
if [ -z "${PDP_NO_BUILD:-}" ] || [ ! -d target/eclipse/plugins ]; then
  ./start.sh > /dev/null || true   # builds; without a mode it only prints its usage
  export PDP_NO_BUILD=1
fi
bundle="$work/$name"
cp -r "src/test/osgi/$name" "$bundle"
javac -nowarn -d "$bundle" -cp "target/classes:target/eclipse/plugins/*" "$@"
# the tests begin behind the workbench's licence check: their assembly holds the rpp tools bundle
# without its licence contributions, but for a test of the licence in force (LICENCE_IN_FORCE=1)
tools=""
if [ -z "${LICENCE_IN_FORCE:-}" ]; then
  tools="$work/com.ibm.pdp.pacbase.product.tools"
  cp -r bundles/com.ibm.pdp.pacbase.product.tools "$tools"
  sed -i '/licenceExtension">/,/<\/extension>/d' "$tools/plugin.xml"
fi
PDP_BUNDLES="$tools $bundle" timeout 300 ./start.sh app "$id" -data "${PDP_TEST_WORKSPACE:-$work/ws}"
