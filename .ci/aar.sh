#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied (their classes go onto the class paths)
# and runs Debian's aapt over the app's and the AARs' resources to make R and target/resources.ap_.
set -euo pipefail
framework="$1"
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar/x"
res_args=()
packages=()
unpack() { # $1 aar dir, $2 class output dir
  for aar in "$t/aar/$1"/*.aar; do
    [ -e "$aar" ] || continue
    x="$t/aar/x/$(basename "$aar" .aar)"
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && (cd "$x" && jar xf "../../../../$aar")
    fi
    for j in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j" && rm -rf META-INF/MANIFEST.MF)
    done
    if [ "$1" = main ]; then
      [ -d "$x/res" ] && res_args+=(-S "$x/res")
      if [ -s "$x/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
}
unpack main "$t/classes"
unpack test "$t/test-classes"
extra=$(IFS=:; echo "${packages[*]}")
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" >/dev/null
